/*
 * Connects HistorySoldFragment's recyclerview, teTips and viewNullData fields to views under
 * source, and clears them again in unbind.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class HistorySoldFragment_ViewBinding implements Unbinder {
  private HistorySoldFragment target;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, naming the field.
   */
  public HistorySoldFragment_ViewBinding(HistorySoldFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
  }

  /**
   * Only the first call succeeds; target is nulled so any later call throws.
   */
  @Override
  public void unbind() {
    HistorySoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.teTips = null;
    target.viewNullData = null;
  }
}
