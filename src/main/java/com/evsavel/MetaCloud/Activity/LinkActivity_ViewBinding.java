/*
 * Binds the six view fields of LinkActivity to views found by id, and clears them again on unbind.
 * The single-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root view. The ButterKnife lookups throw when an id is missing or the view
 * has the wrong type, so a layout without one of these ids fails at bind time and not at first
 * use.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;
import com.lxj.xpopup.widget.LoadingView;
import com.tencent.smtt.sdk.WebView;

public class LinkActivity_ViewBinding implements Unbinder {
    private LinkActivity target;

    public LinkActivity_ViewBinding(LinkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LinkActivity_ViewBinding(LinkActivity target, View source) {
        this.target = target;

        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wvTask = Utils.findRequiredViewAsType(source, R.id.web, "field 'wvTask'", WebView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    }

    @Override
    public void unbind() {
        LinkActivity target = this.target;
        // unbind may run only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.btFinish = null;
        target.tvTitle = null;
        target.wvTask = null;
        target.tvTitle2 = null;
        target.loading = null;
    }
}
