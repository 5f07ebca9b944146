/*
 * Shows the product results for one search term. initView reads the term from the launching intent
 * and sets up a vertical list. fillData then sends the term, with the user's token, through one
 * search request object that the activity keeps. On success a non-empty result fills the list,
 * sends item taps to the product page and sends collect-icon taps to Collect or UnCollect; an
 * empty result shows the no-results panel instead. Both tap handlers read items back from the
 * request object's stored result by adapter position, and the collect handler hands the tapped
 * item over through the dataDTO field.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.HomeItemAdapter;
import com.evsavel.MetaCloud.Api.CollectShopApi;
import com.evsavel.MetaCloud.Api.SeachproductsApi;
import com.evsavel.MetaCloud.Api.UnCollectShopApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.HomeItemBean;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

public class SeachDetailActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    ImageView btFinish;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;
    @BindView(R.id.view_tab)
    LinearLayout viewTab;
    /**
     * Search term from the intent extra "name". It is set in initView and sent unchanged by
     * initData, so it must be read first, and it is null if the extra is missing.
     */
    private String name;
    /**
     * Kept for the life of the activity because its homeItemBean holds the last result, which the
     * tap handlers index by position. The adapter is built from that same list, so the positions
     * line up.
     */
    private SeachproductsApi seachproductsApi = new SeachproductsApi();
    /**
     * The item whose collect icon was tapped last; each tap overwrites it just before Collect or
     * UnCollect reads it.
     */
    private HomeItemDataBean dataDTO;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seach_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO bean) {
        setAndroidNativeLightStatusBar(false);
        // Sizes the placeholder view to the status bar height so the content starts below the bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        name = getIntent().getStringExtra("name");

        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void fillData(UserInfoBean.DataDTO bean) {
        initData();
    }

    private void initData() {
        // Token and term are set on the request object before loading, because the object is kept
        // and reused rather than built per call.
        seachproductsApi.token = mUser.getToken();
        seachproductsApi.name = name;
        seachproductsApi.loadData(new OnRequestListener() {

            @Override
            public void onSuccess() {
                HomeItemBean data = seachproductsApi.homeItemBean;
                // Zero items takes the else branch: the list and tab are hidden, and the empty
                // panel is shown with a no-results message.
                if (data.getData().size() > 0) {
                    // Each bound view is null-checked because this callback runs later, when the
                    // bound fields may already be null.
                    if (viewTab != null) {
                        viewTab.setVisibility(View.VISIBLE);
                    }
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.GONE);
                    }
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.VISIBLE);
                        // A fresh adapter is created on each successful load, replacing any
                        // earlier one along with its listeners.
                        HomeItemAdapter itemAdapter = new HomeItemAdapter(R.layout.item_homeitem, data.getData());
                        recyclerview.setAdapter(itemAdapter);

                        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Taps that isFastDoubleClick reports as too quick are ignored, so
                                // a double tap opens only one product page.
                                if (!utils.isFastDoubleClick()) {
                                    HomeItemDataBean dataDTO = seachproductsApi.homeItemBean.getData().get(position);
                                    RouterUtils.openShopDetailActivity(SeachDetailActivity.this, dataDTO);
                                }
                            }
                        });
                        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // The clicked child is searched for the collect icon, which
                                // Collect or UnCollect then swaps on success.
                                ImageView img_collect = view.findViewById(R.id.img_collect);
                                // Kept in a field rather than a local because Collect and
                                // UnCollect take the item from it when they send the request.
                                dataDTO = seachproductsApi.homeItemBean.getData().get(position);
                                if (!utils.isFastDoubleClick()) {
                                    // A flag of 1 means collected, so the tap removes the item;
                                    // any other value adds it. Example: a flag of 0 calls Collect,
                                    // on success the flag becomes 1, and the next tap calls
                                    // UnCollect.
                                    if (dataDTO.getIscollect() == 1) {
                                        UnCollect(dataDTO.getId(), img_collect);
                                    } else {
                                        Collect(dataDTO.getId(), img_collect);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    if (viewTab != null) {
                        viewTab.setVisibility(View.GONE);
                    }
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.VISIBLE);
                    }
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.GONE);
                    }
                    if (teTips != null) {
                        teTips.setText("暂无搜索结果");
                    }
                }
            }

            @Override
            public void onNetWorkError() {
                // An error swaps to the empty panel only when no adapter was ever set, so a list
                // from an earlier successful load stays visible.
                if (recyclerview != null && recyclerview.getAdapter() == null) {
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (recyclerview != null && recyclerview.getAdapter() == null) {
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Removes productid from the collection. On success it sets the tapped item's flag to 0 and
     * shows the unselected icon. Network errors and failures change neither the flag nor the icon.
     */
    private void UnCollect(String productid, ImageView img_collect) {
        // Captured now so that the response updates the item it was sent for, even if another icon
        // is tapped before the response arrives.
        final HomeItemDataBean item = dataDTO;
        UnCollectShopApi unCollectShopApi = new UnCollectShopApi();
        unCollectShopApi.token = mUser.getToken();
        unCollectShopApi.productid = productid;
        unCollectShopApi.loadData(new OnRequestListener() {

            @Override
            public void onSuccess() {
                item.setIscollect(0);
                img_collect.setImageResource(R.mipmap.icon_unselect);
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Mirror of UnCollect: on success it shows the selected icon and sets the tapped item's flag
     * to 1. On failure nothing changes.
     */
    private void Collect(String productid, ImageView img_collect) {
        // Same capture as in UnCollect, for the same reason.
        final HomeItemDataBean item = dataDTO;
        CollectShopApi collectShopApi = new CollectShopApi();
        collectShopApi.token = mUser.getToken();
        collectShopApi.productid = productid;
        collectShopApi.loadData(new OnRequestListener() {

            @Override
            public void onSuccess() {
                img_collect.setImageResource(R.mipmap.icon_select);
                item.setIscollect(1);
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields by looking up their ids in this activity's window, so the
        // views must already be in place.
        ButterKnife.bind(this);
    }
}
