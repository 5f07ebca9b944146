/*
 * Looks up each view field of SeachPromptDetailActivity from a root view and stores it on the
 * activity; unbind clears those fields again. The one-argument constructor uses the activity's
 * window decor view as the root. unbind may run only once, and a second call throws.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class SeachPromptDetailActivity_ViewBinding implements Unbinder {
    private SeachPromptDetailActivity target;

    public SeachPromptDetailActivity_ViewBinding(SeachPromptDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SeachPromptDetailActivity_ViewBinding(SeachPromptDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, and its message names the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
        target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SeachPromptDetailActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.fakeStatusBar = null;
        target.btFinish = null;
        target.recyclerview = null;
        target.teTips = null;
        target.viewNullData = null;
    }
}
