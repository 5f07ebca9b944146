/*
 * Fills ShopDetailActivity's view fields by looking up each view ID in a source view, and clears
 * them again on unbind. The single-argument constructor uses the activity window's decor view as
 * that source. Each lookup requires the view to be present and of the declared type, and the
 * quoted field name labels the error raised when it is not. unbind must be called at most once.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.evsavel.MetaCloud.R;
import com.lxj.xpopup.widget.LoadingView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.bt_report is absent or is not a RelativeLayout, so a
    // layout mismatch fails here at bind time rather than later.
    target.btReport = Utils.findRequiredViewAsType(source, R.id.bt_report, "field 'btReport'", RelativeLayout.class);
    // The status bar placeholder is bound as a plain View, so no type check is applied to it.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.viewtab = Utils.findRequiredViewAsType(source, R.id.viewtab, "field 'viewtab'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.relName = Utils.findRequiredViewAsType(source, R.id.rel_name, "field 'relName'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPublishprice = Utils.findRequiredViewAsType(source, R.id.tv_publishprice, "field 'tvPublishprice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", RoundedImageView.class);
    target.btOpenApp = Utils.findRequiredViewAsType(source, R.id.bt_open_app, "field 'btOpenApp'", ImageView.class);
    target.btOpenApphome = Utils.findRequiredViewAsType(source, R.id.bt_open_apphome, "field 'btOpenApphome'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineChart.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second call finds target already null and throws, which stops the bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binder no longer holds the activity.
    this.target = null;

    // Once the fields are nulled, any activity code that still uses them will find them null.
    target.btReport = null;
    target.fakeStatusBar = null;
    target.btFinish = null;
    target.imgAvatar = null;
    target.viewtab = null;
    target.tvName = null;
    target.relName = null;
    target.scrollView = null;
    target.tvAmount = null;
    target.tvPublishprice = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.imgLogo = null;
    target.btOpenApp = null;
    target.btOpenApphome = null;
    target.line = null;
    target.loading = null;
  }
}
