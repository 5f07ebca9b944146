/*
 * Builds the market home screen: a banner carousel, a rise/drop ratio indicator, sort buttons and
 * a tab pager of market pages. It fills these from two API calls. initView registers for EventBus
 * events and measures the tab and banner heights. fillData reads the current user and starts both
 * requests; initBanner and initTab use the token from mUser, which fillData sets before calling
 * them. Page 0 of the pager is an OptionalFragment and each later page is a HomeItemFragment.
 * Refresh, load-more and sort clicks are sent to the page at mposition, with a cast chosen by that
 * index. EventBus events update the indicator or rebuild the tabs.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evsavel.MetaCloud.Adapter.MyPagerAdapter;
import com.evsavel.MetaCloud.Api.BannerApi;
import com.evsavel.MetaCloud.Api.GetmerchantsApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.BannerBean;
import com.evsavel.MetaCloud.Bean.MerchantsBean;
import com.evsavel.MetaCloud.Bean.SortBean;
import com.evsavel.MetaCloud.Dialog.MerchantDialog;
import com.evsavel.MetaCloud.GreenDaoUtils.SortBeanController;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.widget.ThreeColorIndicator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.evtalia.mall.api.OnRequestListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMarketFragment extends BaseFragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private BannerApi bannerApi = new BannerApi();
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    ThreeColorIndicator indicator;
    @BindView(R.id.tv_indicator_d)
    TextView tvIndicatorD;
    @BindView(R.id.tv_indicator_z)
    TextView tvIndicatorZ;
    @BindView(R.id.bt_real_time_price)
    RelativeLayout btRealTimePrice;
    @BindView(R.id.bt_increase)
    RelativeLayout btIncrease;
    @BindView(R.id.bt_degree_of_heat)
    RelativeLayout btDegreeOfHeat;
    @BindView(R.id.bt_more)
    ImageView btMore;
    @BindView(R.id.tablayout_market)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_market)
    ConsecutiveViewPager vp;
    /**
     * Banner page index saved in onPause and restored in onResume, so autoplay picks up on the
     * same slide instead of restarting.
     */
    private int currentItem;

    private MyPagerAdapter mAdapter;
    private GetmerchantsApi getmerchantsApi = new GetmerchantsApi();
    /**
     * mTitles and mFragments are parallel lists, so index i of each describes the same pager page.
     * The casts in the refresh, load-more and click code depend on index 0 being the
     * OptionalFragment.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Rows read from local storage in initTab. When it holds any rows, they decide the category
     * tabs in place of the server's merchant list.
     */
    private List<SortBean> mtoplist;
    private SortBeanController instance;
    private List<String> idlist = new ArrayList<>();
    private OptionalFragment optionalfragment;
    private HomeItemFragment homeItemFragment;
    /**
     * Index of the page on screen. Both the tab-select and page-change listeners update it, and
     * every routing decision in this class reads it.
     */
    private int mposition;
    /**
     * Toggle state for the price, rise and heat sort buttons. False means the next click sorts
     * "desc". Tab and page changes reset all three to false.
     */
    private boolean isPrice, isZhangfu, isRede;
    private int statusBarHeight;
    private int height;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.img_zhangfu)
    ImageView imgZhangfu;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.tv_zhangfu)
    TextView tvZhangfu;
    @BindView(R.id.img_redu)
    ImageView imgRedu;
    @BindView(R.id.tv_redu)
    TextView tvRedu;

    public static HomeMarketFragment newInstance(String param1, String param2) {
        HomeMarketFragment fragment = new HomeMarketFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_market;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initPresenter() {


        // Passes the footer's drag offset to the scroller as its sticky offset, so sticky children
        // move with the load-more footer while it is pulled.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                if (refreshLayout != null) {

                    scrollerLayout.setStickyOffset(offset);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No pages exist until initTab's request succeeds. Finishing at once stops the
                // loading footer without indexing an empty list.
                if (mFragments.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The same refreshLayout is handed to the current page, so that page's own method
                // handles the load.
                if (mposition == 0) {
                    ((OptionalFragment) mFragments.get(mposition)).onLoadMore(refreshLayout);
                } else {
                    ((HomeItemFragment) mFragments.get(mposition)).onLoadMore(refreshLayout);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always reloads the banner, even when no pages exist yet. Page
                // data is then refreshed only for the page on screen.
                initBanner();
                if (mFragments.isEmpty()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                if (mposition == 0) {
                    ((OptionalFragment) mFragments.get(mposition)).onRefresh(refreshLayout);
                } else {
                    ((HomeItemFragment) mFragments.get(mposition)).onRefresh(refreshLayout);
                }

            }
        });

    }

    @Override
    protected void initView() {
        // The check stops a second register call if initView runs again on the same instance,
        // which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Source of the stored SortBean rows that initTab reads.
        instance = SortBeanController.getInstance(getActivity());


        ViewTreeObserver vto = tablayout.getViewTreeObserver();
        ViewTreeObserver vto1 = banner.getViewTreeObserver();

        // The listener removes itself on its first layout pass, so the tab height is recorded
        // once, from the first measured layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tablayout != null) {
                    ViewTreeObserver obs = tablayout.getViewTreeObserver();
                    obs.removeGlobalOnLayoutListener(this);
                    tabheight = tablayout.getMeasuredHeight();
                }
            }
        });

        // Same one-shot measurement for the banner height.
        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (banner != null) {
                    ViewTreeObserver obs = banner.getViewTreeObserver();
                    obs.removeGlobalOnLayoutListener(this);
                    bannerheight = banner.getMeasuredHeight();
                }
            }
        });

    }

    /**
     * Filled by the two layout listeners in initView. Both stay 0 until the first layout pass has
     * run.
     */
    private int tabheight, bannerheight;

    @Override
    protected void fillData() {
        mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        // Pins sticky content below the tabs and banner. For example, a 120 px tab bar and a 360
        // px banner give an offset of 480. If layout has not run yet, the offset is 0.
        scrollerLayout.setStickyOffset(tabheight + bannerheight);
        initBanner();
        initTab();
    }

    private void initTab() {
        // Requests page "0" with eight entries per page, using the user's token.
        getmerchantsApi.token = mUser.getToken();
        getmerchantsApi.page = "0";
        getmerchantsApi.pagesize = "8";
        getmerchantsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }


            @Override
            public void onSuccess() {
                // On a rebuild, such as after a MarketDismiss event, the old adapter's
                // setNewFragment runs while mFragments still holds the previous pages. Only then
                // are both lists cleared.
                if (mAdapter != null)
                    mAdapter.setNewFragment();
                mTitles.clear();
                mFragments.clear();
                // The first page is fixed, whatever category data follows.
                mTitles.add("自选");
                mFragments.add(OptionalFragment.newInstance("", ""));

                // Stored rows take priority. Each row adds a tab from its name and a
                // HomeItemFragment created with its id. For example, three stored rows give four
                // pages. With no stored rows, the server's merchant data is used in the same way.
                mtoplist = instance.searchAll();
                if (mtoplist.size() > 0) {
                    for (int i = 0; i < mtoplist.size(); i++) {
                        mTitles.add(mtoplist.get(i).getName());
                        mFragments.add(HomeItemFragment.newInstance(mtoplist.get(i).getId(), ""));
                    }
                } else {
                    for (int i = 0; i < getmerchantsApi.merchantsBean.getData().size(); i++) {

                        mTitles.add(getmerchantsApi.merchantsBean.getData().get(i).getName());
                        mFragments.add(HomeItemFragment.newInstance(getmerchantsApi.merchantsBean.getData().get(i).getId(), ""));
                    }
                }

                // The adapter wraps the same list objects this class keeps, so later clears and
                // additions reach what it holds.
                mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);

                // The response can arrive after the views are gone. In that case the adapter is
                // built but not attached, and no listeners are set.
                if (vp != null && tablayout != null) {
                    vp.setAdapter(mAdapter);
                    tablayout.setViewPager(vp);
                    // A tab selection resets the sort bar: every icon goes back to neutral, every
                    // label to grey color153, and every toggle to false. A new page therefore
                    // starts its sorting at "desc".
                    tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            mposition = position;
                            imgZhangfu.setImageResource(R.mipmap.img_increase);
                            imgPrice.setImageResource(R.mipmap.img_increase);
                            imgRedu.setImageResource(R.mipmap.img_increase);
                            tvJiage.setTextColor(getActivity().getResources().getColor(R.color.color153));
                            tvZhangfu.setTextColor(getActivity().getResources().getColor(R.color.color153));
                            tvRedu.setTextColor(getActivity().getResources().getColor(R.color.color153));
                            isRede = false;
                            isPrice = false;
                            isZhangfu = false;
                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });


                    // Swipes do not pass through the tab listener, so this listener repeats the
                    // same reset and keeps mposition in step with the visible page.
                    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            mposition = position;

                            tvJiage.setTextColor(getActivity().getResources().getColor(R.color.color153));
                            tvZhangfu.setTextColor(getActivity().getResources().getColor(R.color.color153));
                            tvRedu.setTextColor(getActivity().getResources().getColor(R.color.color153));
                            imgZhangfu.setImageResource(R.mipmap.img_increase);
                            imgPrice.setImageResource(R.mipmap.img_increase);
                            imgRedu.setImageResource(R.mipmap.img_increase);
                            isRede = false;
                            isPrice = false;
                            isZhangfu = false;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Opens index 1, the first category page, rather than the fixed first page.
                    tablayout.setCurrentTab(1);
                    vp.setCurrentItem(1);
                }
            }

            @Override
            public void onNetWorkError() {

            }
        });

    }

    private void initBanner() {
        bannerApi.token = mUser.getToken();
        bannerApi.site = 2;
        bannerApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }


            @Override
            public void onSuccess() {

                // The list from the response feeds the adapter. The click handler below reads
                // bannerApi.bannerBean again by position, so it relies on that field still holding
                // the list on screen.
                List<BannerBean.DataDTO> mListData = bannerApi.bannerBean.getData();
                if (banner != null) {
                    banner.setAdapter(new BannerImageAdapter<BannerBean.DataDTO>(mListData) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerBean.DataDTO data, int position, int size) {

                            // The default square image shows while a slide loads and replaces any
                            // slide that fails to load.
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.icon_default_square_image)//图片加载出来前，显示的图片
                                    .error(R.mipmap.icon_default_square_image);//图片加载失败后，显示的图片

                            Glide.with(holder.itemView)
                                    .load(data.getImagepath())
                                    .centerCrop()
                                    .dontAnimate()
                                    .apply(options)
                                    .into(holder.imageView);
                        }
                    }).setIndicator(new CircleIndicator(getActivity()));
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Jump type 1 opens a link screen using the item's title and jumppath.
                            // Any other value, including 2, takes no action here.
                            if (bannerApi.bannerBean.getData().get(position).getJumptype() == 1) {
                                RouterUtils.openLinkActivity(getActivity(), bannerApi.bannerBean.getData().get(position).getTitle(), bannerApi.bannerBean.getData().get(position).getJumppath(), "");
                            } else if (bannerApi.bannerBean.getData().get(position).getJumptype() == 2) {

                            }
                        }
                    });


                }

            }

            @Override
            public void onNetWorkError() {

            }
        });


    }


    @Override
    protected void bindEven() {

    }

    @Override
    public void onResume() {
        if (banner != null) {
            banner.setCurrentItem(currentItem);
            banner.start();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (banner != null) {
            // Saves the slide index so onResume can return to it.
            currentItem = banner.getCurrentItem();
        }
        super.onPause();
    }

    /**
     * Last values from a differprice event. Each defaults to 0 when its key is missing. The flat
     * count is stored but does not enter the ratio arithmetic.
     */
    private Object rise, nothing, drop, size;

    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        switch (event.getCode()) {
            case EventConfig.differprice:
                // The event data must be a Map with the keys read below. Values go through
                // String.valueOf and Float.parseFloat, so Integers, Doubles or numeric strings all
                // work.
                Map<String, Object> map = (Map<String, Object>) event.getData();
                if (map.get("rise") != null) {
                    rise = map.get("rise");
                } else {
                    rise = 0;
                }
                if (map.get("nothing") != null) {
                    nothing = map.get("nothing");
                } else {
                    nothing = 0;
                }
                if (map.get("drop") != null) {
                    drop = map.get("drop");
                } else {
                    drop = 0;
                }
                if (map.get("size") != null) {
                    size = map.get("size");
                } else {
                    size = 0;
                }

                // Shares of the total: rise 30, drop 12 and size 50 give 0.6 and 0.24. If size is
                // 0, the float division gives Infinity or NaN.
                float risef = Float.parseFloat(String.valueOf(rise)) / Float.parseFloat(String.valueOf(size));
                float dropf = Float.parseFloat(String.valueOf(drop)) / Float.parseFloat(String.valueOf(size));
                // Casting to int truncates, so 0.6 becomes 60 and one third becomes 33. An
                // Infinity share becomes Integer.MAX_VALUE and a NaN share becomes 0.
                int riseInt = (int) (risef * 100);
                int dropInt = (int) (dropf * 100);
                indicator.setFirstRange(riseInt);
                // The middle range is whatever rise and drop leave out of 100. With 60 and 24 it
                // is 16, so the segments always add up to 100.
                indicator.setSecondRange((100 - riseInt) - dropInt);
                // The labels show the raw counts, not the percentages.
                tvIndicatorZ.setText("涨 " + rise);
                tvIndicatorD.setText("跌 " + drop);

                break;
            // Rebuilds the pager by running initTab again, which reloads merchants and re-reads
            // the stored category rows.
            case EventConfig.MarketDismiss:
                //分类改变
                initTab();
                break;
        }


    }

    @OnClick({R.id.bt_degree_of_heat, R.id.bt_real_time_price, R.id.bt_increase, R.id.bt_more})
    public void onClick(View view) {
        // The three sort buttons need a current page, so they do nothing before the pager exists.
        // The more button only opens the merchant dialog, so it passes this guard.
        if (view.getId() != R.id.bt_more && mFragments.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_more:
                // The popup has dragging turned off. Its callbacks only defer to the defaults.
                XPopup.Builder builder = new XPopup.Builder(getActivity())
                        .enableDrag(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                super.onShow(popupView);
                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);

                            }
                        });
                // The dialog receives the full merchant list from the last successful initTab
                // response.
                builder.asCustom(new MerchantDialog(getActivity(), getmerchantsApi.merchantsBean.getData())).show();
                break;

            case R.id.bt_real_time_price:
                // Highlights the price label in color245, greys the other two labels and resets
                // their icons. Each click flips isPrice: first "desc" with icon img_increase_j,
                // then "aec" with img_increase_s, and so on. Only this button's flag changes, so
                // the other buttons keep their own toggle position.
                tvJiage.setTextColor(getActivity().getResources().getColor(R.color.color245));
                tvZhangfu.setTextColor(getActivity().getResources().getColor(R.color.color153));
                tvRedu.setTextColor(getActivity().getResources().getColor(R.color.color153));
                imgZhangfu.setImageResource(R.mipmap.img_increase);
                imgRedu.setImageResource(R.mipmap.img_increase);
                // Index 0 is the OptionalFragment and any other index is a HomeItemFragment. The
                // cast follows that layout before the sort is sent to the page.
                if (mposition == 0) {
                    optionalfragment = (OptionalFragment) mFragments.get(mposition);
                    if (!isPrice) {
                        isPrice = true;
                        imgPrice.setImageResource(R.mipmap.img_increase_j);
                        optionalfragment.onPriceSort("desc");
                    } else {
                        isPrice = false;
                        imgPrice.setImageResource(R.mipmap.img_increase_s);
                        optionalfragment.onPriceSort("aec");
                    }
                } else {
                    homeItemFragment = (HomeItemFragment) mFragments.get(mposition);
                    if (!isPrice) {
                        isPrice = true;
                        imgPrice.setImageResource(R.mipmap.img_increase_j);
                        homeItemFragment.onPriceSort("desc");
                    } else {
                        isPrice = false;
                        imgPrice.setImageResource(R.mipmap.img_increase_s);
                        homeItemFragment.onPriceSort("aec");
                    }
                }

                break;
            // Same toggle scheme as the price button, driven by isZhangfu and sent to
            // onIncreaseSort. Only the rise label is highlighted.
            case R.id.bt_increase:
                tvJiage.setTextColor(getActivity().getResources().getColor(R.color.color153));
                tvZhangfu.setTextColor(getActivity().getResources().getColor(R.color.color245));
                tvRedu.setTextColor(getActivity().getResources().getColor(R.color.color153));
                imgRedu.setImageResource(R.mipmap.img_increase);
                imgPrice.setImageResource(R.mipmap.img_increase);
                // Picks the page type by index before sending the sort order, as in the price
                // case.
                if (mposition == 0) {
                    optionalfragment = (OptionalFragment) mFragments.get(mposition);
                    if (!isZhangfu) {
                        isZhangfu = true;
                        imgZhangfu.setImageResource(R.mipmap.img_increase_j);
                        optionalfragment.onIncreaseSort("desc");
                    } else {
                        isZhangfu = false;
                        imgZhangfu.setImageResource(R.mipmap.img_increase_s);
                        optionalfragment.onIncreaseSort("aec");
                    }
                } else {
                    homeItemFragment = (HomeItemFragment) mFragments.get(mposition);
                    if (!isZhangfu) {
                        isZhangfu = true;
                        imgZhangfu.setImageResource(R.mipmap.img_increase_j);
                        homeItemFragment.onIncreaseSort("desc");
                    } else {
                        isZhangfu = false;
                        imgZhangfu.setImageResource(R.mipmap.img_increase_s);
                        homeItemFragment.onIncreaseSort("aec");
                    }
                }

                break;
            // Same toggle scheme again, driven by isRede and sent to onHeatSort. Only the heat
            // label is highlighted.
            case R.id.bt_degree_of_heat:
                tvJiage.setTextColor(getActivity().getResources().getColor(R.color.color153));
                tvZhangfu.setTextColor(getActivity().getResources().getColor(R.color.color153));
                tvRedu.setTextColor(getActivity().getResources().getColor(R.color.color245));
                imgZhangfu.setImageResource(R.mipmap.img_increase);
                imgPrice.setImageResource(R.mipmap.img_increase);
                // Picks the page type by index before sending the sort order, as in the price
                // case.
                if (mposition == 0) {
                    optionalfragment = (OptionalFragment) mFragments.get(mposition);
                    if (!isRede) {
                        isRede = true;
                        imgRedu.setImageResource(R.mipmap.img_increase_j);
                        optionalfragment.onHeatSort("desc");
                    } else {
                        isRede = false;
                        imgRedu.setImageResource(R.mipmap.img_increase_s);
                        optionalfragment.onHeatSort("aec");
                    }
                } else {
                    homeItemFragment = (HomeItemFragment) mFragments.get(mposition);
                    if (!isRede) {
                        isRede = true;
                        imgRedu.setImageResource(R.mipmap.img_increase_j);
                        homeItemFragment.onHeatSort("desc");
                    } else {
                        isRede = false;
                        imgRedu.setImageResource(R.mipmap.img_increase_s);
                        homeItemFragment.onHeatSort("aec");
                    }
                }


                break;
        }
    }
}
