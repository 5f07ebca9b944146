/*
 * Connects ImportListActivity's annotated fields and its click handler to views in the layout, and
 * undoes those links in unbind. The constructor finds each id in the source view, casting where a
 * specific widget type is needed. It attaches a debouncing click listener to bt_finish, bt_all and
 * bt_import, each forwarding to onViewClicked. It keeps references to those three views so unbind
 * can detach their listeners after nulling the target's fields.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class ImportListActivity_ViewBinding implements Unbinder {
  private ImportListActivity target;

  private View btFinishView;
  private View btAllView;
  private View btImportView;

  /**
   * Searches from the activity window's decor view as the root.
   */
  public ImportListActivity_ViewBinding(ImportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImportListActivity_ViewBinding(final ImportListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is absent, and the quoted field
    // name is used in the error message.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    btFinishView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_all, "field 'btAll' and method 'onViewClicked'");
    target.btAll = Utils.castView(view, R.id.bt_all, "field 'btAll'", LinearLayout.class);
    btAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_import, "field 'btImport' and method 'onViewClicked'");
    target.btImport = Utils.castView(view, R.id.bt_import, "field 'btImport'", TextView.class);
    btImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", RelativeLayout.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImportListActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.recyclerview = null;
    target.btFinish = null;
    target.imgCheck = null;
    target.tvCheckAll = null;
    target.btAll = null;
    target.btImport = null;
    target.viewBottom = null;
    target.teTips = null;
    target.viewNullData = null;

    // Listeners are removed so these views no longer reach the activity through their callbacks.
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    btAllView.setOnClickListener(null);
    btAllView = null;
    btImportView.setOnClickListener(null);
    btImportView = null;
  }
}
