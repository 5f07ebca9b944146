/*
 * Wires the views of a home market fragment's layout into its fields and routes four of those
 * views' clicks to the fragment. The constructor looks up every required view in the source
 * hierarchy, casts each one to its declared type and stores it on the target. The four clickable
 * views are also kept here so that their listeners can be removed later. unbind reverses all of
 * this: it clears the target's view fields, detaches the listeners and drops the references. It
 * may be called only once.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.widget.ThreeColorIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeMarketFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses a null value here to detect a
   * second call.
   */
  private HomeMarketFragment target;

  /**
   * The four clicked views are held so unbind can detach their listeners after the target's fields
   * are already cleared.
   */
  private View btMoreView;

  private View btDegreeOfHeatView;

  private View btRealTimePriceView;

  private View btIncreaseView;

  public HomeMarketFragment_ViewBinding(final HomeMarketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has the wrong type; the description string names the field in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_market, "field 'tablayout'", SlidingTabLayout.class);
    View view;
    // Looked up once as a plain View so the same instance can be cast into the field and also
    // given a listener; the description names both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.bt_more, "field 'btMore' and method 'onClick'");
    target.btMore = Utils.castView(view, R.id.bt_more, "field 'btMore'", ImageView.class);
    btMoreView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward the clicked view to the same target.onClick, so that handler
        // receives the view that fired.
        target.onClick(p0);
      }
    });
    target.tvIndicatorZ = Utils.findRequiredViewAsType(source, R.id.tv_indicator_z, "field 'tvIndicatorZ'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ThreeColorIndicator.class);
    target.tvIndicatorD = Utils.findRequiredViewAsType(source, R.id.tv_indicator_d, "field 'tvIndicatorD'", TextView.class);
    target.tvRedu = Utils.findRequiredViewAsType(source, R.id.tv_redu, "field 'tvRedu'", TextView.class);
    target.imgRedu = Utils.findRequiredViewAsType(source, R.id.img_redu, "field 'imgRedu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_degree_of_heat, "field 'btDegreeOfHeat' and method 'onClick'");
    target.btDegreeOfHeat = Utils.castView(view, R.id.bt_degree_of_heat, "field 'btDegreeOfHeat'", RelativeLayout.class);
    btDegreeOfHeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_real_time_price, "field 'btRealTimePrice' and method 'onClick'");
    target.btRealTimePrice = Utils.castView(view, R.id.bt_real_time_price, "field 'btRealTimePrice'", RelativeLayout.class);
    btRealTimePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhangfu = Utils.findRequiredViewAsType(source, R.id.tv_zhangfu, "field 'tvZhangfu'", TextView.class);
    target.imgZhangfu = Utils.findRequiredViewAsType(source, R.id.img_zhangfu, "field 'imgZhangfu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_increase, "field 'btIncrease' and method 'onClick'");
    target.btIncrease = Utils.castView(view, R.id.bt_increase, "field 'btIncrease'", RelativeLayout.class);
    btIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_market, "field 'vp'", ConsecutiveViewPager.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is nulled before any clearing, so a repeated
    // unbind throws instead of touching cleared fields.
    HomeMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer references the old view hierarchy.
    target.banner = null;
    target.tablayout = null;
    target.btMore = null;
    target.tvIndicatorZ = null;
    target.indicator = null;
    target.tvIndicatorD = null;
    target.tvRedu = null;
    target.imgRedu = null;
    target.btDegreeOfHeat = null;
    target.tvJiage = null;
    target.imgPrice = null;
    target.btRealTimePrice = null;
    target.tvZhangfu = null;
    target.imgZhangfu = null;
    target.btIncrease = null;
    target.vp = null;
    target.scrollerLayout = null;
    target.refreshLayout = null;

    // The listeners are removed because the anonymous listener classes hold the target. After this
    // the views no longer reach the fragment.
    btMoreView.setOnClickListener(null);
    btMoreView = null;
    btDegreeOfHeatView.setOnClickListener(null);
    btDegreeOfHeatView = null;
    btRealTimePriceView.setOnClickListener(null);
    btRealTimePriceView = null;
    btIncreaseView.setOnClickListener(null);
    btIncreaseView = null;
  }
}
