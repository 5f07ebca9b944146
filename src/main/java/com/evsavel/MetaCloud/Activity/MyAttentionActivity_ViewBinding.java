/*
 * Fills MyAttentionActivity's six view fields from views found by id, covering the list, its
 * refresh layout and the empty-state panel, and nulls them on unbind. Unbind is single-use: it
 * clears the stored target before the fields, so calling it again throws IllegalStateException.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAttentionActivity_ViewBinding implements Unbinder {
    private MyAttentionActivity target;

    public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
        this.target = target;

        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.teTips = Utils.findRequiredViewAsType(source, R.id.te_tips, "field 'teTips'", TextView.class);
        target.viewNullData = Utils.findRequiredViewAsType(source, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
        // Each lookup fails if the id is absent or the view is not of the given class, and the
        // message names the field.
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyAttentionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.btFinish = null;
        target.recyclerview = null;
        target.teTips = null;
        target.viewNullData = null;
        target.smartrefresh = null;
    }
}
