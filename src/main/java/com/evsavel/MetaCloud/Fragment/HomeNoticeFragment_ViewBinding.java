/*
 * Binds the notice fragment's more button, pager and tab layout from the source view, and clears
 * those three fields on unbind.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;

public class HomeNoticeFragment_ViewBinding implements Unbinder {
  private HomeNoticeFragment target;

  public HomeNoticeFragment_ViewBinding(HomeNoticeFragment target, View source) {
    this.target = target;

    target.btMore = Utils.findRequiredViewAsType(source, R.id.bt_more, "field 'btMore'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    HomeNoticeFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btMore = null;
    target.viewpager = null;
    target.tablayout = null;
  }
}
