/*
 * Shows one merchant's profile page: a header with logo, name, counts and a follow button, above a
 * three-tab pager. initView reads the merchant id from the intent and sizes the header. fillData
 * starts a request whose success callback fills the header and builds the tab fragments and
 * adapter. setListener sends pull-to-refresh and load-more to the page recorded in mposition, and
 * toggles following through follow and unfollow requests that update the shared bean. Scrolling
 * fades the status bar, tab bar and tab title in as the header moves away.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evsavel.MetaCloud.Adapter.NewsFlashPagerAdapter;
import com.evsavel.MetaCloud.Api.FollowOneApi;
import com.evsavel.MetaCloud.Api.GetMerchantsbyidApi;
import com.evsavel.MetaCloud.Api.UnFollowOneApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.PlatformInformationBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Fragment.PlatformArtFragment;
import com.evsavel.MetaCloud.Fragment.PlatformInformationFragment;
import com.evsavel.MetaCloud.Fragment.PlatformNoticeFragment;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.utils.PhotoUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.DensityUtil;
import com.evtalia.mall.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlatformHomeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.img_my_bg)
    ImageView imgMyBg;
    @BindView(R.id.bt_Finish)
    RelativeLayout btFinish;
    @BindView(R.id.view_tab)
    RelativeLayout viewTab;
    @BindView(R.id.img_logo)
    RoundedImageView imgLogo;
    @BindView(R.id.bt_open_app)
    ImageView btOpenApp;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.vp)
    ConsecutiveViewPager vp;
    @BindView(R.id.viewtop)
    RelativeLayout viewtop;
    @BindView(R.id.tv_arttotal)
    TextView tvArttotal;
    @BindView(R.id.seize_a_seat)
    RelativeLayout seizeASeat;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.bt_follow)
    TextView btFollow;
    /**
     * Tab titles. Their order must match the fragment order added in initData and the index checks
     * in setListener.
     */
    private String[] titles = {"藏品", "公告", "资料"};
    /**
     * Filled from titles only in the request's success callback, so it stays empty until the first
     * load succeeds.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Index 0 is the art fragment, 1 the notice fragment and 2 the information fragment. The
     * refresh routing casts by index, so reordering would break those casts.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private NewsFlashPagerAdapter mAdapter;
    /**
     * Index of the selected pager page, written by the page listener. It starts at 0, matching the
     * first tab.
     */
    private int mposition;
    /**
     * Merchant id, read from the intent extra "name" in initView and sent with the profile
     * request.
     */
    private String id;
    /**
     * A single request object that is reused. Its platformInformationBean holds the loaded data
     * and the follow flag that the button reads.
     */
    private GetMerchantsbyidApi getMerchantsbyidApi = new GetMerchantsbyidApi();
    /**
     * After a successful load this is the same object as the request's bean, and follow counts are
     * adjusted on it locally.
     */
    private PlatformInformationBean platformInformationBean;

    @Override
    public void initPresenter() {
        // Fades the header chrome in over the first h pixels of scroll by putting alpha = 255 *
        // clamped scroll / h into the top byte of the colour. With h = 360 px (120dp at density
        // 3), scrollY 180 gives 255*180/360 = 127, about half opaque; scrollY 400 clamps to 360
        // and gives 255, fully opaque.
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            int lastScrollY = 0;
            int h = DensityUtil.dp2px(PlatformHomeActivity.this, 120);
            // Masking with 0x00ffffff drops the resource's own alpha, so the computed alpha can be
            // OR'ed into the top byte without mixing bits.
            int color = ContextCompat.getColor(PlatformHomeActivity.this, R.color.white) & 0x00ffffff;
            int color2 = ContextCompat.getColor(PlatformHomeActivity.this, R.color.theme) & 0x00ffffff;

            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                // Colours are recomputed only when the previously recorded position was below h.
                // Once a scroll has passed h, the bars stay opaque until an event arrives after
                // the position has dropped under h again.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    oldScrollY = scrollY > h ? h : scrollY;
                    // At the very top the status bar becomes fully transparent instead of using
                    // color2 with zero alpha.
                    if (scrollY <= 0) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
                    } else {
                        getWindow().setStatusBarColor((255 * oldScrollY / h) << 24 | color2);
                    }
                    // These null checks skip views that have already been unbound, in case scroll
                    // callbacks still arrive.
                    if (viewTab != null) {
                        viewTab.setBackgroundColor((255 * oldScrollY / h) << 24 | color2);
                    }
                    if (tablayout != null) {
                        tablayout.setBackgroundColor((255 * oldScrollY / h) << 24 | color2);
                    }
                    if (tvTabTitle != null) {
                        tvTabTitle.setTextColor((255 * oldScrollY / h) << 24 | color);
                    }
                }
                // Stores the clamped value while below h and the raw position otherwise; the gate
                // above compares against this value.
                lastScrollY = scrollY;
            }
        });
    }

    @Override
    public void initView(UserInfoBean.DataDTO dto) {
        id = getIntent().getStringExtra("name");
        RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) imgMyBg.getLayoutParams();
        LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) viewTab.getLayoutParams();
        // Moves the tab bar down by the status bar height so that it starts below the status bar.
        lay.topMargin = getStatusBarHeight();
        viewTab.setLayoutParams(lay);

        // Downloads the background resource to a file only to read its pixel size. It then
        // stretches the image view to screen width while keeping the aspect ratio; for example,
        // 750x400 on a 1080 px screen gives scale 1.44 and height 576.
        Glide.with(this).load(R.mipmap.icon_my_bg).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                // Width and height come from two separate decodeFile calls, and each one decodes
                // the full bitmap.
                int width = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();//获取原图的宽
                int height = BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();
                float o_width = Float.parseFloat(String.valueOf(width));
                float scale = ScreenUtils.getScreenWidth() / o_width;
                lparams.width = ScreenUtils.getScreenWidth();
                lparams.height = (int) (height * scale);
                imgMyBg.setLayoutParams(lparams);
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dto) {
        // All page content comes from the network request, so nothing is filled in until it
        // succeeds.
        initData();
    }

    private void initData() {
        // mUser comes from the base class; its token goes with the request.
        getMerchantsbyidApi.token = mUser.getToken();
        getMerchantsbyidApi.id = id;
        getMerchantsbyidApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                platformInformationBean = getMerchantsbyidApi.platformInformationBean;
                PhotoUtils.getPhoto(imgLogo, platformInformationBean.getData().getLogo(), PlatformHomeActivity.this);
                tvTabTitle.setText(platformInformationBean.getData().getName());
                tvTitle.setText(platformInformationBean.getData().getName());
                tvFollow.setText("关注 " + platformInformationBean.getData().getFollowtotal());
                tvArttotal.setText("藏品 " + platformInformationBean.getData().getArttotal());
                tvNotice.setText("公告 " + platformInformationBean.getData().getNoticetotal());
                // A non-zero follow flag shows the grey "已关注" style, and zero shows the green "关注"
                // style.
                if (platformInformationBean.getData().getFollow() != 0) {
                    btFollow.setTextColor(mContext.getResources().getColor(R.color.color153));
                    btFollow.setBackgroundResource(R.drawable.bg_unfollow);
                    btFollow.setText("已关注");
                } else {
                    btFollow.setTextColor(mContext.getResources().getColor(R.color.color245));
                    btFollow.setBackgroundResource(R.drawable.bg_green_tab);
                    btFollow.setText("关注");
                }
                // Each successful load appends to the titles and fragments lists rather than
                // replacing them.
                for (int i = 0; i < titles.length; i++) {
                    mTitles.add(titles[i]);
                }
                // This order fixes tab indices 0, 1 and 2 for the refresh routing. The art
                // fragment also receives the art total as a string.
                mFragments.add(PlatformArtFragment.newInstance(platformInformationBean.getData().getId(), String.valueOf(platformInformationBean.getData().getArttotal())));
                mFragments.add(PlatformNoticeFragment.newInstance(platformInformationBean.getData().getId(), ""));
                mFragments.add(PlatformInformationFragment.newInstance("", platformInformationBean.getData()));
                int statusBarHeight = getStatusBarHeight();
                ViewTreeObserver viewTreeObserver = viewTab.getViewTreeObserver();
                ConsecutiveScrollerLayout.LayoutParams scrollerlayoutParams = (ConsecutiveScrollerLayout.LayoutParams) viewtop.getLayoutParams();
                // Waits for the first layout so viewTab has a measured height. It then sets
                // viewtop's top margin to that height plus the status bar height, so the scrolling
                // header starts below the tab bar. The listener removes itself, so this runs only
                // once.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        viewTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height = viewTab.getHeight();
                        scrollerlayoutParams.topMargin = height + statusBarHeight;
                        viewtop.setLayoutParams(scrollerlayoutParams);
                    }
                });
                // The adapter is created only here, so the pager has no pages before the request
                // succeeds.
                mAdapter = new NewsFlashPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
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
                //页面切换监听器
                vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // This recorded page is what lets setListener send refresh and load-more
                        // to the visible fragment.
                        mposition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Starts on the first tab, which matches mposition's initial value of 0.
                tablayout.setCurrentTab(0);
                vp.setCurrentItem(0);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    public void setListener() {
        // One refresh layout wraps all tabs, so each gesture is forwarded to the fragment at
        // mposition along with the layout, and that fragment finishes the gesture itself.
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first load mFragments is empty, so mposition 0 >= size 0 and the
                // spinner is stopped here instead of reading an empty list.
                if (mposition >= mFragments.size()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (mposition == 0) {
                    PlatformArtFragment fragment = (PlatformArtFragment) mFragments.get(mposition);
                    fragment.onLoadMore(smartrefresh);
                } else if (mposition == 1) {
                    PlatformNoticeFragment fragment = (PlatformNoticeFragment) mFragments.get(mposition);
                    fragment.onLoadMore(smartrefresh);
                } else if (mposition == 2) {
                    PlatformInformationFragment fragment = (PlatformInformationFragment) mFragments.get(mposition);
                    fragment.onLoadMore(smartrefresh);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same guard for pull-to-refresh: with no fragments yet, the refresh is finished
                // at once.
                if (mposition >= mFragments.size()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                if (mposition == 0) {
                    PlatformArtFragment fragment = (PlatformArtFragment) mFragments.get(mposition);
                    fragment.onRefresh(smartrefresh);
                } else if (mposition == 1) {
                    PlatformNoticeFragment fragment = (PlatformNoticeFragment) mFragments.get(mposition);
                    fragment.onRefresh(smartrefresh);
                } else if (mposition == 2) {
                    PlatformInformationFragment fragment = (PlatformInformationFragment) mFragments.get(mposition);
                    fragment.onRefresh(smartrefresh);
                }
            }
        });
        btOpenApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getPackageManager();
                Intent intent = new Intent();
                // getLaunchIntentForPackage returns null when that package is not installed or has
                // no launcher entry; in that case the tap does nothing.
                intent = packageManager.getLaunchIntentForPackage("com.evtalia.MDLive");
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag from the request's bean, which Follow and UnFollow update on
                // success, so the next tap picks the opposite call.
                if (getMerchantsbyidApi.platformInformationBean.getData().getFollow() == 0) {
                    Follow();
                } else {
                    UnFollow();
                }
            }
        });
    }

    private void UnFollow() {
        // Each tap builds a new request. It sends the loaded merchant's id, with source passed as
        // 2.
        UnFollowOneApi unFollowOneApi = new UnFollowOneApi();
        unFollowOneApi.token = mUser.getToken();
        unFollowOneApi.byid = getMerchantsbyidApi.platformInformationBean.getData().getId();
        unFollowOneApi.source = 2;
        unFollowOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                btFollow.setTextColor(mContext.getResources().getColor(R.color.color245));
                btFollow.setBackgroundResource(R.drawable.bg_green_tab);
                btFollow.setText("关注");
                // Clearing the flag makes the next tap call Follow. The shown count is decremented
                // locally rather than reloaded, and then an EventBusEvent with code 7 is posted
                // for subscribers.
                getMerchantsbyidApi.platformInformationBean.getData().setFollow(0);
                platformInformationBean.getData().setFollowtotal(platformInformationBean.getData().getFollowtotal()-1);
                tvFollow.setText("关注 " + platformInformationBean.getData().getFollowtotal());
                //通知  刷新
                EventBus.getDefault().post(new EventBusEvent(7));
            }

            @Override
            public void onBefore() {

            }

            // On failure or network error, the button and count keep their previous state.
            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    private void Follow() {
        FollowOneApi followOneApi = new FollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = getMerchantsbyidApi.platformInformationBean.getData().getId();
        followOneApi.source = 2;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // Mirror of UnFollow: sets the flag to 1, switches to the followed style,
                // increments the count by one and posts the same event.
                getMerchantsbyidApi.platformInformationBean.getData().setFollow(1);
                btFollow.setTextColor(mContext.getResources().getColor(R.color.colorHui));
                btFollow.setBackgroundResource(R.drawable.bg_unfollow);
                btFollow.setText("已关注");
                platformInformationBean.getData().setFollowtotal(platformInformationBean.getData().getFollowtotal()+1);
                tvFollow.setText("关注 " + platformInformationBean.getData().getFollowtotal());
                //通知  刷新
                EventBus.getDefault().post(new EventBusEvent(7));
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through PlatformHomeActivity_ViewBinding; those fields stay
        // null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Every id in the @BindView annotations must exist in this layout, or binding fails.
        return R.layout.activity_platform_home;
    }
}
