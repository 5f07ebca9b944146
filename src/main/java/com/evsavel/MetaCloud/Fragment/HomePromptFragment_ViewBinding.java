/*
 * Puts the prompt screen's views into a HomePromptFragment. The constructor finds the tips text,
 * the empty-data layout and the list in the root view, and stores them on the fragment. unbind
 * clears them again so the fragment keeps no view references.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class HomePromptFragment_ViewBinding implements Unbinder {
  private HomePromptFragment target;

  public HomePromptFragment_ViewBinding(HomePromptFragment target, View source) {
    this.target = target;

    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePromptFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teTips = null;
    target.viewNullData = null;
    target.recyclerview = null;
  }
}
