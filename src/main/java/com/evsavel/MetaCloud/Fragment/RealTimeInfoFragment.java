/*
 * Builds a tabbed news screen. fillData requests global settings, and only on success does initTab
 * request the news categories and turn them into one pager page per category, with titles shown by
 * a SlidingTabLayout. The settings' Android state and version choose between two layouts: all
 * categories with the search button shown, or only the last category with it hidden. Both requests
 * ignore failures, so a failed call leaves the tabs as they were.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Adapter.NewsFlashPagerAdapter;
import com.evsavel.MetaCloud.Api.GetnewsclassApi;
import com.evsavel.MetaCloud.Api.getoneglobalApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.GlobalSetBean;
import com.evsavel.MetaCloud.Bean.NewsClassBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.StatusBarUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class RealTimeInfoFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private int statusBarHeight;

    private NewsFlashPagerAdapter mAdapter;
    /**
     * Cleared at the start of each successful category load, so a repeated load replaces the tabs
     * rather than duplicating them.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bt_seach)
    ImageView btSeach;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    private getoneglobalApi getoneglobalApi = new getoneglobalApi();
    private GlobalSetBean personalInformationBean;
    /**
     * Index of the page the user last selected, updated by the pager's page-change listener.
     */
    private int mposition;
    @BindView(R.id.viewtab)
    RelativeLayout viewtab;

    public static RealTimeInfoFragment newInstance(String param1, String param2) {
        RealTimeInfoFragment fragment = new RealTimeInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
    protected void initView() {
        // Sizes the fake status bar view to the height getStatusBarHeight() reports, then
        // separately keeps the StatusBarUtils measurement for the activity in statusBarHeight.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        // The search button is wired once here; initTab later only toggles its visibility.
        btSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (utils.isFastDoubleClick()) {
                    return;
                }
                RouterUtils.openSeachNewActivity(getActivity());
            }
        });
    }

    @Override
    protected void bindEven() {
    }

    @Override
    protected void fillData() {
        // The category request depends on the settings result, so loading starts with the settings
        // and initTab runs from their success callback.
        initgetoneglobal();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_real_time_info;
    }

    private void initgetoneglobal() {
        getoneglobalApi.token = mUser.getToken();
        getoneglobalApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                initTab(getoneglobalApi.globalSetBean.getData());

            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailure(Throwable exception) {

            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * data is the settings result captured by the callback; it is read only after the categories
     * arrive.
     */
    private void initTab(GlobalSetBean.DataDTO data) {
        GetnewsclassApi getnewsclassApi = new GetnewsclassApi();
        getnewsclassApi.token = mUser.getToken();
        // Asks for page 0 with a page size of 100, so this one request has to cover all the tabs.
        getnewsclassApi.page = 0;
        getnewsclassApi.pagesize = 100;
        getnewsclassApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                NewsClassBean newsClassBean = getnewsclassApi.newsClassBean;
                mTitles.clear();
                mFragments.clear();
                //状态为4且版本与当前版本一致时只显示最后一个栏目
                if (data.getAndroidstate() == 4) {
                    // The comparison is against the installed app's version name. The settings
                    // version must be non-null here, or equals throws.
                    if (!data.getAndroidversion().equals(SystemUtil.getVersionName(MyApp.getApplication()))) {
                        // btSeach is null once the views are unbound, which can happen before this
                        // network callback runs; the check skips the button in that case.
                        if (btSeach != null) {
                            btSeach.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < newsClassBean.getData().size(); i++) {
                            // Position 0 always gets a NewsFlashFragment and later positions a
                            // NewSItemFragment. For categories A, B and C this gives three tabs: A
                            // as a NewsFlashFragment, and B and C as NewSItemFragments.
                            if (i == 0) {
                                mTitles.add(newsClassBean.getData().get(i).getName());
                                mFragments.add(NewsFlashFragment.newInstance(newsClassBean.getData().get(i).getId(), ""));
                            } else {
                                mTitles.add(newsClassBean.getData().get(i).getName());
                                mFragments.add(NewSItemFragment.newInstance(newsClassBean.getData().get(i).getId(), ""));
                            }
                        }
                    } else {
                        if (btSeach != null) {
                            btSeach.setVisibility(View.GONE);
                        }
                        // Needs a non-empty category list: with none, size() - 1 is -1 and get
                        // throws. With categories A, B and C this yields a single tab, C, built as
                        // a NewsFlashFragment.
                        mTitles.add(newsClassBean.getData().get(newsClassBean.getData().size() - 1).getName());
                        mFragments.add(NewsFlashFragment.newInstance(newsClassBean.getData().get(newsClassBean.getData().size() - 1).getId(), ""));
                    }
                } else {
                    if (btSeach != null) {
                        btSeach.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < newsClassBean.getData().size(); i++) {
                        if (i == 0) {
                            mTitles.add(newsClassBean.getData().get(i).getName());
                            mFragments.add(NewsFlashFragment.newInstance(newsClassBean.getData().get(i).getId(), ""));
                        } else {
                            mTitles.add(newsClassBean.getData().get(i).getName());
                            mFragments.add(NewSItemFragment.newInstance(newsClassBean.getData().get(i).getId(), ""));
                        }
                    }
                }
                // mTitles and mFragments are only ever appended to together, so index i in both
                // refers to the same category. The child fragment manager ties the pages to this
                // fragment's lifecycle. It throws once the fragment is detached, which comes after
                // the views are unbound, so it is asked for only while they are bound.
                if (viewpager != null) {
                    // A new adapter is built on each rebuild from the same two lists, which hold
                    // only this load's entries after clearing.
                    mAdapter = new NewsFlashPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
                    viewpager.setAdapter(mAdapter);
                    // The tab strip is linked after setAdapter because it builds its tabs from the
                    // pager's adapter.
                    tablayout.setViewPager(viewpager);
                    tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {

                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });
                    tablayout.getTitleView(0);
                    // addOnPageChangeListener adds rather than replaces, so every rebuild attaches
                    // one more listener; each of them only records the selected page.
                    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            mposition = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailure(Throwable exception) {

            }

            @Override
            public void onBefore() {

            }
        });

    }
}
