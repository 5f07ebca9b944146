/*
 * Shows the user's art asset summary above a two-tab pager of holding and sold-history fragments,
 * with pull-to-refresh and load-more around both. fillData builds the tabs and then calls
 * initArtasset, which fetches totals and fills the summary views with amounts, percentages and
 * colors. Pull-to-refresh, load-more and matching EventBus events are passed to the fragment at
 * mposition, which the page listener keeps in step with the selected tab. Scrolling fades the
 * status bar from transparent to the theme color over the first 200dp.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Adapter.NewsFlashPagerAdapter;
import com.evsavel.MetaCloud.Api.GetetartassetApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.ArtassetBean;
import com.evsavel.MetaCloud.Bean.GlobalSetBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Fragment.HistorySoldFragment;
import com.evsavel.MetaCloud.Fragment.HoldingFragment;
import com.evsavel.MetaCloud.Manager.GlobalSettingsBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.DensityUtil;
import com.evtalia.mall.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The bound view fields below are filled by ArtPropertyActivity_ViewBinding and set to null by its
 * unbind, which is why the asynchronous callbacks check views for null before using them.
 */
public class ArtPropertyActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.bt_add_assets)
    RelativeLayout btAddAssets;
    @BindView(R.id.tv_toaday_price)
    TextView tvToadayPrice;
    @BindView(R.id.tv_today_profit_and_loss)
    TextView tvTodayProfitAndLoss;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_profit_and_loss)
    TextView tvTotalProfitAndLoss;
    @BindView(R.id.tv_totalcost)
    TextView tvTotalcost;
    @BindView(R.id.tv_totalart)
    TextView tvTotalart;
    @BindView(R.id.view_market_value)
    LinearLayout viewMarketValue;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_market_platform)
    RelativeLayout viewMarketPlatform;
    @BindView(R.id.vp)
    ConsecutiveViewPager vp;
    @BindView(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private NewsFlashPagerAdapter mAdapter;
    /**
     * Filled in fillData from titls, so tab i shows titls[i] over mFragments[i].
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Two titles, in the same order as the two fragments added in fillData: holding first, sold
     * history second.
     */
    private String[] titls = {"持仓", "历史售出"};
    /**
     * One instance is reused for every load: initArtasset sets its token and userid before each
     * request, and onSuccess reads the result from its artassetBean field.
     */
    private GetetartassetApi getetartassetApi = new GetetartassetApi();
    private GlobalSetBean personalInformationBean;
    /**
     * Index of the selected page, updated by onPageSelected; it starts at 0, matching
     * setCurrentItem(0). Refresh, load-more and events use it to pick the fragment, and the casts
     * assume 0 is the HoldingFragment.
     */
    private int mposition;


    /**
     * 子类可以实现此方法，维护自己的View
     *
     * @param dataDTO 用户信息bean
     */
    @Override
    public void initView(UserInfoBean.DataDTO dataDTO) {
        // Sizes the placeholder view to the real status bar height so the content starts below the
        // bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // The check stops a second registration of this subscriber if initView runs more than
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 根据滚动距离渐变状态栏颜色
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            // These fields live in the anonymous listener, so the last position carries over
            // between scroll events.
            int lastScrollY = 0;
            int h = DensityUtil.dp2px(ArtPropertyActivity.this, 200.0F);
            int color = ContextCompat.getColor(ArtPropertyActivity.this, R.color.white) & 0x00ffffff;
            int color2 = ContextCompat.getColor(ArtPropertyActivity.this, R.color.theme) & 0x00ffffff;

            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
                // Recolors while the previous or the current position is inside the fade range.
                // Past h the bar keeps its last color. After scrolling back up, the first event
                // below h recolors it too.
                if (lastScrollY < h || scrollY < h) {
                    // Clamps to h so alpha never goes above 255.
                    scrollY = Math.min(h, scrollY);
                    if (scrollY > h) {
                        scrollY = h;
                    }
                    // At the top, or on overscroll to a negative value, the bar goes fully
                    // transparent.
                    if (scrollY <= 0) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
                    } else {
                        // Multiplication and division bind tighter than the shift, so alpha is
                        // scrollY*255/h. For example, if h is 600 pixels and scrollY is 300, alpha
                        // is 127, about half-opaque theme color.
                        getWindow().setStatusBarColor(scrollY * 255 / this.h << 24 | color2);
                    }
                }
                lastScrollY = scrollY;
            }
        });

        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // Passes the footer's offset to the scroller layout as its sticky offset.
                if (smartrefresh != null) {
                    scrollerLayout.setStickyOffset(offset);
                }
            }
        });

        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The list is empty until fillData runs, so refresh or load-more before then skips
                // the fragments.
                if (mFragments.size() > 0) {
                    if (mposition == 0) {
                        ((HoldingFragment) mFragments.get(mposition)).onLoadMore(smartrefresh);
                    } else {
                         ((HistorySoldFragment) mFragments.get(mposition)).onLoadMore(smartrefresh);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mFragments.size() > 0) {
                    if (mposition == 0) {
                        ((HoldingFragment) mFragments.get(mposition)).onRefresh(smartrefresh);
                    } else {
                         ((HistorySoldFragment) mFragments.get(mposition)).onRefresh(smartrefresh);
                    }
                }
                // A refresh also reloads the summary totals, whichever tab is selected; onSuccess
                // there ends the refresh animation.
                initArtasset();
            }
        });


    }

    /**
     * 填充数据
     *
     * @param dataDTO 用户信息bean
     */
    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {
        // The global settings bean supplies the Android state and version checked below.
        personalInformationBean = GlobalSettingsBeanManager.getInstance().getPersonalInformationBean();
        for (int i = 0; i < titls.length; i++) {
            mTitles.add(titls[i]);
        }
        // Order matters: index 0 must be HoldingFragment and index 1 HistorySoldFragment, because
        // the casts elsewhere depend on mposition.
        mFragments.add(HoldingFragment.newInstance("", ""));
        mFragments.add(HistorySoldFragment.newInstance("", ""));

        mAdapter = new NewsFlashPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        if (vp != null) {
            vp.setAdapter(mAdapter);
            tablayout.setViewPager(vp);
            tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {

                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // This is the only place mposition changes, so tab taps work through the
                    // pager's page change as well.
                    mposition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Selects the first tab and page at start, in line with mposition's starting value of
            // 0.
            tablayout.setCurrentTab(0);
            vp.setCurrentItem(0);
            // The market sections and the pager are hidden only when the Android state is 4 and
            // the configured Android version equals this app's version name. Any other state, or a
            // different version, shows them.
            if (personalInformationBean.getData().getAndroidstate() != 4) {
                viewMarketPlatform.setVisibility(View.VISIBLE);
                viewMarketValue.setVisibility(View.VISIBLE);
                vp.setVisibility(View.VISIBLE);
            } else {
                if (personalInformationBean.getData().getAndroidversion().equals(SystemUtil.getVersionName(MyApp.getApplication())))
                {
                    viewMarketPlatform.setVisibility(View.GONE);
                    viewMarketValue.setVisibility(View.GONE);
                    vp.setVisibility(View.GONE);
                } else {
                    viewMarketPlatform.setVisibility(View.VISIBLE);
                    viewMarketValue.setVisibility(View.VISIBLE);
                    vp.setVisibility(View.VISIBLE);
                }
            }

        }

        // Runs even when vp is null, so the summary totals load whether or not the tabs were set
        // up.
        initArtasset();
    }

    /**
     * 获取资产信息
     */
    private void initArtasset() {
        // The token and id come from mUser each time, so a new call uses the current user's
        // values.
        getetartassetApi.token = mUser.getToken();
        getetartassetApi.userid = mUser.getId();
        getetartassetApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // Ends the refresh animation on success whether the load came from a pull or from
                // fillData.
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                }
                ArtassetBean artassetBean = getetartassetApi.artassetBean;
                // After unbind has set the fields to null, a late response only ends the refresh
                // and leaves the views alone.
                if (tvTotalart != null) {
                    tvTotalart.setText(utils.getDoubleString(artassetBean.getData().getTotalart()));
                    tvTotalcost.setText(utils.getDoubleString(artassetBean.getData().getTotalcost()));
                    tvTotalprice.setText(utils.getDoubleString(artassetBean.getData().getTotalprice()));
                    artassetBean.getData().getYesterdaytotalprice();
                    // Daily change as a fraction of yesterday's value. Total 110 and yesterday 100
                    // give 0.1, shown as 10 with a percent sign. A zero denominator gives Infinity
                    // or NaN in double arithmetic instead of throwing. Infinity is turned into NaN,
                    // which fails both comparisons below and falls into the neutral branch.
                    double tp = (artassetBean.getData().getTotalprice() - artassetBean.getData().getYesterdaytotalprice()) / artassetBean.getData().getYesterdaytotalprice();
                    if (Double.isInfinite(tp)) {
                        tp = Double.NaN;
                    }
                    // Total return on cost. With price 150 and cost 100 it is 0.5, shown as 50
                    // with a percent sign. Zero cost is turned into NaN in the same way as tp.
                    double  tototalp= (artassetBean.getData().getTotalprice() - artassetBean.getData().getTotalcost()) / artassetBean.getData().getTotalcost();
                    if (Double.isInfinite(tototalp)) {
                        tototalp = Double.NaN;
                    }
                    // Both percent texts are set first; the neutral branches below overwrite them
                    // with an empty string.
                    tvTodayProfitAndLoss.setText(utils.getDoubleString(tp * 100)+ "%");
                    tvTotalProfitAndLoss.setText(utils.getDoubleString(tototalp*100)+ "%");
                    // A rise shows the absolute change in colorIncreaseRed and a fall shows it in
                    // colorIncreaseGreen. A zero change or NaN shows "-" with no percent, in
                    // color245.
                    if (tp * 100 > 0) {
                        tvToadayPrice.setText(utils.getDoubleString(artassetBean.getData().getTotalprice() - artassetBean.getData().getYesterdaytotalprice()));
                        tvTodayProfitAndLoss.setTextColor(getResources().getColor(R.color.colorIncreaseRed));
                        tvToadayPrice.setTextColor(getResources().getColor(R.color.colorIncreaseRed));
                     } else if (tp * 100 < 0) {
                        tvToadayPrice.setText(utils.getDoubleString(artassetBean.getData().getTotalprice() - artassetBean.getData().getYesterdaytotalprice()));
                        tvTodayProfitAndLoss.setTextColor(getResources().getColor(R.color.colorIncreaseGreen));
                        tvToadayPrice.setTextColor(getResources().getColor(R.color.colorIncreaseGreen));
                     }else {
                        tvToadayPrice.setText("-");
                        tvTodayProfitAndLoss.setText("");
                        tvTodayProfitAndLoss.setTextColor(getResources().getColor(R.color.color245));
                        tvToadayPrice.setTextColor(getResources().getColor(R.color.color245));
                    }

                    // Same three-way split as the daily figures, using price minus cost for the
                    // amount.
                    if ( tototalp * 100 > 0) {
                        tvTotalPrice.setText(utils.getDoubleString(artassetBean.getData().getTotalprice() - artassetBean.getData().getTotalcost()));
                        tvTotalProfitAndLoss.setTextColor(getResources().getColor(R.color.colorIncreaseRed));
                        tvTotalPrice.setTextColor(getResources().getColor(R.color.colorIncreaseRed));
                     } else if ( tototalp * 100 < 0) {
                        tvTotalPrice.setText(utils.getDoubleString(artassetBean.getData().getTotalprice() - artassetBean.getData().getTotalcost()));
                        tvTotalProfitAndLoss.setTextColor(getResources().getColor(R.color.colorIncreaseGreen));
                        tvTotalPrice.setTextColor(getResources().getColor(R.color.colorIncreaseGreen));
                     }else {
                        tvTotalPrice.setText("-");
                        tvTotalProfitAndLoss.setText("");
                        tvTotalProfitAndLoss.setTextColor(getResources().getColor(R.color.color245));
                        tvTotalPrice.setTextColor(getResources().getColor(R.color.color245));
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onBefore() {

            }
        });
    }


    /**
     * 设置监听
     */
    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btAddAssets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops rapid repeat taps, so one burst opens the add-assets
                // screen only once.
                if (!utils.isFastDoubleClick())
                    RouterUtils.openHomeAssetsActivity(ArtPropertyActivity.this);
            }
        });

    }


    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        int code = event.getCode();
        // EventConfig.AddAssets and code 6 share one branch: reload the totals and, on the holding
        // tab, refresh that list. On the history tab only the totals reload.
        switch (code) {
            case EventConfig.AddAssets:
            case 6:
                initArtasset();
                if (mFragments.size() > 0) {
                    if (mposition == 0) {
                        ((HoldingFragment) mFragments.get(mposition)).onRefresh(smartrefresh);
                    } else {
                        HistorySoldFragment fragment = ((HistorySoldFragment) mFragments.get(mposition));
                    }
                }
                break;
            default:
        }
    }

    /**
     * 产生presenter
     */
    @Override
    public void initPresenter() {

    }

    /**
     * 设置页面的布局文件ID
     *
     * @return 布局文件ID
     */
    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above, or binding fails when the screen opens.
        return R.layout.activity_art_property;
    }




}
