/*
 * Fills each view field of PlatformHomeActivity by looking up its id under a root view, and clears
 * the fields again on unbind. The one-argument constructor uses the window's decor view as the
 * root, and the two-argument form does the lookups. Each Utils lookup fails with an exception
 * naming the field if the id is missing or has the wrong type. unbind may run once; it drops the
 * activity reference and sets every bound field to null.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private PlatformHomeActivity target;

  public PlatformHomeActivity_ViewBinding(PlatformHomeActivity target) {
    // The decor view is the window's top view, so every id in the activity's content lies below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public PlatformHomeActivity_ViewBinding(PlatformHomeActivity target, View source) {
    this.target = target;

    // fakeStatusBar is fetched as a plain View, so no type check applies to it.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_Finish, "field 'btFinish'", RelativeLayout.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", RoundedImageView.class);
    target.btOpenApp = Utils.findRequiredViewAsType(source, R.id.bt_open_app, "field 'btOpenApp'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ConsecutiveViewPager.class);
    target.viewtop = Utils.findRequiredViewAsType(source, R.id.viewtop, "field 'viewtop'", RelativeLayout.class);
    target.tvArttotal = Utils.findRequiredViewAsType(source, R.id.tv_arttotal, "field 'tvArttotal'", TextView.class);
    target.seizeASeat = Utils.findRequiredViewAsType(source, R.id.seize_a_seat, "field 'seizeASeat'", RelativeLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.btFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'btFollow'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.imgMyBg = Utils.findRequiredViewAsType(source, R.id.img_my_bg, "field 'imgMyBg'", ImageView.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PlatformHomeActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree after the views are
    // gone.
    target.fakeStatusBar = null;
    target.btFinish = null;
    target.viewTab = null;
    target.imgLogo = null;
    target.btOpenApp = null;
    target.tablayout = null;
    target.scrollerLayout = null;
    target.vp = null;
    target.viewtop = null;
    target.tvArttotal = null;
    target.seizeASeat = null;
    target.tvFollow = null;
    target.tvNotice = null;
    target.btFollow = null;
    target.smartrefresh = null;
    target.imgMyBg = null;
    target.tvTabTitle = null;
    target.tvTitle = null;
  }
}
