/*
 * Looks up the list, tips text and empty-state views by id into MyHomeItemFragmentFragment's
 * fields, and nulls them again in unbind, which may run only once.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class MyHomeItemFragmentFragment_ViewBinding implements Unbinder {
  private MyHomeItemFragmentFragment target;

  public MyHomeItemFragmentFragment_ViewBinding(MyHomeItemFragmentFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type makes construction fail.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeItemFragmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the fragment's request callbacks find null views, which is why they
    // check before use.
    target.recyclerview = null;
    target.teTips = null;
    target.viewNullData = null;
  }
}
