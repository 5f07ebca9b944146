/*
 * Shows the user's collected items as a vertical list, loaded through getCollectListApi, whose
 * homeItemBean holds the last result and is read by the loader, the visibility hook and the three
 * sort methods. Each successful non-empty load, and each time the fragment becomes visible with
 * data, counts the items whose differprice is above, at or below zero and posts that map on
 * EventBus under EventConfig.differprice. The sort methods reorder homeItemBean's list in place
 * and pass it back to the adapter, so they do nothing until a load has succeeded. Tapping an
 * item's child view sends a collect or uncollect request and flips that item's flag on success.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.HomeItemAdapter;
import com.evsavel.MetaCloud.Api.CollectShopApi;
import com.evsavel.MetaCloud.Api.UnCollectShopApi;
import com.evsavel.MetaCloud.Api.getCollectListApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.HomeItemBean;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OptionalFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;
    private String mParam1;
    private String mParam2;
    /**
     * Built again on each successful non-empty load and null before that; the sort methods check
     * it before they scroll and refresh.
     */
    private HomeItemAdapter homeItemAdapter;
    /**
     * One instance is reused for every reload, so the counts and the sorts read whatever its
     * homeItemBean holds at the time they run.
     */
    private getCollectListApi getCollectListApi = new getCollectListApi();
    /**
     * Item from the last child tap; Collect and UnCollect copy it into a local before they send
     * their request.
     */
    private HomeItemDataBean dataDTO;

    public OptionalFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both values in the argument Bundle so onCreate can read them back into mParam1 and
     * mParam2.
     */
    public static OptionalFragment newInstance(String param1, String param2) {
        OptionalFragment fragment = new OptionalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On becoming visible, republishes counts from the last loaded list and then reloads. If no
     * list is loaded yet, or it is empty, it publishes all-zero counts instead, and reloads only if
     * a list was loaded. Becoming invisible does nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser == true){
            // Counting needs a loaded, non-empty list; the null checks cover the time before the
            // first reply arrives.
            if (getCollectListApi != null && getCollectListApi.homeItemBean != null && getCollectListApi.homeItemBean.getData().size() > 0) {
                //涨 平 跌
                Map<String, Integer> map = new HashMap<>();
                // Each counter starts at 1 and is stored before it is incremented, so the map
                // holds how many items fell in that bucket: differprice values 3, -1 and 5 give
                // rise=2 and drop=1. A bucket with no items gets no key at all, unlike the
                // all-zero map below.
                int rise = 1;
                int nothing = 1;
                int drop = 1;
                for (int i = 0; i < getCollectListApi.homeItemBean.getData().size(); i++) {
                    if (getCollectListApi.homeItemBean.getData().get(i).getDifferprice() > 0) {
                        map.put("rise", rise);
                        rise++;
                    } else if (getCollectListApi.homeItemBean.getData().get(i).getDifferprice() == 0) {
                        map.put("nothing", nothing);
                        nothing++;
                    } else if (getCollectListApi.homeItemBean.getData().get(i).getDifferprice() < 0) {
                        map.put("drop", drop);
                        drop++;
                    }
                }
                // size is the total item count, so the example above gives size=3.
                map.put("size", getCollectListApi.homeItemBean.getData().size());
                EventBus.getDefault().post(new EventBusEvent<Map<String, Integer>>(EventConfig.differprice, map));
                initData();
            } else {
                //涨 平 跌
                Map<String, Integer> map = new HashMap<>();
                map.put("rise", 0);
                map.put("nothing", 0);
                map.put("drop", 0);
                map.put("size", 0);
                EventBus.getDefault().post(new EventBusEvent<Map<String, Integer>>(EventConfig.differprice, map));
                // A list that loaded but came back empty still triggers a reload, while a list not
                // loaded yet is left to the load that fillData starts.
                if (getCollectListApi.homeItemBean != null) {
                    initData();
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor rather than
        // through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        // Vertical, not reversed, so items appear top to bottom in list order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void fillData() {
        initData();
    }

    @Override
    protected void bindEven() {
    }

    /**
     * Sends the request with the current user's token, and the listener reads the reply from
     * getCollectListApi.homeItemBean. Failure and network error leave the views as they are.
     */
    private void initData() {
        getCollectListApi.token = mUser.getToken();
        getCollectListApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                HomeItemBean bean = getCollectListApi.homeItemBean;
                if (bean.getData().size() > 0) {
                    // unbind sets recyclerview to null, so a reply that arrives afterwards skips
                    // the list work; viewNullData is checked on its own below.
                    if (recyclerview != null) {
                        //涨 平 跌
                        Map<String, Integer> map = new HashMap<>();
                        // Same bucket count as in setUserVisibleHint, posted so listeners see the
                        // new result.
                        int rise = 1;
                        int nothing = 1;
                        int drop = 1;
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (bean.getData().get(i).getDifferprice() > 0) {
                                map.put("rise", rise);
                                rise++;
                            } else if (bean.getData().get(i).getDifferprice() == 0) {
                                map.put("nothing", nothing);
                                nothing++;
                            } else if (bean.getData().get(i).getDifferprice() < 0) {
                                map.put("drop", drop);
                                drop++;
                            }
                        }
                        map.put("size", bean.getData().size());
                        EventBus.getDefault().post(new EventBusEvent<Map<String, Integer>>(EventConfig.differprice, map));
                        recyclerview.setVisibility(View.VISIBLE);
                        // A new adapter is built over this reply's list on each success, replacing
                        // any earlier one.
                        homeItemAdapter = new HomeItemAdapter(R.layout.item_homeitem,bean.getData());
                        recyclerview.setAdapter(homeItemAdapter);
                        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Taps that utils.isFastDoubleClick reports as too quick are
                                // ignored.
                                if (!utils.isFastDoubleClick()) {
                                    // bean is captured from this load, so position indexes the
                                    // list this adapter was built with.
                                    HomeItemDataBean dataDTO = bean.getData().get(position);
                                    RouterUtils.openShopDetailActivity(getActivity(), dataDTO);
                                }
                            }
                        });
                        homeItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                ImageView img_collect = view.findViewById(R.id.img_collect);
                                // Collect/UnCollect capture this item so their callback updates the
                                // flag of the item tapped. An iscollect of 1 means collected,
                                // so a tap toggles it.
                                dataDTO = bean.getData().get(position);
                                if (!utils.isFastDoubleClick()) {
                                    if (dataDTO.getIscollect() == 1) {
                                        UnCollect(dataDTO.getId(), img_collect);
                                    } else {
                                        Collect(dataDTO.getId(), img_collect);
                                    }
                                }
                            }
                        });
                    }
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.GONE);
                    }
                } else {
                    // Empty reply: the list is hidden and the empty-data view is shown in its
                    // place.
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.GONE);
                    }
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_optional;
    }

    /**
     * Expects a non-null str, and does nothing before the list has loaded. "desc" sorts ascending
     * and then reverses, while "aec" sorts ascending. Any other value keeps the order but still
     * refreshes the list.
     */
    public void onPriceSort(String str){
        if(getCollectListApi.homeItemBean == null){
            return;
        }
        if(str.equals("desc")){
            Collections.sort(getCollectListApi.homeItemBean.getData(), new Comparator<HomeItemDataBean>() {
                @Override
                public int compare(HomeItemDataBean libraryBean, HomeItemDataBean t1) {

                    Integer l1 ;
                    Integer l2 ;
                    try {
                        // Prices are parsed as doubles and cut to int, so 9.9 and 9.1 compare
                        // equal, and because Collections.sort is stable they keep their earlier
                        // order. If parsing throws NumberFormatException, the two prices are
                        // compared as text.
                        Double d1 = new Double(libraryBean.getPrice());
                        l1 = d1.intValue();
                        Double d2 = new Double(t1.getPrice());
                        l2 = d2.intValue();
                        return l1.compareTo(l2);
                    } catch (NumberFormatException e) {
                        return String.valueOf(libraryBean.getPrice()).compareTo(String.valueOf(t1.getPrice()));
                    }
                }
            });
            // Reversing the ascending result gives descending order. Items with equal truncated
            // prices also end up in the reverse of their earlier order.
            Collections.reverse(getCollectListApi.homeItemBean.getData());
        }else if(str.equals("aec")){
            Collections.sort(getCollectListApi.homeItemBean.getData(), new Comparator<HomeItemDataBean>() {
                @Override
                public int compare(HomeItemDataBean libraryBean, HomeItemDataBean t1) {
                    Integer l1 ;
                    Integer l2 ;
                    try {
                        Double d1 = new Double(libraryBean.getPrice());
                        l1 = d1.intValue();
                        Double d2 = new Double(t1.getPrice());
                        l2 = d2.intValue();
                        return l1.compareTo(l2);
                    } catch (NumberFormatException e) {
                        return String.valueOf(libraryBean.getPrice()).compareTo(String.valueOf(t1.getPrice()));
                    }

                }
            });
        }
        // Scrolls to the top before refreshing so the first sorted item is in view. Before any
        // adapter exists, the list is reordered but nothing is redrawn.
        if(homeItemAdapter != null){
            recyclerview.scrollToPosition(0);
            homeItemAdapter.refresh(getCollectListApi.homeItemBean.getData());
        }
    }

    /**
     * Sorts by percentage change, differprice divided by dayprice times 100 and then cut to int:
     * differprice 50 on dayprice 25 gives 200. The keys "desc" and "aec", the early return before
     * a load, and the refresh all work as in onPriceSort.
     */
    public void onIncreaseSort(String str){
        if(getCollectListApi.homeItemBean == null){
            return;
        }
        if(str.equals("desc")){
            Collections.sort(getCollectListApi.homeItemBean.getData(), new Comparator<HomeItemDataBean>() {
                @Override
                public int compare(HomeItemDataBean libraryBean, HomeItemDataBean t1) {
                    // Both items' values are computed on every comparison; the cut to int makes
                    // changes within the same whole percent compare equal.
                    double diffPrice1 = libraryBean.getDifferprice() / libraryBean.getDayprice() * 100;
                    double diffPrice2 = t1.getDifferprice() / t1.getDayprice() * 100;
                    Integer l1 ;
                    Integer l2 ;
                    try {
                        Double d1 = new Double(diffPrice1);
                        l1 = d1.intValue();
                        Double d2 = new Double(diffPrice2);
                        l2 = d2.intValue();
                        return l1.compareTo(l2);
                    } catch (NumberFormatException e) {
                        return String.valueOf(diffPrice1).compareTo(String.valueOf(diffPrice2));
                    }

                }
            });
            Collections.reverse(getCollectListApi.homeItemBean.getData());
        }else if(str.equals("aec")){
            Collections.sort(getCollectListApi.homeItemBean.getData(), new Comparator<HomeItemDataBean>() {
                @Override
                public int compare(HomeItemDataBean libraryBean, HomeItemDataBean t1) {
                    double diffPrice1 = libraryBean.getDifferprice() / libraryBean.getDayprice() * 100;
                    double diffPrice2 = t1.getDifferprice() / t1.getDayprice() * 100;
                    Integer l1 ;
                    Integer l2 ;
                    try {
                        Double d1 = new Double(diffPrice1);
                        l1 = d1.intValue();
                        Double d2 = new Double(diffPrice2);
                        l2 = d2.intValue();
                        return l1.compareTo(l2);
                    } catch (NumberFormatException e) {
                        return String.valueOf(diffPrice1).compareTo(String.valueOf(diffPrice2));
                    }
                }
            });
        }
        if(homeItemAdapter != null){
            recyclerview.scrollToPosition(0);
            homeItemAdapter.refresh(getCollectListApi.homeItemBean.getData());
        }
    }

    /**
     * Sorts by heat, parsed and cut to int with the same text fallback as price, using the same
     * keys and refresh as onPriceSort.
     */
    public void onHeatSort(String str){
        if(getCollectListApi.homeItemBean == null){
            return;
        }
        if(str.equals("desc")){
            Collections.sort(getCollectListApi.homeItemBean.getData(), new Comparator<HomeItemDataBean>() {
                @Override
                public int compare(HomeItemDataBean libraryBean, HomeItemDataBean t1) {
                    Integer l1 ;
                    Integer l2 ;
                    try {
                        // Heat values that share a whole number compare equal, so the stable sort
                        // keeps their earlier order.
                        Double d1 = new Double(libraryBean.getHeat());
                        l1 = d1.intValue();
                        Double d2 = new Double(t1.getHeat());
                        l2 = d2.intValue();
                        return l1.compareTo(l2);
                    } catch (NumberFormatException e) {
                        return String.valueOf(libraryBean.getHeat()).compareTo(String.valueOf(t1.getHeat()));
                    }
                }
            });
            Collections.reverse(getCollectListApi.homeItemBean.getData());
        }else if(str.equals("aec")){
            Collections.sort(getCollectListApi.homeItemBean.getData(), new Comparator<HomeItemDataBean>() {
                @Override
                public int compare(HomeItemDataBean libraryBean, HomeItemDataBean t1) {
                    Integer l1 ;
                    Integer l2 ;
                    try {
                        Double d1 = new Double(libraryBean.getHeat());
                        l1 = d1.intValue();
                        Double d2 = new Double(t1.getHeat());
                        l2 = d2.intValue();
                        return l1.compareTo(l2);
                    } catch (NumberFormatException e) {
                        return String.valueOf(libraryBean.getHeat()).compareTo(String.valueOf(t1.getHeat()));
                    }
                }
            });
        }
        if(homeItemAdapter != null){
            recyclerview.scrollToPosition(0);
            homeItemAdapter.refresh(getCollectListApi.homeItemBean.getData());
        }
    }

    //加载更多
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    //刷新
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh runs right after the request starts, not when its reply arrives.
        initData();
        refreshLayout.finishRefresh();
    }

    /**
     * Sends an uncollect request for productid. On success it clears the flag of the item captured
     * below and shows the unselected icon, and on failure nothing changes.
     */
    private void UnCollect(String productid, ImageView img_collect) {
        UnCollectShopApi collectShopApi = new UnCollectShopApi();
        HomeItemDataBean item = dataDTO;
        collectShopApi.token = mUser.getToken();
        collectShopApi.productid = productid;
        collectShopApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess() {
                // Updates the item that was tapped for this request.
                item.setIscollect(0);
                img_collect.setImageResource(R.mipmap.icon_unselect);
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onNetWorkError() {
            }
        });
    }

    /**
     * Mirror of UnCollect: on success it sets the captured item's flag to 1 and shows the selected
     * icon.
     */
    private void Collect(String productid, ImageView img_collect) {
        CollectShopApi collectShopApi = new CollectShopApi();
        HomeItemDataBean item = dataDTO;
        collectShopApi.token = mUser.getToken();
        collectShopApi.productid = productid;
        collectShopApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess() {
                img_collect.setImageResource(R.mipmap.icon_select);
                item.setIscollect(1);
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onNetWorkError() {
            }
        });
    }

}
