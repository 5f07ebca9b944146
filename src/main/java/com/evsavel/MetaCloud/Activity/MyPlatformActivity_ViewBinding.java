/*
 * Connects MyPlatformActivity's view fields to views looked up by id, and clears them again on
 * unbind.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPlatformActivity_ViewBinding implements Unbinder {
  private MyPlatformActivity target;

  public MyPlatformActivity_ViewBinding(MyPlatformActivity target) {
    // Uses the window's decor view as the search root, so an id is found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyPlatformActivity_ViewBinding(MyPlatformActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field name if the id is missing; the AsType variants
    // also cast the view to the given class.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPlatformActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.recyclerview = null;
    target.teTips = null;
    target.viewNullData = null;
    target.smartrefresh = null;
  }
}
