/*
 * Connects each annotated field of BankCardActivity to its view under the given root, failing fast
 * through Utils when a required id is missing or has the wrong type. The three clickable views are
 * the account input, code button and bind button. They get debouncing listeners that forward to
 * the activity's onClick, and are also kept in fields so unbind can detach them. unbind nulls
 * every bound field and listener, and can run only once.
 */
package com.evsavel.MetaCloud.Activity.Wallect;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BankCardActivity target;

  private View apipayNewsView;

  private View codeView;

  private View bindView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be inflated.
   */
  public BankCardActivity_ViewBinding(BankCardActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTypeXinxi = Utils.findRequiredViewAsType(source, R.id.tv_type_xinxi, "field 'tvTypeXinxi'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast to the field type, kept
    // for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.edt_apipay_news, "field 'edtApipayNews' and method 'onClick'");
    target.edtApipayNews = Utils.castView(view, R.id.edt_apipay_news, "field 'edtApipayNews'", EditText.class);
    apipayNewsView = view;
    // Filters out clicks that come in quick succession. Each accepted click goes to onClick with
    // the tapped view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etAlipayCode = Utils.findRequiredViewAsType(source, R.id.et_alipay_code, "field 'etAlipayCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewCode = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'viewCode'", LinearLayout.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    target.edtKaihuNews = Utils.findRequiredViewAsType(source, R.id.edt_kaihu_news, "field 'edtKaihuNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second call throws IllegalStateException instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.title = null;
    target.tvTypeXinxi = null;
    target.tvTypeName = null;
    target.tvName = null;
    target.tvZhanghao = null;
    target.edtApipayNews = null;
    target.tvPhone = null;
    target.etAlipayCode = null;
    target.tvCode = null;
    target.viewCode = null;
    target.tvKaihuhang = null;
    target.edtKaihuNews = null;
    target.tvBind = null;
    target.tvTishi = null;

    // Listeners are removed from the views themselves, not just the fields, so the views stop
    // holding references back to the activity.
    apipayNewsView.setOnClickListener(null);
    apipayNewsView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
