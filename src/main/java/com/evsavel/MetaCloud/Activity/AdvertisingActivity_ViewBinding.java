/*
 * Binds an AdvertisingActivity's image, seconds label and skip button, and forwards skip clicks to
 * its onViewClicked. unbind clears the fields and detaches the listener.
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

public class AdvertisingActivity_ViewBinding implements Unbinder {
    private AdvertisingActivity target;
    private View view7f0800fd;

    public AdvertisingActivity_ViewBinding(AdvertisingActivity advertisingActivity) {
        this(advertisingActivity, advertisingActivity.getWindow().getDecorView());
    }

    public AdvertisingActivity_ViewBinding(final AdvertisingActivity advertisingActivity, View view) {
        this.target = advertisingActivity;
        advertisingActivity.imgStart = Utils.findRequiredViewAsType(view, R.id.img_start, "field 'imgStart'", ImageView.class);
        advertisingActivity.tvSeconds = Utils.findRequiredViewAsType(view, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
        // One lookup serves both the btSkip field and the click listener, which is why the
        // description names both.
        View findRequiredView = Utils.findRequiredView(view, R.id.bt_skip, "field 'btSkip' and method 'onViewClicked'");
        advertisingActivity.btSkip = Utils.castView(findRequiredView, R.id.bt_skip, "field 'btSkip'", RelativeLayout.class);
        // Kept so unbind can remove the listener from the same view.
        this.view7f0800fd = findRequiredView;
        // DebouncingOnClickListener ignores further clicks that arrive right after one it has
        // accepted.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                advertisingActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        AdvertisingActivity advertisingActivity = this.target;
        if (advertisingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        advertisingActivity.imgStart = null;
        advertisingActivity.tvSeconds = null;
        advertisingActivity.btSkip = null;
        // Removing the listener drops the view's reference to the activity before the field is
        // cleared.
        this.view7f0800fd.setOnClickListener(null);
        this.view7f0800fd = null;
    }
}
