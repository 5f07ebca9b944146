/*
 * Looks up the views of a WithEamingsActivity layout by id and assigns each one to the activity's
 * matching field; unbind clears them again. The constructor does all of the work, against the
 * window decor view or against a given root view. Unbind may be called only once per binding
 * object.
 */
package com.evsavel.MetaCloud.Activity.Wallect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

/**
 * Binds WithEamingsActivity's annotated view fields from source. Each lookup is required, so a
 * missing id or a view of another type throws at bind time.
 */
public class WithEamingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is caught.
   */
  private WithEamingsActivity target;

  public WithEamingsActivity_ViewBinding(WithEamingsActivity target) {
    // The root is the decor view, so the activity's layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an absent id, or a view whose class differs from the requested one,
   * makes this constructor throw with the field's name in the message.
   */
  public WithEamingsActivity_ViewBinding(WithEamingsActivity target, View source) {
    this.target = target;

    // toolbar must be the AndroidX Toolbar class for the typed lookup to succeed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_cz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tv_cz'", TextView.class);
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    target.btAliEamings = Utils.findRequiredViewAsType(source, R.id.bt_ali_eamings, "field 'btAliEamings'", RelativeLayout.class);
    target.tvAliEamings = Utils.findRequiredViewAsType(source, R.id.tv_ali_eamings, "field 'tvAliEamings'", TextView.class);
    target.btWxEamings = Utils.findRequiredViewAsType(source, R.id.bt_wx_eamings, "field 'btWxEamings'", RelativeLayout.class);
    target.tvWxEamings = Utils.findRequiredViewAsType(source, R.id.tv_wx_eamings, "field 'tvWxEamings'", TextView.class);
    target.btYhkEamings = Utils.findRequiredViewAsType(source, R.id.bt_yhk_eamings, "field 'btYhkEamings'", RelativeLayout.class);
    target.tvYhkEamings = Utils.findRequiredViewAsType(source, R.id.tv_yhk_eamings, "field 'tvYhkEamings'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // fakeStatusBar is stored as a plain View, so any view class under this id is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btAlipay = Utils.findRequiredViewAsType(source, R.id.bt_alipay, "field 'btAlipay'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // et_alipay must be an EditText, the only editable view in this set.
    target.et_alipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'et_alipay'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_change_alipay = Utils.findRequiredViewAsType(source, R.id.tv_change_alipay, "field 'tv_change_alipay'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
  }

  @Override
  public void unbind() {
    WithEamingsActivity target = this.target;
    // A second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of these views, so any later code in the
    // activity sees null fields.
    target.toolbar = null;
    target.tv_all = null;
    target.tv_cz = null;
    target.tv_xy = null;
    target.btAliEamings = null;
    target.tvAliEamings = null;
    target.btWxEamings = null;
    target.tvWxEamings = null;
    target.btYhkEamings = null;
    target.tvYhkEamings = null;
    target.title = null;
    target.fakeStatusBar = null;
    target.btAlipay = null;
    target.tv_phone = null;
    target.et_alipay = null;
    target.tv_money = null;
    target.tv_change_alipay = null;
    target.tvText = null;
    target.imgSelect = null;
    target.tvSelectName = null;
  }
}
