/*
 * Connects LogoutReminderActivity's six view fields to their ids. Clicks on img_consent, tv_md and
 * bt_log_out go to the activity's onClick through ButterKnife's DebouncingOnClickListener. Those
 * three views are also kept here so unbind can remove their listeners after nulling the activity's
 * fields. A second unbind throws IllegalStateException.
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

public class LogoutReminderActivity_ViewBinding implements Unbinder {
  private LogoutReminderActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for tvMdView and
   * btLogOutView.
   */
  private View imgConsentView;

  private View tvMdView;

  private View btLogOutView;

  public LogoutReminderActivity_ViewBinding(LogoutReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutReminderActivity_ViewBinding(final LogoutReminderActivity target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the listener, and the message names both so a missing
    // view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.img_consent, "field 'imgConsent' and method 'onClick'");
    target.imgConsent = Utils.castView(view, R.id.img_consent, "field 'imgConsent'", ImageView.class);
    imgConsentView = view;
    // The debouncing listener ignores a further click that comes before the main thread re-enables
    // clicks, so a double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.bt_log_out, "field 'btLogOut' and method 'onClick'");
    target.btLogOut = Utils.castView(view, R.id.bt_log_out, "field 'btLogOut'", TextView.class);
    btLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.tvTitle = null;
    target.imgConsent = null;
    target.tvMd = null;
    target.btLogOut = null;

    // Removing the listeners drops the anonymous classes' hold on the old target.
    imgConsentView.setOnClickListener(null);
    imgConsentView = null;
    tvMdView.setOnClickListener(null);
    tvMdView = null;
    btLogOutView.setOnClickListener(null);
    btLogOutView = null;
  }
}
