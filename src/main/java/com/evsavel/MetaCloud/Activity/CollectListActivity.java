/*
 * Shows the signed-in user's collected items in a vertical list, where each row can be opened or
 * switched between collected and not collected. Once the screen is filled, initData requests the
 * list with the user's token. On success it builds a HomeItemAdapter over the returned data, or
 * shows the empty-data view if there is none. Tapping a row opens the shop detail page. Tapping a
 * child view records that row in dataDTO and calls Collect or UnCollect, whose success callbacks
 * flip the item's iscollect flag and the row's icon.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.HomeItemAdapter;
import com.evsavel.MetaCloud.Api.CollectShopApi;
import com.evsavel.MetaCloud.Api.UnCollectShopApi;
import com.evsavel.MetaCloud.Api.getCollectListApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.HomeItemBean;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

import java.util.List;

public class CollectListActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;

    /**
     * Null until the first child-view tap; Collect and UnCollect read it only at the moment they
     * are called.
     */
    private HomeItemDataBean dataDTO;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO userInfo) {
        // Sizes the placeholder view to the status-bar height so the content below it starts under
        // the system bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // A vertical list that is not reversed, so the first returned item sits at the top.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void fillData(UserInfoBean.DataDTO userInfo) {
        // Each fillData call requests the list again and installs a new adapter instead of
        // updating the old one.
        initData();
    }

    private void initData() {
        getCollectListApi getCollectListApi = new getCollectListApi();
        getCollectListApi.token = mUser.getToken();
        getCollectListApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess() {
                HomeItemBean homeItemBean = getCollectListApi.homeItemBean;
                // An empty list hides the RecyclerView and shows the empty-data view, and a
                // non-empty list does the reverse, so only one of the two is visible.
                if (homeItemBean.getData().size()>0){
                    recyclerview.setVisibility(View.VISIBLE);
                    viewNullData.setVisibility(View.GONE);
                    List<HomeItemDataBean> dataDTOS = homeItemBean.getData();
                    HomeItemAdapter homeItemAdapter = new HomeItemAdapter(R.layout.item_homeitem, dataDTOS);
                    recyclerview.setAdapter(homeItemAdapter);
                    // Both listeners look items up with homeItemBean.getData().get(position), so
                    // adapter positions must index that same returned list.
                    homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // A tap is ignored when utils.isFastDoubleClick() reports a rapid
                            // repeat.
                            if (!utils.isFastDoubleClick()) {
                                RouterUtils.openShopDetailActivity(CollectListActivity.this, homeItemBean.getData().get(position));
                            }

                        }
                    });
                    homeItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The icon is searched for inside the tapped child view; findViewById
                            // also matches the view itself when its own id is img_collect.
                            ImageView img_collect = view.findViewById(R.id.img_collect);
                            // dataDTO always holds the row tapped last. The callbacks below update
                            // whichever item it holds when the request is sent.
                            dataDTO = homeItemBean.getData().get(position);
                            if (!utils.isFastDoubleClick()) {
                                // An iscollect of 1 means the item is collected, so the tap
                                // removes it; any other value, such as 0, sends a collect request
                                // instead.
                                if (dataDTO.getIscollect() ==1) {
                                    UnCollect(dataDTO.getId(),img_collect);
                                } else {
                                    Collect(dataDTO.getId(),img_collect);
                                }
                            }

                        }
                    });
                }else {
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    private void UnCollect(String productid,ImageView img_collect) {
        UnCollectShopApi unCollectShopApi = new UnCollectShopApi();
        unCollectShopApi.token = mUser.getToken();
        unCollectShopApi.productid = productid;
        // Captured now so this request's success callback updates this item, even if dataDTO has
        // moved to another row before the response arrives.
        final HomeItemDataBean item = dataDTO;
        unCollectShopApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess() {
                // The flag and icon change only on success; failure and network errors leave both
                // as they were, so the row keeps matching the server.
                item.setIscollect(0);
                img_collect.setImageResource(R.mipmap.icon_unselect);
            }

            @Override
            public void onNetWorkError() {

            }
        });
    }


    private void Collect(String productid,ImageView img_collect) {
        CollectShopApi collectShopApi = new CollectShopApi();
        collectShopApi.token = mUser.getToken();
        collectShopApi.productid = productid;
        final HomeItemDataBean item = dataDTO;
        collectShopApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess() {
                // Mirrors UnCollect: a row at 0 becomes 1 with the selected icon, so the next tap
                // on it sends an uncollect request.
                img_collect.setImageResource(R.mipmap.icon_select);
                item.setIscollect(1);
            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    public void setListener() {
        // The back control only closes this screen; no result is returned to the caller.
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, because the fields can only be found once the
        // layout's views are in the window.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Must contain every id the bound fields use, or binding fails when the screen is created.
        return R.layout.activity_collect_list;
    }
}
