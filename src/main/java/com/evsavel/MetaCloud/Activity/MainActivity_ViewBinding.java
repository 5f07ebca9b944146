/*
 * Binds MainActivity's view pager and tab layout fields to views found by id, and clears them
 * again on unbind. Unbind works once per binding: it drops the stored target first, so a second
 * call throws.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.evtalia.mall.widget.CommonTabLayout;
import com.evtalia.mall.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the activity window's decor view, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'mViewPager'", CustomViewPager.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tableLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tableLayout = null;
    }
}
