/*
 * Looks up each view that the activity's bound fields name, assigns it to the matching field, and
 * can later clear them all. The one-argument constructor searches the activity window's decor
 * view; the two-argument one searches the given view. unbind nulls every field and may run only
 * once per binding.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeAssetsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeAssetsActivity target;

  public HomeAssetsActivity_ViewBinding(HomeAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAssetsActivity_ViewBinding(HomeAssetsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id fails the binding with the quoted field name in the
    // error, and the typed lookups also check the view's class.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.btManualAdd = Utils.findRequiredViewAsType(source, R.id.bt_manual_add, "field 'btManualAdd'", RelativeLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.edtSousuo = Utils.findRequiredViewAsType(source, R.id.edt_sousuo, "field 'edtSousuo'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvOnekeyAdd = Utils.findRequiredViewAsType(source, R.id.tv_onekey_add, "field 'tvOnekeyAdd'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
    target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeAssetsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.btManualAdd = null;
    target.imgSearch = null;
    target.edtSousuo = null;
    target.recyclerview = null;
    target.tvOnekeyAdd = null;
    target.tvHot = null;
    target.teTips = null;
    target.viewNullData = null;
    target.smartrefresh = null;
  }
}
