/*
 * Connects an AliNewsActivity to its layout: twelve fields are looked up by id and type-checked.
 * tvCode and tvLogin also get debounced click listeners that call the activity's onClick with the
 * clicked view. The two clickable views are kept so that unbind can remove their listeners after
 * nulling every field. A second unbind throws.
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

public class AliNewsActivity_ViewBinding implements Unbinder {
  private AliNewsActivity target;

  private View tvCodeClickView;

  private View tvLoginClickView;

  /**
   * Searches the whole window from its decor view, so the content view must be set before this
   * runs.
   */
  public AliNewsActivity_ViewBinding(AliNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliNewsActivity_ViewBinding(final AliNewsActivity target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    target.etAlipayCode = Utils.findRequiredViewAsType(source, R.id.et_alipay_code, "field 'etAlipayCode'", EditText.class);
    // Fetched untyped first so the same View serves both the field cast and the listener; castView
    // fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    // Both listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtApipayNews = Utils.findRequiredViewAsType(source, R.id.edt_apipay_news, "field 'edtApipayNews'", EditText.class);
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.viewCode = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'viewCode'", LinearLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
  }

  @Override
  public void unbind() {
    AliNewsActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.title = null;
    target.tvZhanghao = null;
    target.etAlipayCode = null;
    target.tvCode = null;
    target.tvLogin = null;
    target.edtApipayNews = null;
    target.btFinish = null;
    target.tvName = null;
    target.tvPhone = null;
    target.viewCode = null;
    target.tvTishi = null;

    // Removing the listeners drops their captured reference to the activity.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
