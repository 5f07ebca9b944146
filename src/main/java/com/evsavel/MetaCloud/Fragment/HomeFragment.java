/*
 * Shows the home screen: a sliding tab strip over a ViewPager of child fragments, plus a search
 * button. fillData reads the global settings bean, and initTab turns it into tab titles and
 * fragments. initTab then hands both lists to one NewsFlashPagerAdapter on the child fragment
 * manager and links the tab strip to the pager. Titles and fragments are always added in pairs, so
 * title i labels fragment i. initView only sizes the placeholder status bar view, and a tap on the
 * search button opens the search screen unless it follows another tap too quickly.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Adapter.NewsFlashPagerAdapter;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.GlobalSetBean;
import com.evsavel.MetaCloud.Manager.GlobalSettingsBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bt_seach)
    ImageView btSeach;

    /**
     * Bundle keys for the two factory arguments; onCreate reads the values back under the same
     * keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in fillData from GlobalSettingsBeanManager; when it is null, initTab shows both tabs.
     */
    private GlobalSetBean globalSetBean;
    private String mParam1;
    private String mParam2;
    /**
     * Parallel lists rebuilt by initTab; each title is added together with the fragment at the
     * same index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private NewsFlashPagerAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Index of the page the ViewPager last reported as selected, written by the page change
     * listener.
     */
    private int mposition;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than fields, so the framework still has them when it
        // recreates the fragment from saved state; onCreate reads them back.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are no arguments when the fragment is built with the empty constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
    }

    @Override
    protected void fillData() {
        // The settings must be read before initTab, because initTab picks the tabs from them.
        globalSetBean = GlobalSettingsBeanManager.getInstance().getPersonalInformationBean();
        //设置Tab Item
        initTab();
    }

    private void initTab() {
        // Clearing first keeps a second call from adding a duplicate set of tabs on top of the
        // first.
        mTitles.clear();
        mFragments.clear();

        if (globalSetBean != null) {
            // Only androidstate 4 can hide the market tab; any other state, like a null bean,
            // shows both market and notice.
            if (globalSetBean.getData().getAndroidstate() != 4) {
                //根据商城接口的状态去控制TabLayout的显示
                mTitles.add("市场");
                mTitles.add("公告");
                mFragments.add(HomeMarketFragment.newInstance("", ""));
                mFragments.add(HomeNoticeFragment.newInstance("", ""));
            } else {
                // With state 4, the server's androidversion is compared with this app's version
                // name. An exact match shows only the notice tab, and any difference shows both
                // tabs.
                if (globalSetBean.getData().getAndroidversion().equals(SystemUtil.getVersionName(MyApp.getApplication()))) {
                    mTitles.add("公告");
                    mFragments.add(HomeNoticeFragment.newInstance("", ""));
                } else {
                    mTitles.add("市场");
                    mTitles.add("公告");
                    mFragments.add(HomeMarketFragment.newInstance("", ""));
                    mFragments.add(HomeNoticeFragment.newInstance("", ""));
                }
            }
        } else {
            mTitles.add("市场");
            mTitles.add("公告");
            mFragments.add(HomeMarketFragment.newInstance("", ""));
            mFragments.add(HomeNoticeFragment.newInstance("", ""));
        }


        // Child fragment manager because the pages are nested inside this fragment. The tab strip
        // is linked only after the pager has its adapter, since setViewPager needs one.
        mAdapter = new NewsFlashPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(mAdapter);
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

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mposition = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void bindEven() {

    }

    @OnClick(R.id.bt_seach)
    public void onClick(View view) {
        // The search button is the only id handled here. The fast-double-click check drops a tap
        // that follows the previous one too closely, so one tap opens one search screen.
        switch (view.getId()) {
            case R.id.bt_seach:
                if (!utils.isFastDoubleClick()) {//双击屏蔽
                    RouterUtils.openSeachArtActivity(getActivity());
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }
}
