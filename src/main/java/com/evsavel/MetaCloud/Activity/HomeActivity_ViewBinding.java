/*
 * Binds HomeActivity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root view. Each lookup must find the view and match the field's type. unbind
 * nulls every bound field and works once per binder.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.widget.MyViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType looks up each id under source and casts it; the quoted field name
   * goes into the error thrown when a view is missing or has another type.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.ivTabOne = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'ivTabOne'", ImageView.class);
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    target.llTabOne = Utils.findRequiredViewAsType(source, R.id.ll_tab_one, "field 'llTabOne'", LinearLayout.class);
    target.ivTabTwo = Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'ivTabTwo'", ImageView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    target.llTabTwo = Utils.findRequiredViewAsType(source, R.id.ll_tab_two, "field 'llTabTwo'", LinearLayout.class);
    target.ivTabThree = Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'ivTabThree'", ImageView.class);
    target.tvTabThree = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tvTabThree'", TextView.class);
    // ll_tab_three is cast to RelativeLayout to match its field, while the other tab containers
    // are LinearLayout.
    target.llTabThree = Utils.findRequiredViewAsType(source, R.id.ll_tab_three, "field 'llTabThree'", RelativeLayout.class);
    target.ivTabFour = Utils.findRequiredViewAsType(source, R.id.iv_tab_four, "field 'ivTabFour'", ImageView.class);
    target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
    target.llTabFour = Utils.findRequiredViewAsType(source, R.id.ll_tab_four, "field 'llTabFour'", LinearLayout.class);
    target.ivTabFive = Utils.findRequiredViewAsType(source, R.id.iv_tab_five, "field 'ivTabFive'", ImageView.class);
    target.tvTabFive = Utils.findRequiredViewAsType(source, R.id.tv_tab_five, "field 'tvTabFive'", TextView.class);
    target.llTabFive = Utils.findRequiredViewAsType(source, R.id.ll_tab_five, "field 'llTabFive'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // target is cleared before the fields, so a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the activity no longer holds references to its views.
    target.viewpager = null;
    target.ivTabOne = null;
    target.tvTabOne = null;
    target.llTabOne = null;
    target.ivTabTwo = null;
    target.tvTabTwo = null;
    target.llTabTwo = null;
    target.ivTabThree = null;
    target.tvTabThree = null;
    target.llTabThree = null;
    target.ivTabFour = null;
    target.tvTabFour = null;
    target.llTabFour = null;
    target.ivTabFive = null;
    target.tvTabFive = null;
    target.llTabFive = null;
    target.lin = null;
  }
}
