/*
 * Connects SaleRecordActivity's public view fields to the views in its layout by id, and clears
 * them again on unbind. Each lookup fails if the id is missing or, for the typed lookups, the view
 * is not of the expected class, and the quoted field name appears in the error. unbind may run
 * only once: it drops the stored target first and throws IllegalStateException on a second call.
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

public class SaleRecordActivity_ViewBinding implements Unbinder {
  private SaleRecordActivity target;

  public SaleRecordActivity_ViewBinding(SaleRecordActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SaleRecordActivity_ViewBinding(SaleRecordActivity target, View source) {
    this.target = target;

    // fakeStatusBar is looked up untyped because it is declared as a plain View.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SaleRecordActivity target = this.target;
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
