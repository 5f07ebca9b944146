/*
 * Binds LoginAgainDialogActivity.tvAgainsure to the tv_againsure view, looked up in the activity's
 * decor view or in a given root, and throws if that view is absent or not a TextView.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class LoginAgainDialogActivity_ViewBinding implements Unbinder {
  private LoginAgainDialogActivity target;

  public LoginAgainDialogActivity_ViewBinding(LoginAgainDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAgainDialogActivity_ViewBinding(LoginAgainDialogActivity target, View source) {
    this.target = target;

    target.tvAgainsure = Utils.findRequiredViewAsType(source, R.id.tv_againsure, "field 'tvAgainsure'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAgainDialogActivity target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgainsure = null;
  }
}
