/*
 * Connects CollectListActivity's annotated view fields to views found by id, and clears them again
 * on unbind. Every lookup is required, so a missing id or a wrong view type throws an error that
 * names the field. unbind can succeed only once.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class CollectListActivity_ViewBinding implements Unbinder {
    private CollectListActivity target;

    public CollectListActivity_ViewBinding(CollectListActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // screen.
        this(target, target.getWindow().getDecorView());
    }

    public CollectListActivity_ViewBinding(CollectListActivity target, View source) {
        this.target = target;

        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
        target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CollectListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call throws instead of
        // clearing them again.
        this.target = null;

        target.fakeStatusBar = null;
        target.btFinish = null;
        target.recyclerview = null;
        target.teTips = null;
        target.viewNullData = null;
    }
}
