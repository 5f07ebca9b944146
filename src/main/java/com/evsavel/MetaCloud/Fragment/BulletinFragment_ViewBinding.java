/*
 * Fills BulletinFragment's status bar spacer, sliding tab layout, view pager and search button
 * fields from a root view through ButterKnife, and sets them back to null on unbind. A missing id
 * or a view of the wrong type makes the constructor throw, and unbind works once per instance.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;

public class BulletinFragment_ViewBinding implements Unbinder {
    private BulletinFragment target;

    /**
     * Each description string names the field in the exception thrown when its view is missing.
     */
    @UiThread
    public BulletinFragment_ViewBinding(BulletinFragment target, View source) {
        this.target = target;

        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.btSeach = Utils.findRequiredViewAsType(source, R.id.bt_seach, "field 'btSeach'", ImageView.class);
    }

    /**
     * target is nulled first, so any repeated call throws IllegalStateException before touching
     * the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        BulletinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.tablayout = null;
        target.vp = null;
        target.btSeach = null;
    }
}
