/*
 * Fills AiFragment's six view fields from a root view through ButterKnife, and clears them again
 * on unbind. Each lookup throws if the id is missing from source or the view is of the wrong type,
 * and the field description string names the field in that message. A binding instance can be
 * unbound only once.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AiFragment_ViewBinding implements Unbinder {
    private AiFragment target;

    /**
     * fakeStatusBar is looked up as a plain View with no cast, and the other five are cast to
     * their declared types.
     */
    @UiThread
    public AiFragment_ViewBinding(AiFragment target, View source) {
        this.target = target;

        target.btMyRecord = Utils.findRequiredViewAsType(source, R.id.bt_my_record, "field 'btMyRecord'", RelativeLayout.class);
        target.btAiSearch = Utils.findRequiredViewAsType(source, R.id.bt_ai_search, "field 'btAiSearch'", RelativeLayout.class);
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.bt_create_prompt = Utils.findRequiredViewAsType(source, R.id.bt_create_prompt, "field 'bt_create_prompt'", RelativeLayout.class);
    }

    /**
     * Clears target before the fields, so a second call finds it null and throws instead of
     * running again. Nulling each field stops the fragment from holding views after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        AiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btMyRecord = null;
        target.btAiSearch = null;
        target.fakeStatusBar = null;
        target.recyclerview = null;
        target.smartrefresh = null;
        target.bt_create_prompt = null;
    }
}
