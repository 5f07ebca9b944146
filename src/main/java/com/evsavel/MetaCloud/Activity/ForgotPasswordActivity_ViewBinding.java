/*
 * Binds the nine view fields of ForgotPasswordActivity to views found by resource id under a root
 * view, and sets them back to null on unbind. Each lookup throws if its id is missing or the view
 * has the wrong class.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as TextView to match the field's declared type, even though the id names an input
    // field.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", TextView.class);
    target.etLognCode = Utils.findRequiredViewAsType(source, R.id.et_logn_code, "field 'etLognCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btLookPwd = Utils.findRequiredViewAsType(source, R.id.bt_look_pwd, "field 'btLookPwd'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is cleared before the fields, so unbind succeeds once and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.title = null;
    target.toolbar = null;
    target.etLoginPhone = null;
    target.etLognCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.btLookPwd = null;
    target.tvLogin = null;
  }
}
