/*
 * Shows one product list for mParam1 in a RecyclerView, loaded through MerchantproductsApi, and
 * posts over EventBus how many items rose, stayed flat or dropped. fillData, pull to refresh and
 * the heat and price sorts all go through initData. initData reloads page 0 on the shared
 * merchantproductsApi field and builds a new adapter. The ratio sort reorders that loaded list in
 * place, while initAdd uses its own request object and the page counter to append further pages.
 * Tapping an item opens its detail screen, and tapping its collect icon calls Collect or
 * UnCollect, which change the item and icon only on success.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Adapter.HomeItemAdapter;
import com.evsavel.MetaCloud.Api.CollectShopApi;
import com.evsavel.MetaCloud.Api.MerchantproductsApi;
import com.evsavel.MetaCloud.Api.UnCollectShopApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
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

public class HomeItemFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;
    /**
     * Shared request object for the full list. Its sortkey and direction persist between calls,
     * and its homeItemBean holds the last loaded list, which the counts, the ratio sort and the
     * click handlers read.
     */
    private MerchantproductsApi merchantproductsApi = new MerchantproductsApi();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Next page number for initAdd; neither initData nor onRefresh resets it.
     */
    private int page = 1;
    /**
     * initData asks for page 0 in this size, which is the whole list; initAdd's pages of the same
     * size start after it.
     */
    private static final String PAGE_SIZE = "100000";
    private HomeItemAdapter homeItemAdapter;
    private HomeItemDataBean dataDTO;

    public HomeItemFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeItemFragment.
     */
    public static HomeItemFragment newInstance(String param1, String param2) {
        HomeItemFragment fragment = new HomeItemFragment();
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
    public void initPresenter() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When this page becomes visible, it posts the counts again from the list it last loaded,
        // so the receiver gets figures for the page now in view.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            //相当于Fragment的onResume

            //统计涨,跌,平的数量
            if (merchantproductsApi != null && merchantproductsApi.homeItemBean != null && merchantproductsApi.homeItemBean.getData().size() > 0) {
                // Each counter starts at 1 and is stored before it is raised, so the stored value
                // is the number of items in that group: differprice 5, 0, -2, 3 gives rise 2,
                // nothing 1, drop 1 and size 4. A group with no items gets no key at all, while
                // the else branch puts 0 under every key.
                Map<String, Integer> map = new HashMap();
                int rise = 1;
                int nothing = 1;
                int drop = 1;
                for (int i = 0; i < merchantproductsApi.homeItemBean.getData().size(); i++) {
                    if (merchantproductsApi.homeItemBean.getData().get(i).getDifferprice() > 0) {
                        map.put("rise", rise);
                        rise++;
                    } else if (merchantproductsApi.homeItemBean.getData().get(i).getDifferprice() == 0) {
                        map.put("nothing", nothing);
                        nothing++;
                    } else if (merchantproductsApi.homeItemBean.getData().get(i).getDifferprice() < 0) {
                        map.put("drop", drop);
                        drop++;
                    }

                }
                map.put("size", merchantproductsApi.homeItemBean.getData().size());
                EventBus.getDefault().post(new EventBusEvent<Object>(EventConfig.differprice, map));
            } else {
                Map<String, Integer> map = new HashMap();
                map.put("rise", 0);
                map.put("nothing", 0);
                map.put("drop", 0);
                map.put("size", 0);
                EventBus.getDefault().post(new EventBusEvent<Object>(EventConfig.differprice, map));
            }


        }
    }

    @Override
    protected void initView() {

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void fillData() {
        // The dialog is closed in initData's callbacks, on success, failure and network error
        // alike.
        WaitDialog.show((AppCompatActivity) getActivity(), "数据加载中...");
        // Heat descending is the starting order, and the shared request object keeps it until a
        // sort method or a refresh sets it again.
        merchantproductsApi.sortkey = "heat";
        merchantproductsApi.direction = "desc";
        initData();
    }

    @Override
    protected void bindEven() {

    }

    //热度排序-串
    public void onHeatSort(String Driven) {
        // Heat and price sorting happen on the server: only the request's sort fields change, and
        // initData reloads page 0 in the new order.
        merchantproductsApi.sortkey = "heat";
        merchantproductsApi.direction = Driven;
        initData();

    }

    //价格-串
    public void onPriceSort(String Driven) {
        merchantproductsApi.sortkey = "price";
        merchantproductsApi.direction = Driven;
        initData();

    }

    //涨幅-本地
    public void onIncreaseSort(String Driven) {
        // Sorts the loaded list locally without a request. The ratio is differprice / dayprice *
        // 100, cut to an int: differprice 3 and dayprice 100 give 3, and 2.9 and 2.1 compare
        // equal. The sort is stable, so equal items keep their order, and for "desc" the reverse
        // then flips them. Before the list has loaded there is nothing to sort.
        if (merchantproductsApi.homeItemBean == null) {
            return;
        }
        // "desc" sorts ascending and then reverses; "aec" sorts ascending only; any other value
        // keeps the current order but still refreshes the adapter below.
        if (Driven.equals("desc")) {
            Collections.sort(merchantproductsApi.homeItemBean.getData(), new Comparator<HomeItemDataBean>() {

                @Override
                public int compare(HomeItemDataBean o1, HomeItemDataBean o2) {
                    // Ratio in percent, cut toward zero by intValue, so a ratio of -2.7 becomes -2
                    // and sorts as equal to -2.1.
                    double o1r = o1.getDifferprice() / o1.getDayprice() * 100;
                    double o2r = o2.getDifferprice() / o2.getDayprice() * 100;
                    int r;
                    try {
                        Integer o1m = new Double(o1r).intValue();
                        Integer o2m = new Double(o2r).intValue();
                        r = o1m.compareTo(o2m);
                    } catch (NumberFormatException e) {
                        r = String.valueOf(o1r).compareTo(String.valueOf(o2r));
                    }
                    return r;
                }
            });
            Collections.reverse(merchantproductsApi.homeItemBean.getData());
        } else if (Driven.equals("aec")) {
            Collections.sort(merchantproductsApi.homeItemBean.getData(), new Comparator<HomeItemDataBean>() {

                @Override
                public int compare(HomeItemDataBean o1, HomeItemDataBean o2) {
                    double o1r = o1.getDifferprice() / o1.getDayprice() * 100;
                    double o2r = o2.getDifferprice() / o2.getDayprice() * 100;
                    int r;
                    try {
                        Integer o1m = new Double(o1r).intValue();
                        Integer o2m = new Double(o2r).intValue();
                        r = o1m.compareTo(o2m);
                    } catch (NumberFormatException e) {
                        r = String.valueOf(o1r).compareTo(String.valueOf(o2r));
                    }
                    return r;
                }
            });
        }
        // The adapter exists only after a successful, non-empty initData. Scrolling to 0 first
        // brings the new first item into view.
        if (homeItemAdapter != null) {
            recyclerview.scrollToPosition(0);
            homeItemAdapter.refresh(merchantproductsApi.homeItemBean.getData());
        }
    }

    //上拉加载
    public void onLoadMore(RefreshLayout refreshLayout) {
        initAdd(refreshLayout);

    }

    //下拉刷新
    public void onRefresh(RefreshLayout refreshLayout) {

        // Pull to refresh drops any ratio or price order and reloads by heat descending.
        // finishRefresh runs at once, so the spinner stops before the response arrives, and
        // initData's callback then rebuilds the list.
        merchantproductsApi.sortkey = "heat";
        merchantproductsApi.direction = "desc";
        initData();
        refreshLayout.finishRefresh();
    }

    /**
     * Appends the next page to the adapter. page starts at 1 and advances on every call, and a
     * failed call moves it back, so calls ask for pages 1, 2, 3 after initData's page 0.
     */
    private void initAdd(final RefreshLayout refreshLayout) {
        // The footer spinner is stopped right away, before the request goes out, and again on
        // success.
        refreshLayout.finishLoadMore();
        // A separate request object leaves the shared field's list, sortkey and direction
        // untouched; this one sets no sort fields.
        final MerchantproductsApi merchantproductsApi = new MerchantproductsApi();
        merchantproductsApi.token = mUser.getToken();
        merchantproductsApi.page = String.valueOf(page++);
        merchantproductsApi.pagesize = PAGE_SIZE;
        merchantproductsApi.id = mParam1;
        merchantproductsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // An empty page only stops the footer, and nothing is appended.
                if (merchantproductsApi.homeItemBean.getData().size() > 0) {
                    // homeItemAdapter exists only after an earlier successful, non-empty initData.
                    if (homeItemAdapter != null) {
                        homeItemAdapter.add(merchantproductsApi.homeItemBean.getData());
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                page--;
            }

            @Override
            public void onNetWorkError() {
                page--;
            }
        });
    }

    private void initData() {
        // The token comes from mUser, and page 0 with the same id is asked for on every reload.
        merchantproductsApi.token = mUser.getToken();
        // Page 0 with size PAGE_SIZE fetches the whole list in one request. The local ratio sort
        // works on this list.
        merchantproductsApi.page = "0";
        merchantproductsApi.pagesize = PAGE_SIZE;
        merchantproductsApi.id = mParam1;
        merchantproductsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                WaitDialog.dismiss();
                if (merchantproductsApi.homeItemBean.getData().size() > 0) {


                    //统计涨,跌,平的数量
                    Map<String, Integer> map = new HashMap();
                    int rise = 1;
                    int nothing = 1;
                    int drop = 1;
                    for (int i = 0; i < merchantproductsApi.homeItemBean.getData().size(); i++) {
                        if (merchantproductsApi.homeItemBean.getData().get(i).getDifferprice() > 0) {
                            map.put("rise", rise);
                            rise++;
                        } else if (merchantproductsApi.homeItemBean.getData().get(i).getDifferprice() == 0) {
                            map.put("nothing", nothing);
                            nothing++;
                        } else if (merchantproductsApi.homeItemBean.getData().get(i).getDifferprice() < 0) {
                            map.put("drop", drop);
                            drop++;
                        }

                    }
                    map.put("size", merchantproductsApi.homeItemBean.getData().size());
                    EventBus.getDefault().post(new EventBusEvent<Object>(EventConfig.differprice, map));


                    // The view fields are null after unbind, so a response arriving after the view
                    // is gone skips the UI work; the counts above are still posted.
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.VISIBLE);
                        // A new adapter and new listeners are built on every successful load,
                        // holding the freshly loaded list.
                        homeItemAdapter = new HomeItemAdapter(R.layout.item_homeitem, merchantproductsApi.homeItemBean.getData());
                        recyclerview.setAdapter(homeItemAdapter);
                        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!utils.isFastDoubleClick()) {//双击屏蔽
                                    HomeItemDataBean bean;
                                    // The item is looked up at tap time, by adapter position, in
                                    // the list held by merchantproductsApi.
                                    bean = merchantproductsApi.homeItemBean.getData().get(position);

                                    RouterUtils.openShopDetailActivity(getActivity(), bean);
                                }
                            }
                        });
                        homeItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // findViewById also matches the clicked view itself, so the icon
                                // is found whether the tap landed on it or on a view that contains
                                // it.
                                ImageView img_collect = view.findViewById(R.id.img_collect);
                                // dataDTO holds the last clicked item. Collect and UnCollect
                                // capture it and change its iscollect flag on success.
                                dataDTO = merchantproductsApi.homeItemBean.getData().get(position);
                                if (!utils.isFastDoubleClick()) {
                                    // 1 is the value Collect sets, so the tap removes the item;
                                    // any other value, such as 0, leads to Collect.
                                    if (dataDTO.getIscollect() == 1) {
                                        UnCollect(dataDTO.getId(), img_collect);
                                    } else {
                                        Collect(dataDTO.getId(), img_collect);
                                    }
                                }
                            }
                        });

                    }
                    if (viewNullData != null)
                        viewNullData.setVisibility(View.GONE);
                } else {
                    // The empty view replaces the list, and 0 is posted for every key, including
                    // size, which is the empty list's length.
                    Map<String, Integer> map = new HashMap();
                    map.put("rise", 0);
                    map.put("nothing", 0);
                    map.put("drop", 0);
                    map.put("size", merchantproductsApi.homeItemBean.getData().size());
                    EventBus.getDefault().post(new EventBusEvent<Object>(EventConfig.differprice, map));
                    if (recyclerview != null)
                        recyclerview.setVisibility(View.GONE);
                    if (viewNullData != null)
                        viewNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed load only closes the dialog; the list and counts already on screen stay
                // as they were.
                WaitDialog.dismiss();
            }

            @Override
            public void onNetWorkError() {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to remove productid from the collected items. On success it sets iscollect
     * of the tapped item to 0 and shows the unselected icon. On failure both stay unchanged.
     */
    private void UnCollect(String productid, final ImageView img_collect) {
        UnCollectShopApi unCollectShopApi = new UnCollectShopApi();
        final HomeItemDataBean item = dataDTO;
        unCollectShopApi.token = mUser.getToken();
        unCollectShopApi.productid = productid;
        unCollectShopApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                item.setIscollect(0);
                img_collect.setImageResource(R.mipmap.icon_unselect);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    /**
     * Asks the server to add productid to the collected items. On success it shows the selected
     * icon and sets iscollect of the captured item to 1; on failure or network error nothing
     * changes.
     */
    private void Collect(String productid, final ImageView img_collect) {
        CollectShopApi collectShopApi = new CollectShopApi();
        final HomeItemDataBean item = dataDTO;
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
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_item;
    }
}
