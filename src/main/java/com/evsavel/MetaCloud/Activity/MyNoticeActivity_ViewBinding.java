/*
 * Connects MyNoticeActivity's @BindView fields, including viewTab, to views in its layout and
 * clears them again later. Lookups use the activity's decor view unless another root is given.
 * Each required lookup throws an exception naming the field when the id is missing or the view
 * type differs. unbind may run once; it nulls all seven fields, and a second call throws
 * IllegalStateException.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyNoticeActivity_ViewBinding implements Unbinder {
  private MyNoticeActivity target;

  public MyNoticeActivity_ViewBinding(MyNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNoticeActivity_ViewBinding(MyNoticeActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // bt_finish is cast to ImageView here, not RelativeLayout as on the other screens, so this
    // layout's view with that id must be an ImageView or binding throws.
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", ImageView.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.viewTab = null;
    target.recyclerview = null;
    target.teTips = null;
    target.viewNullData = null;
    target.smartrefresh = null;
  }
}
