/*
 * Connects an AISearchActivity to the views of its layout. The constructor looks up each view by
 * id in a root view and stores it in the matching activity field, and unbind clears those fields
 * again. A binder must be created after the layout is in place, and unbind may run only once,
 * because a second call throws.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AISearchActivity_ViewBinding implements Unbinder {
    private AISearchActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window.
     */
    public AISearchActivity_ViewBinding(AISearchActivity aISearchActivity) {
        this(aISearchActivity, aISearchActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field when its id is absent from the root.
     * findRequiredViewAsType also casts to the given class and fails if the view has another type.
     * A layout edit that drops or retypes one of these views therefore breaks binding here.
     */
    public AISearchActivity_ViewBinding(AISearchActivity aISearchActivity, View view) {
        this.target = aISearchActivity;
        // fakeStatusBar is looked up without a type, so it is stored as a plain View.
        aISearchActivity.fakeStatusBar = Utils.findRequiredView(view, R.id.fake_status_bar, "field 'fakeStatusBar'");
        aISearchActivity.btFinish = Utils.findRequiredViewAsType(view, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
        aISearchActivity.imgSearch = Utils.findRequiredViewAsType(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
        aISearchActivity.edtSousuo = Utils.findRequiredViewAsType(view, R.id.edt_sousuo, "field 'edtSousuo'", TextView.class);
        aISearchActivity.btName = Utils.findRequiredViewAsType(view, R.id.bt_name, "field 'btName'", TextView.class);
        aISearchActivity.imgName = Utils.findRequiredViewAsType(view, R.id.img_name, "field 'imgName'", ImageView.class);
        aISearchActivity.viewName = Utils.findRequiredViewAsType(view, R.id.view_name, "field 'viewName'", RelativeLayout.class);
        aISearchActivity.btPrice = Utils.findRequiredViewAsType(view, R.id.bt_price, "field 'btPrice'", TextView.class);
        aISearchActivity.imgPrice = Utils.findRequiredViewAsType(view, R.id.img_price, "field 'imgPrice'", ImageView.class);
        aISearchActivity.viewPrice = Utils.findRequiredViewAsType(view, R.id.view_price, "field 'viewPrice'", RelativeLayout.class);
        aISearchActivity.viewPaixu = Utils.findRequiredViewAsType(view, R.id.view_paixu, "field 'viewPaixu'", LinearLayout.class);
        aISearchActivity.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        aISearchActivity.smartrefresh = Utils.findRequiredViewAsType(view, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        aISearchActivity.teTips = Utils.findRequiredViewAsType(view, R.id.te_tips, "field 'teTips'", TextView.class);
        aISearchActivity.viewNullData = Utils.findRequiredViewAsType(view, R.id.view_null_data, "field 'viewNullData'", RelativeLayout.class);
        aISearchActivity.btSearchPrompt = Utils.findRequiredViewAsType(view, R.id.bt_search_prompt, "field 'btSearchPrompt'", RelativeLayout.class);
        aISearchActivity.btClass = Utils.findRequiredViewAsType(view, R.id.bt_class, "field 'btClass'", TextView.class);
        aISearchActivity.imgClass = Utils.findRequiredViewAsType(view, R.id.img_class, "field 'imgClass'", ImageView.class);
        aISearchActivity.viewClass = Utils.findRequiredViewAsType(view, R.id.view_class, "field 'viewClass'", RelativeLayout.class);
    }

    /**
     * Nulls target first, so a repeated call finds it empty and throws instead of clearing twice.
     * After this, the activity must not use any of these fields.
     */
    @Override
    public void unbind() {
        AISearchActivity aISearchActivity = this.target;
        if (aISearchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The constructor set no click listeners, so unbinding only has to drop the field
        // references.
        aISearchActivity.fakeStatusBar = null;
        aISearchActivity.btFinish = null;
        aISearchActivity.imgSearch = null;
        aISearchActivity.edtSousuo = null;
        aISearchActivity.btName = null;
        aISearchActivity.imgName = null;
        aISearchActivity.viewName = null;
        aISearchActivity.btPrice = null;
        aISearchActivity.imgPrice = null;
        aISearchActivity.viewPrice = null;
        aISearchActivity.viewPaixu = null;
        aISearchActivity.recyclerview = null;
        aISearchActivity.smartrefresh = null;
        aISearchActivity.teTips = null;
        aISearchActivity.viewNullData = null;
        aISearchActivity.btSearchPrompt = null;
        aISearchActivity.btClass = null;
        aISearchActivity.imgClass = null;
        aISearchActivity.viewClass = null;
    }
}
