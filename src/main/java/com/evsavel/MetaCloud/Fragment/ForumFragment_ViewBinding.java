/*
 * Fills ForumFragment's five @BindView fields from a view tree and clears them again. It
 * implements ButterKnife's Unbinder: the constructor does the lookups, and unbind nulls the same
 * fields and releases the target.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumFragment_ViewBinding implements Unbinder {
  private ForumFragment target;

  /**
   * Each lookup searches source by id; a missing view or one of the wrong type makes ButterKnife
   * throw, naming the field in the message.
   */
  public ForumFragment_ViewBinding(ForumFragment target, View source) {
    this.target = target;

    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btRelease = Utils.findRequiredViewAsType(source, R.id.bt_release, "field 'btRelease'", RelativeLayout.class);
  }

  /**
   * Can run only once, since a second call finds target null and throws; nulling the fields is
   * what the fragment's null checks detect.
   */
  @Override
  public void unbind() {
    ForumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTab = null;
    target.recyclerview = null;
    target.smartrefresh = null;
    target.fakeStatusBar = null;
    target.btRelease = null;
  }
}
