/*
 * Binds the @BindView fields of the news search activity to views found by id under a root view,
 * and on unbind clears them again. The one-argument constructor uses the window's decor view as
 * the root. Every lookup is required, so the constructor stops at the first id that is absent or
 * whose view has another type.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SeachNewActivity_ViewBinding implements Unbinder {
  private SeachNewActivity target;

  @UiThread
  public SeachNewActivity_ViewBinding(SeachNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeachNewActivity_ViewBinding(SeachNewActivity target, View source) {
    this.target = target;

    // fakeStatusBar is kept as a plain View, so it is found without a type cast; the other fields
    // are checked against their declared classes.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_Finish, "field 'btFinish'", RelativeLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.edtSousuo = Utils.findRequiredViewAsType(source, R.id.edt_sousuo, "field 'edtSousuo'", EditText.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", RelativeLayout.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", RelativeLayout.class);
    target.btClean = Utils.findRequiredViewAsType(source, R.id.bt_clean, "field 'btClean'", RelativeLayout.class);
    target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
    target.viewHistory = Utils.findRequiredViewAsType(source, R.id.view_history, "field 'viewHistory'", LinearLayout.class);
    target.idFlowlayoutSousuo = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_sousuo, "field 'idFlowlayoutSousuo'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachNewActivity target = this.target;
    // Unbind works only once: target is cleared first, so a second call throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later callback that touches them must
    // check for null.
    target.fakeStatusBar = null;
    target.btFinish = null;
    target.imgSearch = null;
    target.edtSousuo = null;
    target.btSearch = null;
    target.viewTab = null;
    target.btClean = null;
    target.idFlowlayoutHistory = null;
    target.viewHistory = null;
    target.idFlowlayoutSousuo = null;
  }
}
