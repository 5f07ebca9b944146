/*
 * Connects LoginActivity's fields to views found under a source view and routes its nine clickable
 * views to LoginActivity.onClick. The constructor looks up each required view by ID, casts it to
 * the field's type and assigns it to the target. For click targets it also keeps the view in a
 * private field and attaches a DebouncingOnClickListener. unbind undoes this by nulling every
 * target field and detaching each listener; because target is cleared first, calling unbind twice
 * throws IllegalStateException.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.widget.JzvdStdAssert;
import com.makeramen.roundedimageview.RoundedImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Click-target views are kept here so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View btFinishView;

  private View tvCodeView;

  private View btCutoverLoginView;

  private View imgConsentView;

  private View tvMdView;

  private View tvYsView;

  private View tvLoginView;

  private View btLookPwdView;

  private View btForgotPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that includes the given field description if the ID is not found or
    // the view is not a JzvdStdAssert.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", JzvdStdAssert.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    // For click targets the view is first found untyped, so it can be both cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    btFinishView = view;
    // The debouncing listener ignores a rapid repeat click, then forwards the click to onClick,
    // which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.etLognPhone = Utils.findRequiredViewAsType(source, R.id.et_logn_phone, "field 'etLognPhone'", EditText.class);
    target.viewPhone = Utils.findRequiredViewAsType(source, R.id.view_phone, "field 'viewPhone'", LinearLayout.class);
    target.etLognCode = Utils.findRequiredViewAsType(source, R.id.et_logn_code, "field 'etLognCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewSmcode = Utils.findRequiredViewAsType(source, R.id.view_smcode, "field 'viewSmcode'", LinearLayout.class);
    target.etLognPassword = Utils.findRequiredViewAsType(source, R.id.et_logn_password, "field 'etLognPassword'", EditText.class);
    target.viewPassword = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'viewPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cutover_login, "field 'btCutoverLogin' and method 'onClick'");
    target.btCutoverLogin = Utils.castView(view, R.id.bt_cutover_login, "field 'btCutoverLogin'", TextView.class);
    btCutoverLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_consent, "field 'imgConsent' and method 'onClick'");
    target.imgConsent = Utils.castView(view, R.id.img_consent, "field 'imgConsent'", ImageView.class);
    imgConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md, "field 'tvMd' and method 'onClick'");
    target.tvMd = Utils.castView(view, R.id.tv_md, "field 'tvMd'", TextView.class);
    tvMdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onClick'");
    target.tvYs = Utils.castView(view, R.id.tv_ys, "field 'tvYs'", TextView.class);
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_look_pwd, "field 'btLookPwd' and method 'onClick'");
    target.btLookPwd = Utils.castView(view, R.id.bt_look_pwd, "field 'btLookPwd'", ImageView.class);
    btLookPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forgot_password, "field 'btForgotPassword' and method 'onClick'");
    target.btForgotPassword = Utils.castView(view, R.id.bt_forgot_password, "field 'btForgotPassword'", TextView.class);
    btForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any work, so even a partly failed unbind counts as done.
    this.target = null;

    target.videoview = null;
    target.view = null;
    target.btFinish = null;
    target.imgAvatar = null;
    target.etLognPhone = null;
    target.viewPhone = null;
    target.etLognCode = null;
    target.tvCode = null;
    target.viewSmcode = null;
    target.etLognPassword = null;
    target.viewPassword = null;
    target.btCutoverLogin = null;
    target.imgConsent = null;
    target.tvMd = null;
    target.tvYs = null;
    target.tvLogin = null;
    target.btLookPwd = null;
    target.btForgotPassword = null;

    // Removing each listener drops the view's reference to the target through the listener, and
    // nulling the field drops this object's own reference to the view.
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btCutoverLoginView.setOnClickListener(null);
    btCutoverLoginView = null;
    imgConsentView.setOnClickListener(null);
    imgConsentView = null;
    tvMdView.setOnClickListener(null);
    tvMdView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    btLookPwdView.setOnClickListener(null);
    btLookPwdView = null;
    btForgotPasswordView.setOnClickListener(null);
    btForgotPasswordView = null;
  }
}
