/*
 * Assigns each @BindView field of RechargeCentreActivity from the matching view id in a source
 * view, and clears the fields again on unbind. The one-argument constructor uses the activity's
 * window decor view as that source. findRequiredView and findRequiredViewAsType throw when an id
 * is missing or its view has the wrong type, and the quoted field name appears in the error.
 * unbind nulls the stored target first, so a second call throws IllegalStateException.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class RechargeCentreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private RechargeCentreActivity target;

  public RechargeCentreActivity_ViewBinding(RechargeCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCentreActivity_ViewBinding(RechargeCentreActivity target, View source) {
    this.target = target;

    // fakeStatusBar is declared as a plain View, so no type check or cast is needed.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.tvUserYue = Utils.findRequiredViewAsType(source, R.id.tv_user_yue, "field 'tvUserYue'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.imgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'imgAli'", ImageView.class);
    target.btAlipay = Utils.findRequiredViewAsType(source, R.id.bt_alipay, "field 'btAlipay'", RelativeLayout.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.btWechatpay = Utils.findRequiredViewAsType(source, R.id.bt_wechatpay, "field 'btWechatpay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RechargeCentreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor set, so the activity no longer references those
    // views.
    target.fakeStatusBar = null;
    target.btFinish = null;
    target.imgAvatar = null;
    target.tvUserYue = null;
    target.tvUserName = null;
    target.recyclerview = null;
    target.imgAli = null;
    target.btAlipay = null;
    target.imgWechat = null;
    target.btWechatpay = null;
  }
}
