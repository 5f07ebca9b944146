/*
 * Shows a product list, loaded page by page, for the id passed in the fragment's arguments, with
 * sorting, pull-to-refresh, load-more and a collect toggle on each item. initData fetches the
 * first page through the shared merchantproductsApi field and builds a new adapter on success. The
 * sort methods change that field's sort key and direction and then call initData again. initAdd
 * fetches later pages with a separate request that copies those sort settings and appends the
 * results to the existing adapter. A child click sends a collect or uncollect request, and on
 * success it updates both the item's flag and its icon.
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
import com.evsavel.MetaCloud.Api.MerchantproductsApi;
import com.evsavel.MetaCloud.Api.UnCollectShopApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyHomeItemFragmentFragment extends BaseFragment {
    /**
     * mParam1 is read from the arguments in onCreate and is sent as the request id on every page
     * load.
     */
    private String mParam1;
    private String mParam2;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;

    /**
     * The item most recently tapped for collecting. A later tap overwrites it, so Collect and
     * UnCollect copy it when they send their request.
     */
    private HomeItemDataBean dataDTO;
    /**
     * A new adapter is created on each successful first-page load, and initAdd appends to it.
     */
    private HomeItemAdapter homeItemAdapter;

    /**
     * Shared by initData and the sort methods. Its sortkey and direction persist between loads, so
     * a refresh keeps the last chosen order, and initAdd reads them from here.
     */
    private MerchantproductsApi merchantproductsApi = new MerchantproductsApi();


    private int page = 1;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public MyHomeItemFragmentFragment(){

    }

    /**
     * Returns a new fragment whose arguments hold id under ARG_PARAM1 and param2 under ARG_PARAM2,
     * which onCreate reads back. It also clears the arguments of the instance it is called on.
     */
    public MyHomeItemFragmentFragment newInstance(String id, String param2) {
        if(getArguments() != null){
            getArguments().clear();
        }
        MyHomeItemFragmentFragment fragment = new MyHomeItemFragmentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and page loads then send a null id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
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
    protected int getLayoutResource() {
        return R.layout.fragment_my_home_item_fragment;
    }

    @Override
    protected void fillData() {

        initData();

    }

    /**
     * 热度排序
     */
    public void onHeatSort(String direction) {

        // Only the key and direction are set here. initData leaves both untouched, so the reload
        // uses them, and it restarts page at 1.
        merchantproductsApi.sortkey = "heat";
        merchantproductsApi.direction = direction;//升序降序
        initData();

    }

    /**
     * 价格排序
     */
    public void onPriceSort(String direction) {

        merchantproductsApi.sortkey = "price";
        merchantproductsApi.direction = direction;//升序降序
        initData();
    }

    /**
     * 涨幅排序
     */
    public void onIncreaseSort(String direction) {

        merchantproductsApi.sortkey = "differprice";
        merchantproductsApi.direction = direction;//升序降序
        initData();
    }


    /**
     * 加载更多
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        initAdd(refreshLayout);
    }

    /**
     * 刷新
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // finishRefresh runs as soon as initData returns, not from the request callbacks, so the
        // indicator stops whatever the request's outcome.
        refreshLayout.finishRefresh();

    }


    /**
     * Each load-more builds a fresh MerchantproductsApi and copies the sort key and direction set
     * on the field into it. page starts at 1 and increases after use: the first call sends
     * 1, the next sends 2. initData resets page to 1.
     */
    private void initAdd(RefreshLayout refreshLayout) {

                // This local shadows the field, so in this method merchantproductsApi is the new
                // request and this.merchantproductsApi is the shared one.
                MerchantproductsApi merchantproductsApi=new MerchantproductsApi();
                merchantproductsApi.token = mUser.getToken();
                merchantproductsApi.page = String.valueOf(page++);
                merchantproductsApi.pagesize = "20";
                merchantproductsApi.id = mParam1;
                merchantproductsApi.sortkey = this.merchantproductsApi.sortkey;
                merchantproductsApi.direction = this.merchantproductsApi.direction;

                merchantproductsApi.loadData(new OnRequestListener() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess() {
                        // An empty page still ends the load normally. Nothing is appended, but
                        // page has already advanced, so the next attempt asks for the following
                        // number.
                        if (merchantproductsApi.homeItemBean.getData().size() > 0) {
                            homeItemAdapter.add(merchantproductsApi.homeItemBean.getData());
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                    }


                    @Override
                    public void onFailure(Throwable e) {
                        // Undoing the increment makes a retry ask for the same page. After a
                        // failed request for page 2, page drops from 3 back to 2, and
                        // finishLoadMore(false) marks the load as failed.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onNetWorkError() {
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                });

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void bindEven() {

    }


    private void initData() {

        merchantproductsApi.token = mUser.getToken();
        // page is set to 1 while this request asks for "0". The first page is therefore 0 and the
        // load-mores continue 1, 2, 3; pages appended earlier are dropped along with the old
        // adapter.
        page = 1;
        merchantproductsApi.page = "0";
        merchantproductsApi.pagesize = "20";
        merchantproductsApi.id = mParam1;

        merchantproductsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {

                // Both branches null-check the views because the binding nulls them on unbind, and
                // the response can arrive after that.
                if (merchantproductsApi.homeItemBean.getData().size() > 0) {


                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.VISIBLE);
                        // The new adapter replaces the old one, so a sort or a refresh shows only
                        // the first page, and the click listeners are attached again.
                        homeItemAdapter = new HomeItemAdapter(R.layout.item_homeitem, merchantproductsApi.homeItemBean.getData());
                        recyclerview.setAdapter(homeItemAdapter);

                        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // When utils.isFastDoubleClick returns true, the tap is ignored.
                                if (utils.isFastDoubleClick()) {

                                } else {
                                    HomeItemDataBean bean = merchantproductsApi.homeItemBean.getData().get(position);
                                    RouterUtils.openShopDetailActivity(getActivity(), bean);


                                }
                            }
                        });

                        homeItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                ImageView imgCollect = view.findViewById(R.id.img_collect);
                                // dataDTO is set before the double-click check, so even an ignored
                                // tap overwrites it.
                                dataDTO = merchantproductsApi.homeItemBean.getData().get(position);

                                if (utils.isFastDoubleClick()) {

                                } else {
                                    if (dataDTO.getIscollect() == 1) { //是否有收藏?0:无，1：有
                                        UnCollect(dataDTO.getId(), imgCollect);
                                    } else {
                                        Collect(dataDTO.getId(), imgCollect);
                                    }
                                }
                            }
                        });
                    }

                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.GONE);
                    }

                } else {
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.GONE);
                    }
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.VISIBLE);
                    }

                }


            }


            // On failure or a network error, the current list and view visibility are left
            // unchanged.
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });

    }


    /**
     * Sends an uncollect request for productid. The icon passed in changes only on success; a
     * failure changes nothing.
     */
    private void UnCollect(String productid, ImageView imgCollect) {

        UnCollectShopApi unCollectShopApi = new UnCollectShopApi();
        unCollectShopApi.token = (mUser.getToken());
        unCollectShopApi.productid = productid;
        final HomeItemDataBean item = dataDTO;

        unCollectShopApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // item is taken when the request is sent, so this updates the item that was
                // clicked for this request.
                item.setIscollect(0);
                imgCollect.setImageResource(R.mipmap.icon_unselect);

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
     * Works like UnCollect in reverse: on success the icon shows the selected image and the
     * captured item's flag becomes 1, while failures change nothing.
     */
    private void Collect(String productId, ImageView imgCollect) {

        CollectShopApi collectShopApi = new CollectShopApi();
        collectShopApi.token = (mUser.getToken());
        collectShopApi.productid = productId;
        // Copied for the same reason as in UnCollect: dataDTO may point to another item by the
        // time the response arrives.
        final HomeItemDataBean item = dataDTO;

        collectShopApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {

                imgCollect.setImageResource(R.mipmap.icon_select);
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
