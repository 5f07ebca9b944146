/*
 * Connects ArtPropertyActivity's annotated fields to views in its layout and releases them on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument form
 * searches a given root. Each lookup is required: ButterKnife's Utils throws if the id is missing
 * or the view has the wrong type, and the quoted field name is used in that message. unbind clears
 * the target link and sets every field to null, so the activity's null checks stop work after
 * teardown.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArtPropertyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private ArtPropertyActivity target;

    public ArtPropertyActivity_ViewBinding(ArtPropertyActivity target) {
        // Starting from the decor view covers the whole window, including the fake status bar
        // placed at the top.
        this(target, target.getWindow().getDecorView());
    }

    public ArtPropertyActivity_ViewBinding(ArtPropertyActivity target, View source) {
        this.target = target;

        // Bound as a plain View because it is only resized, with no type-specific calls.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", RelativeLayout.class);
        target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
        target.btAddAssets = Utils.findRequiredViewAsType(source, R.id.bt_add_assets, "field 'btAddAssets'", RelativeLayout.class);
        target.tvToadayPrice = Utils.findRequiredViewAsType(source, R.id.tv_toaday_price, "field 'tvToadayPrice'", TextView.class);
        target.tvTodayProfitAndLoss = Utils.findRequiredViewAsType(source, R.id.tv_today_profit_and_loss, "field 'tvTodayProfitAndLoss'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvTotalProfitAndLoss = Utils.findRequiredViewAsType(source, R.id.tv_total_profit_and_loss, "field 'tvTotalProfitAndLoss'", TextView.class);
        target.tvTotalcost = Utils.findRequiredViewAsType(source, R.id.tv_totalcost, "field 'tvTotalcost'", TextView.class);
        target.tvTotalart = Utils.findRequiredViewAsType(source, R.id.tv_totalart, "field 'tvTotalart'", TextView.class);
        target.viewMarketValue = Utils.findRequiredViewAsType(source, R.id.view_market_value, "field 'viewMarketValue'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewMarketPlatform = Utils.findRequiredViewAsType(source, R.id.view_market_platform, "field 'viewMarketPlatform'", RelativeLayout.class);
        // The pager must be a ConsecutiveViewPager so that it can scroll together with the
        // ConsecutiveScrollerLayout.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ConsecutiveViewPager.class);
        target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ArtPropertyActivity target = this.target;
        // A second unbind fails at once and does not silently touch the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released and makes the activity's asynchronous
        // callbacks skip UI updates.
        target.fakeStatusBar = null;
        target.btFinish = null;
        target.tvTotalprice = null;
        target.btAddAssets = null;
        target.tvToadayPrice = null;
        target.tvTodayProfitAndLoss = null;
        target.tvTotalPrice = null;
        target.tvTotalProfitAndLoss = null;
        target.tvTotalcost = null;
        target.tvTotalart = null;
        target.viewMarketValue = null;
        target.tablayout = null;
        target.viewMarketPlatform = null;
        target.vp = null;
        target.scrollerLayout = null;
        target.smartrefresh = null;
    }
}
