/*
 * Wires SetActivity's views: it looks each one up in a root view and stores it on the activity.
 * Each of the eight clickable rows gets a DebouncingOnClickListener that forwards to
 * SetActivity.onClick. Each clickable view is also kept in its own viewXXX field, so that unbind
 * can detach its listener. unbind nulls the activity's fields, removes those listeners, and may
 * run only once.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.suke.widget.SwitchButton;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    /**
     * Clicked views held only so that unbind can remove their listeners; the activity's own fields
     * are nulled separately.
     */
    private View view7f080432;
    private View view7f0800cb;
    private View view7f080433;
    private View view7f080431;
    private View view7f08043c;
    private View view7f08047b;
    private View view7f0803d7;
    private View view7f08041b;

    public SetActivity_ViewBinding(SetActivity target) {
        // Uses the activity window's decor view as the lookup root, so the views are found only
        // once the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The message names both the field and the method, so a missing id points to both uses.
        view = Utils.findRequiredView(source, R.id.tv_personal_attestation, "field 'tvPersonalAttestation' and method 'onClick'");
        // castView throws if the view found for this id is not a RelativeLayout.
        target.tvPersonalAttestation = Utils.castView(view, R.id.tv_personal_attestation, "field 'tvPersonalAttestation'", RelativeLayout.class);
        view7f080432 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one's
        // main-thread frame has passed. It then hands the view to onClick, which switches on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no listener; SetActivity only sizes it to the status bar
        // height.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
        target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", ImageView.class);
        view7f0800cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_information, "field 'tvPersonalInformation' and method 'onClick'");
        target.tvPersonalInformation = Utils.castView(view, R.id.tv_personal_information, "field 'tvPersonalInformation'", RelativeLayout.class);
        view7f080433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_password_set, "field 'tvPasswordSet' and method 'onClick'");
        target.tvPasswordSet = Utils.castView(view, R.id.tv_password_set, "field 'tvPasswordSet'", RelativeLayout.class);
        view7f080431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", RelativeLayout.class);
        view7f08043c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", RelativeLayout.class);
        view7f08047b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_cancellation, "field 'tvAccountCancellation' and method 'onClick'");
        target.tvAccountCancellation = Utils.castView(view, R.id.tv_account_cancellation, "field 'tvAccountCancellation'", RelativeLayout.class);
        view7f0803d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onClick'");
        target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
        view7f08041b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No click listener is attached here; SetActivity.setListener adds the checked-change
        // listener to this switch.
        target.switcheGexing = Utils.findRequiredViewAsType(source, R.id.switche_gexing, "field 'switcheGexing'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvPersonalAttestation = null;
        target.fakeStatusBar = null;
        target.btFinish = null;
        target.tvPersonalInformation = null;
        target.tvPasswordSet = null;
        target.tvPrivacyPolicy = null;
        target.tvUserAgreement = null;
        target.tvAccountCancellation = null;
        target.tvLogOut = null;
        target.switcheGexing = null;

        // The anonymous listeners capture target, so each one is removed before its view reference
        // is dropped. Otherwise the views would keep the activity reachable.
        view7f080432.setOnClickListener(null);
        view7f080432 = null;
        view7f0800cb.setOnClickListener(null);
        view7f0800cb = null;
        view7f080433.setOnClickListener(null);
        view7f080433 = null;
        view7f080431.setOnClickListener(null);
        view7f080431 = null;
        view7f08043c.setOnClickListener(null);
        view7f08043c = null;
        view7f08047b.setOnClickListener(null);
        view7f08047b = null;
        view7f0803d7.setOnClickListener(null);
        view7f0803d7 = null;
        view7f08041b.setOnClickListener(null);
        view7f08041b = null;
    }
}
