/*
 * Fills SetWorkNameActivity's five @BindView fields by id from the given root view, or from the
 * window's decor view, and nulls them on unbind.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class SetWorkNameActivity_ViewBinding implements Unbinder {
  private SetWorkNameActivity target;

  public SetWorkNameActivity_ViewBinding(SetWorkNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetWorkNameActivity_ViewBinding(SetWorkNameActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, raises an error naming the field.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", RelativeLayout.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.bt_finish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SetWorkNameActivity target = this.target;
    // Calling unbind twice throws, because the stored target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.bt_save = null;
    target.tv_text_num = null;
    target.edt_name = null;
    target.bt_finish = null;
  }
}
