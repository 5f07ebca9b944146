/*
 * Looks up the name screen's four views by id and assigns them to the activity's fields; unbind
 * sets them back to null. The one-argument constructor searches the window's decor view. Every
 * lookup is required, so a missing id or a view of the wrong type fails at bind time, not later in
 * the activity. A second unbind throws IllegalStateException.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
    private ChangeNameActivity target;

    public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNameActivity_ViewBinding(ChangeNameActivity target, View source) {
        this.target = target;

        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.btChange = Utils.findRequiredViewAsType(source, R.id.bt_change, "field 'btChange'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeNameActivity target = this.target;
        // A null target means unbind has already run, so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.btFinish = null;
        target.edtName = null;
        target.btChange = null;
    }
}
