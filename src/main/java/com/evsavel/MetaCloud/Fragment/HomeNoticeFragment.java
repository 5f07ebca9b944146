/*
 * Shows a tabbed pager of notice lists whose tabs come from a merchant request combined with a
 * locally saved order. fillData calls initTab, which requests the first page of merchants. On
 * success, initTab tears down the previous pages and builds two fixed tabs plus one tab per saved
 * entry. If no entries are saved, it builds one tab per merchant instead. The "more" button opens
 * a popup over the merchant list from the last response. When that popup posts a NoticeDismiss
 * event over EventBus, the tabs are rebuilt.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evsavel.MetaCloud.Adapter.NewsFlashPagerAdapter;
import com.evsavel.MetaCloud.Api.GetmerchantsApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.NoticeSortBean;
import com.evsavel.MetaCloud.Dialog.NoticeMerchantDialog;
import com.evsavel.MetaCloud.GreenDaoUtils.NoticeSortBeanController;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.evtalia.mall.api.OnRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeNoticeFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.bt_more)
    ImageView btMore;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    /**
     * The saved tab order from the local store. When it is non-empty it replaces the server
     * merchant list as the source of tabs.
     */
    private List<NoticeSortBean> mtoplist;
    private NoticeSortBeanController instance;
    /**
     * These two lists are kept parallel: index i of mTitles labels page i of mFragments, and
     * initTab clears and refills both together.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments= new ArrayList<>();
    private NewsFlashPagerAdapter mAdapter;
    /**
     * Kept as a field because its merchantsBean, filled by the last successful request, is also
     * read by the btMore dialog.
     */
    private GetmerchantsApi getmerchantsApi = new GetmerchantsApi();

    /**
     * The arguments go into a Bundle so they survive re-creation of the fragment; onCreate reads
     * them back.
     */
    public static HomeNoticeFragment newInstance(String param1, String param2) {
        HomeNoticeFragment fragment = new HomeNoticeFragment();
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
    protected int getLayoutResource() {
        return R.layout.fragment_home_notice;
    }

    @Override
    public void initPresenter() {
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dragging is disabled. Both callback methods only defer to SimpleCallback's
                // defaults.
                new XPopup.Builder(getActivity())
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
                        })
                        .asCustom(new NoticeMerchantDialog(getActivity(),getmerchantsApi.merchantsBean.getData()))
                        .show();
            }
        });
    }

    @Override
    protected void initView() {
        if(!EventBus.getDefault().isRegistered(this)){//加上判断
            // EventBus throws if the same subscriber registers twice, so a repeated initView must
            // skip registration.
            EventBus.getDefault().register(this);
        }
        instance = NoticeSortBeanController.getInstance(getActivity());

    }

    @Override
    protected void fillData() {
        // The tabs are built only after the merchant request returns, not here directly.
        initTab();
    }

    @Override
    protected void bindEven() {

    }

    private  void initTab(){
        // page and pagesize are sent as strings, asking for the first page (0) with eight
        // merchants.
        getmerchantsApi.token = mUser.getToken();
        getmerchantsApi.page    = "0";
        getmerchantsApi.pagesize   = "8";
        getmerchantsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {}
            @Override
            public void onSuccess() {
                // The response may arrive after ButterKnife has nulled viewpager on unbind; the
                // rebuild is skipped in that case.
                if (viewpager == null) return;
                // The pages of the last build are removed, or the new adapter would find them by tag and show them under the new titles.
                FragmentTransaction oldPages = getChildFragmentManager().beginTransaction();
                for (Fragment page : mFragments) oldPages.remove(page);
                // commitNowAllowingStateLoss applies the removal immediately, before the new
                // adapter adds pages, and does not throw if state was already saved.
                oldPages.commitNowAllowingStateLoss();
                mTitles.clear();
                mFragments.clear();
                // Two fixed tabs always come first. Their pages get 0 and 1 as the first argument
                // and no id.
                mTitles.add("关注");
                mTitles.add("全部");
                mFragments.add(NoticeItemFragment.newInstance(String.valueOf(0),""));
                mFragments.add(NoticeItemFragment.newInstance(String.valueOf(1),""));
                // The saved order takes precedence over the server list. Example: three saved
                // entries give five tabs, while nothing saved and eight merchants give ten.
                mtoplist = instance.searchAll();
                if(mtoplist.size()>0){
                    for(int i= 0;i<mtoplist.size();i++){
                        mTitles.add(mtoplist.get(i).getName());
                        mFragments.add(NoticeItemFragment.newInstance("",mtoplist.get(i).getId()));
                    }
                }else{
                    for(int i= 0;i<getmerchantsApi.merchantsBean.getData().size();i++){
                        mTitles.add(getmerchantsApi.merchantsBean.getData().get(i).getName());
                        mFragments.add(NoticeItemFragment.newInstance("",getmerchantsApi.merchantsBean.getData().get(i).getId()));
                    }
                }
                // A new adapter is created on every rebuild, over the same two lists just
                // refilled.
                mAdapter = new NewsFlashPagerAdapter(getChildFragmentManager(),mFragments,mTitles);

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
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {


                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Tab and pager are both set to index 1, so the second fixed tab is selected after
                // every rebuild.
                tablayout.setCurrentTab(1);
                viewpager.setCurrentItem(1);
            }
            @Override
            public void onFailure(Throwable error) {}
            @Override
            public void onNetWorkError() {}
        });
    }

    /**
     * With the default thread mode this runs on the posting thread. A NoticeDismiss event triggers
     * a full rebuild, re-requesting merchants and re-reading the saved order.
     */
    @Subscribe()//订阅事件
    public void onEventMainThread(EventBusEvent event) {
        if(event.getCode() ==  EventConfig.NoticeDismiss){
            initTab();
        }
    }


}
