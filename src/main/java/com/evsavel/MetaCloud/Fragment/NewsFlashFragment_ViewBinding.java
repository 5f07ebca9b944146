/*
 * Assigns the news-flash fragment's four annotated view fields from its layout and clears them on
 * unbind.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFlashFragment_ViewBinding implements Unbinder {
  private NewsFlashFragment target;

  /**
   * Each lookup throws if its id is missing or has a different view type, so the layout must
   * contain all four views.
   */
  public NewsFlashFragment_ViewBinding(NewsFlashFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes a repeated unbind throw. The fragment's later callbacks then see
   * null views, and most of them check for that.
   */
  @Override
  public void unbind() {
    NewsFlashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartrefresh = null;
    target.teTips = null;
    target.viewNullData = null;
  }
}
