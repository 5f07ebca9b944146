/*
 * Shows one merchant's products, picked by the param1 argument, in a two-column grid, with refresh
 * and load-more driven by whoever calls onRefresh and onLoadMore. initData requests the first page
 * of 20 and builds a new adapter, while initAdd requests a later page through its own API object
 * and appends the result to that adapter. The page counter links the two: refresh resets it, each
 * load-more moves it forward, and a failed load-more moves it back. The refresh layout passed in
 * last is kept so the callbacks can stop its animation.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Adapter.PlatformArtAdapter;
import com.evsavel.MetaCloud.Api.MerchantproductsApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.GridSpaceItemDecoration;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformArtFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by onRefresh and onLoadMore and null for the first load from fillData, which is why
     * every callback checks it.
     */
    private SmartRefreshLayout refreshLayout;

    private String mParam1;
    private String mParam2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;

    private PlatformArtAdapter homeItemAdapter;
    private MerchantproductsApi merchantproductsApi = new MerchantproductsApi();
    /**
     * initData always requests page "0"; this counter, starting at 1, is the page that the next
     * load-more asks for.
     */
    private int page = 1;

    public PlatformArtFragment() {
        // Required empty public constructor
    }

    public static PlatformArtFragment newInstance(String param1, String param2) {
        PlatformArtFragment fragment = new PlatformArtFragment();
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
    }

    @Override
    protected void fillData() {
        // Item spacing of 10dp converted to pixels, then a two-column grid layout.
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(DensityUtil.dp2px(getActivity(), 10f), true).setStartFrom(0).setNoShowSpace(0, 0);
        recyclerview.addItemDecoration(gridSpaceItemDecoration);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerview.setLayoutManager(layoutManager);
        initData();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void bindEven() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_platform_art;
    }

    //刷新
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Reset so the first load-more after a refresh asks for page 1 again.
        page = 1;
        initData();
    }

    //加载更多
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        initAdd();
    }

    /**
     * Always loads page "0" with 20 items for merchant mParam1 and builds a new adapter, so a
     * refresh drops any pages appended before it.
     */
    private void initData() {
        merchantproductsApi.token = mUser.getToken();
        merchantproductsApi.page = "0";
        merchantproductsApi.pagesize = "20";
        merchantproductsApi.id = mParam1;
        merchantproductsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // The wait dialog is dismissed in every callback, and the refresh animation is
                // stopped whether the request succeeds or fails.
                WaitDialog.dismiss();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // On success, homeItemBean is read without a null check.
                if (merchantproductsApi.homeItemBean.getData().size() > 0) {
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.VISIBLE);
                        homeItemAdapter = new PlatformArtAdapter(R.layout.item_platform_item, merchantproductsApi.homeItemBean.getData());
                        recyclerview.setAdapter(homeItemAdapter);
                        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!utils.isFastDoubleClick()) {
                                    HomeItemDataBean dataDTO = merchantproductsApi.homeItemBean.getData().get(position);
                                    RouterUtils.openShopDetailActivity(getActivity(), dataDTO);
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

            @Override
            public void onFailure(Throwable e) {
                WaitDialog.dismiss();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onNetWorkError() {
                WaitDialog.dismiss();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void initAdd() {
        // A local API object shadows the field, so the field's homeItemBean keeps the first page's
        // result.
        MerchantproductsApi merchantproductsApi = new MerchantproductsApi();
        merchantproductsApi.token = mUser.getToken();
        // Post-increment sends the current page and then moves the counter on: page 1 is sent and
        // page becomes 2. The failure paths step it back so the same page is asked for next time.
        merchantproductsApi.page = String.valueOf(page++);
        merchantproductsApi.pagesize = "20";
        merchantproductsApi.id = mParam1;
        merchantproductsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                WaitDialog.dismiss();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                // homeItemAdapter exists only after an earlier successful, non-empty initData.
                if (homeItemAdapter != null) {
                    homeItemAdapter.add(merchantproductsApi.homeItemBean.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                WaitDialog.dismiss();
                page--;
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNetWorkError() {
                WaitDialog.dismiss();
                page--;
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

}
