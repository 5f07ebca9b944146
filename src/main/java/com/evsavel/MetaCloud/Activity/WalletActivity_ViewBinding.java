/*
 * Looks up the views of a WalletActivity layout by id and assigns each one to its field on the
 * activity; unbind clears all of them. All binding is done in the constructor, against the window
 * decor view or a supplied root view, and each lookup must find its id holding a view of the
 * stated class. The binding keeps hold of the activity only until unbind, which may run once.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

/**
 * Binds WalletActivity's annotated view fields from source. Each lookup is required, so a missing
 * id or a view of another type throws at bind time.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; it is null after unbind.
   */
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs in turn, and the first failure throws before the remaining fields are set.
   */
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // scrollview must be an AndroidX NestedScrollView.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.imgMyBg = Utils.findRequiredViewAsType(source, R.id.img_my_bg, "field 'imgMyBg'", ImageView.class);
    target.and = Utils.findRequiredViewAsType(source, R.id.and, "field 'and'", TextView.class);
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.btSet = Utils.findRequiredViewAsType(source, R.id.bt_set, "field 'btSet'", RelativeLayout.class);
    // tvDetailed is looked up by the id img_detailed, and whatever view holds that id must be a
    // TextView.
    target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.img_detailed, "field 'tvDetailed'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // btWithdrawal is bound as a TextView, and this class attaches no click handling to it.
    target.btWithdrawal = Utils.findRequiredViewAsType(source, R.id.bt_withdrawal, "field 'btWithdrawal'", TextView.class);
    target.viewPrice = Utils.findRequiredViewAsType(source, R.id.view_price, "field 'viewPrice'", LinearLayout.class);
    target.pointOut3 = Utils.findRequiredViewAsType(source, R.id.point_out_3, "field 'pointOut3'", TextView.class);
    // recyclerview is only found here; this class sets neither its adapter nor its layout manager.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.etJe = Utils.findRequiredViewAsType(source, R.id.et_je, "field 'etJe'", EditText.class);
    target.tvMunber = Utils.findRequiredViewAsType(source, R.id.tv_munber, "field 'tvMunber'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    // These sixteen lookups form four groups of the same shape: an ImageView, a TextView, another
    // ImageView and a LinearLayout.
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.imgW = Utils.findRequiredViewAsType(source, R.id.img_w, "field 'imgW'", ImageView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.imgZhb = Utils.findRequiredViewAsType(source, R.id.img_zhb, "field 'imgZhb'", ImageView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.imgZ = Utils.findRequiredViewAsType(source, R.id.img_z, "field 'imgZ'", ImageView.class);
    target.llZhb = Utils.findRequiredViewAsType(source, R.id.ll_zhb, "field 'llZhb'", LinearLayout.class);
    target.imgYl = Utils.findRequiredViewAsType(source, R.id.img_yl, "field 'imgYl'", ImageView.class);
    target.tvYl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tvYl'", TextView.class);
    target.imgY = Utils.findRequiredViewAsType(source, R.id.img_y, "field 'imgY'", ImageView.class);
    target.llYl = Utils.findRequiredViewAsType(source, R.id.ll_yl, "field 'llYl'", LinearLayout.class);
    target.imgKj = Utils.findRequiredViewAsType(source, R.id.img_kj, "field 'imgKj'", ImageView.class);
    target.tvKj = Utils.findRequiredViewAsType(source, R.id.tv_kj, "field 'tvKj'", TextView.class);
    target.imgK = Utils.findRequiredViewAsType(source, R.id.img_k, "field 'imgK'", ImageView.class);
    target.llKj = Utils.findRequiredViewAsType(source, R.id.ll_kj, "field 'llKj'", LinearLayout.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    target.tvInMoney = Utils.findRequiredViewAsType(source, R.id.tv_inMoney, "field 'tvInMoney'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // fakeStatusBar uses the untyped lookup, so its view may be of any class.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before it clears the fields.
    this.target = null;

    // Every bound field is reset, matching the constructor one for one, so the activity keeps no
    // references to these views.
    target.scrollview = null;
    target.imgMyBg = null;
    target.and = null;
    target.btFinish = null;
    target.btSet = null;
    target.tvDetailed = null;
    target.tvMoney = null;
    target.btWithdrawal = null;
    target.viewPrice = null;
    target.pointOut3 = null;
    target.recyclerview = null;
    target.etJe = null;
    target.tvMunber = null;
    target.tvD = null;
    target.imgWx = null;
    target.tvWx = null;
    target.imgW = null;
    target.llWx = null;
    target.imgZhb = null;
    target.tvZfb = null;
    target.imgZ = null;
    target.llZhb = null;
    target.imgYl = null;
    target.tvYl = null;
    target.imgY = null;
    target.llYl = null;
    target.imgKj = null;
    target.tvKj = null;
    target.imgK = null;
    target.llKj = null;
    target.tvXy = null;
    target.tvCz = null;
    target.tvInMoney = null;
    target.tvCode = null;
    target.fakeStatusBar = null;
    target.llTop = null;
  }
}
