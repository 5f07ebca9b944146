/*
 * Connects SeachArtActivity's package-visible view fields to the views in its layout by id and
 * releases them in unbind. The one-argument constructor searches from the activity window's decor
 * view, while the two-argument form accepts any root view. Every lookup is required, so a missing
 * id fails binding, as does a view of a different class than the field for the typed lookups; the
 * error message names the field. unbind nulls the stored target before clearing the fields, so a
 * second call finds it null and throws IllegalStateException.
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

public class SeachArtActivity_ViewBinding implements Unbinder {
  private SeachArtActivity target;

  public SeachArtActivity_ViewBinding(SeachArtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeachArtActivity_ViewBinding(SeachArtActivity target, View source) {
    this.target = target;

    // fakeStatusBar needs no cast because the field is a plain View.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // The id here is bt_Finish with a capital F, matching the @BindView on btFinish.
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
    SeachArtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
