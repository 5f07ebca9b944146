/*
 * Binds the views of AddForumActivity. The constructor looks up each view by id under a root view
 * and assigns it to the matching activity field, and unbind sets those fields back to null.
 * Bindings can be cleared once; after that, unbind throws.
 */
package com.evsavel.MetaCloud.Activity.Forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class AddForumActivity_ViewBinding implements Unbinder {
  private AddForumActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
   */
  public AddForumActivity_ViewBinding(AddForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddForumActivity_ViewBinding(AddForumActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", ImageView.class);
    target.btRelease = Utils.findRequiredViewAsType(source, R.id.bt_release, "field 'btRelease'", TextView.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", RelativeLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'recyclerView'", RecyclerView.class);
    // fakeStatusBar is used only as a plain View, so no type check is needed.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
  }

  @Override
  public void unbind() {
    AddForumActivity target = this.target;
    // A second unbind call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binder no longer holds the
    // activity.
    this.target = null;

    target.btFinish = null;
    target.btRelease = null;
    target.viewTab = null;
    target.edtContent = null;
    target.recyclerView = null;
    target.fakeStatusBar = null;
  }
}
