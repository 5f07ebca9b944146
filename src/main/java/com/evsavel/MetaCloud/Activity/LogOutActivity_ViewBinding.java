/*
 * Binds the four view fields of LogOutActivity by id from the decor view or from a given root, and
 * clears them on unbind. A missing id or a view of the wrong type throws during binding.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class LogOutActivity_ViewBinding implements Unbinder {
    private LogOutActivity target;

    public LogOutActivity_ViewBinding(LogOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogOutActivity_ViewBinding(LogOutActivity target, View source) {
        this.target = target;

        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'btNextStep'", TextView.class);
    }

    @Override
    public void unbind() {
        LogOutActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.btFinish = null;
        target.tvTitle = null;
        target.btNextStep = null;
    }
}
