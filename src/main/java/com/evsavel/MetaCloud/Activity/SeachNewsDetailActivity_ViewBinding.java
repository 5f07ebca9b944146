/*
 * Binds SeachNewsDetailActivity's five annotated view fields to views from its layout and clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. ButterKnife's findRequired helpers throw, naming the
 * field, when an id is absent or the view has the wrong class. unbind nulls every bound field and
 * can succeed only once.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class SeachNewsDetailActivity_ViewBinding implements Unbinder {
  private SeachNewsDetailActivity target;

  public SeachNewsDetailActivity_ViewBinding(SeachNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeachNewsDetailActivity_ViewBinding(SeachNewsDetailActivity target, View source) {
    this.target = target;

    // fakeStatusBar is typed as a plain View, so it is looked up without a class check; the other
    // four pass their expected class, so a layout change to another widget type fails here at bind
    // time.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SeachNewsDetailActivity target = this.target;
    // target is nulled by the first unbind, so a second call finds it null and throws; callers
    // must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.recyclerview = null;
    target.teTips = null;
    target.viewNullData = null;
  }
}
