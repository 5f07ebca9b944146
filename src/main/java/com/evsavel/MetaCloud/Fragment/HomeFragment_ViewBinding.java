/*
 * Connects HomeFragment's annotated fields to views in its inflated layout, sends search button
 * taps to its onClick, and undoes both in unbind. Every lookup is a required view, so a layout
 * missing one of these ids fails at bind time rather than later. The button view is kept in its
 * own field so unbind can remove its click listener.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View btSeachView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    View view = Utils.findRequiredView(source, R.id.bt_seach, "field 'btSeach' and method 'onClick'");
    target.btSeach = Utils.castView(view, R.id.bt_seach, "field 'btSeach'", ImageView.class);
    btSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.tablayout = null;
    target.btSeach = null;
    target.viewpager = null;

    btSeachView.setOnClickListener(null);
    btSeachView = null;
  }
}
