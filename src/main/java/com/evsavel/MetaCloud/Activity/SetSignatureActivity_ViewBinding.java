/*
 * Assigns SetSignatureActivity's annotated fields from the view tree and nulls them again on
 * unbind. Construction with only the activity searches its window's decor view. Passing a root
 * view limits the lookup to that view.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class SetSignatureActivity_ViewBinding implements Unbinder {
  private SetSignatureActivity target;

  public SetSignatureActivity_ViewBinding(SetSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetSignatureActivity_ViewBinding(SetSignatureActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPreservation = Utils.findRequiredViewAsType(source, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    // The counter and the input field are looked up like the others, even though they are declared
    // further down in the activity.
    target.mTvnick_count = Utils.findRequiredViewAsType(source, R.id.editor_ignatuer_count, "field 'mTvnick_count'", TextView.class);
    target.et_ignatuer_idea = Utils.findRequiredViewAsType(source, R.id.et_ignatuer_idea, "field 'et_ignatuer_idea'", EditText.class);
  }

  @Override
  public void unbind() {
    SetSignatureActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btFinish = null;
    target.tvTitle = null;
    target.tvPreservation = null;
    target.mTvnick_count = null;
    target.et_ignatuer_idea = null;
  }
}
