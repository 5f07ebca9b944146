/*
 * Binds the views of the real-time info fragment's layout to fields on that fragment. The
 * constructor finds each id under the given root view and stores it on the target, and unbind
 * nulls the same fields; unbind may run only once.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;

public class RealTimeInfoFragment_ViewBinding implements Unbinder {
  private RealTimeInfoFragment target;

  public RealTimeInfoFragment_ViewBinding(RealTimeInfoFragment target, View view) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, and the quoted field name
    // goes into that error message. The AsType variants also cast the found view to the given
    // class.
    target.fakeStatusBar = Utils.findRequiredView(view, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.tablayout = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.btSeach = Utils.findRequiredViewAsType(view, R.id.bt_seach, "field 'btSeach'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewtab = Utils.findRequiredViewAsType(view, R.id.viewtab, "field 'viewtab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RealTimeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.tablayout = null;
    target.btSeach = null;
    target.viewpager = null;
    target.viewtab = null;
  }
}
