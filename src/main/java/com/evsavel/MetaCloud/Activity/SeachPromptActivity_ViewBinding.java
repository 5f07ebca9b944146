/*
 * Connects SeachPromptActivity's ten annotated view fields to views in its layout and releases
 * them. Each field is looked up by id under a root view, which is the activity window's decor view
 * when only the activity is given. ButterKnife's findRequired helpers throw, naming the field, if
 * the id is absent or the view isn't the expected class. unbind sets all ten fields back to null
 * and drops its own target reference, so the binding can be undone only once.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SeachPromptActivity_ViewBinding implements Unbinder {
  private SeachPromptActivity target;

  public SeachPromptActivity_ViewBinding(SeachPromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeachPromptActivity_ViewBinding(SeachPromptActivity target, View source) {
    this.target = target;

    // fakeStatusBar is looked up as a plain View with no cast; every other field passes its
    // expected class, so a layout that changes one of these widgets to another type fails here at
    // bind time.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // This layout's finish button id is bt_Finish with a capital F, which differs from the
    // bt_finish id used on the news detail screen.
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
  public void unbind() {
    SeachPromptActivity target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any activity code that still touches the view fields must check for
    // null first.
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
