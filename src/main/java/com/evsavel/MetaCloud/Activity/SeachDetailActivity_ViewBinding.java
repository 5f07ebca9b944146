/*
 * Connects each @BindView field of the search-results activity to its view. The constructor looks
 * up every id under a root view and casts the result, and unbind sets those fields back to null.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class SeachDetailActivity_ViewBinding implements Unbinder {
  private SeachDetailActivity target;

  @UiThread
  public SeachDetailActivity_ViewBinding(SeachDetailActivity target) {
    // With no root given, the lookup runs over the activity window's decor view, which holds its
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeachDetailActivity_ViewBinding(SeachDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field in the message,
    // instead of leaving the field null.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachDetailActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.recyclerview = null;
    target.teTips = null;
    target.viewNullData = null;
    target.viewTab = null;
  }
}
