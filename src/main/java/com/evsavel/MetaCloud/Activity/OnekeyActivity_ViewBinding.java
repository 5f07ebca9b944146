/*
 * Connects OnekeyActivity's view fields to views looked up by id, and clears them again on unbind.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class OnekeyActivity_ViewBinding implements Unbinder {
  private OnekeyActivity target;

  public OnekeyActivity_ViewBinding(OnekeyActivity target) {
    // Uses the window's decor view as the search root, so an id is found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public OnekeyActivity_ViewBinding(OnekeyActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field name if the id is missing; the AsType variants
    // also cast the view to the given class.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.btChoice = Utils.findRequiredViewAsType(source, R.id.bt_choice, "field 'btChoice'", RelativeLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.btNextStep = Utils.findRequiredViewAsType(source, R.id.bt_nextStep, "field 'btNextStep'", TextView.class);
  }

  @Override
  public void unbind() {
    OnekeyActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.btChoice = null;
    target.edtContent = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.btNextStep = null;
  }
}
