/*
 * Assigns ReportActivity's @BindView fields and routes clicks on bt_finish and bt_report to its
 * onClick, then undoes both on unbind. Both click listeners are DebouncingOnClickListener
 * instances, which ignore repeated clicks in quick succession. unbind nulls the stored target
 * first, so calling it twice throws IllegalStateException.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huxq17.handygridview.HandyGridView;
import com.evsavel.MetaCloud.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept so unbind can detach the listener; bt_report has no field on the activity, so
   * btReportView is its only reference here.
   */
  private View btFinishView;

  private View btReportView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // bt_finish both fills btFinish and gets a click handler, so it is looked up once and then
    // cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.edtReportContent = Utils.findRequiredViewAsType(source, R.id.edt_report_content, "field 'edtReportContent'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", HandyGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_report, "method 'onClick'");
    btReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.recyclerview = null;
    target.edtReportContent = null;
    target.gridView = null;

    // Removes both click listeners so the views no longer reference the activity.
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    btReportView.setOnClickListener(null);
    btReportView = null;
  }
}
