/*
 * Shows the signed-in user's sale records in a vertical list with pull-to-refresh and load-more.
 * fillData triggers the first load through initData, which asks PromptSellOrderApi for page 0,
 * replaces the list contents, and switches between the list and an empty-state view. Pulling to
 * refresh does the same after resetting the page counter. Load-more goes through initAdd, which
 * sends the current page number, advances it and appends the results, undoing the advance if the
 * request fails. Tapping a row opens the detail screen for that row's prompt id.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.SaleRecordAdapter;
import com.evsavel.MetaCloud.Api.Prompt.PromptSellOrderApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.PurchaseRecordBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SaleRecordActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    public View fakeStatusBar;
    @BindView(R.id.bt_finish)
    public RelativeLayout btFinish;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    public TextView teTips;
    @BindView(R.id.view_null_data)
    public RelativeLayout viewNullData;
    @BindView(R.id.smartrefresh)
    public SmartRefreshLayout smartrefresh;
    /**
     * Backing list given to the adapter; initData clears and refills it, and item clicks read rows
     * from it by position.
     */
    private List<PurchaseRecordBean.DataDTO> mlist = new ArrayList<>();
    private SaleRecordAdapter saleRecordAdapter;

    /**
     * Next page number for load-more; reset to 1 on refresh, so the first load-more after a
     * refresh sends 1 and leaves 2 here.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_record;
    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter must exist before any request completes, since the success handlers of both
        // requests call it.
        saleRecordAdapter = new SaleRecordAdapter(R.layout.item_my_sale_order, mlist);
        recyclerview.setAdapter(saleRecordAdapter);
        saleRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips navigation when utils.isFastDoubleClick() reports true, so a rapid second
                // tap does not open the detail screen twice.
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openPromptDetailActivity(SaleRecordActivity.this, mlist.get(position).getPromptDto().getId());
                }
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {
        // Initial load of the first page of records.
        initData();
    }

    /**
     * 出售记录 数据
     */
    private void initData() {
        PromptSellOrderApi promptSellOrderApi = new PromptSellOrderApi();
        // mUser here is the field from the base class, not the initView parameter of the same
        // name.
        promptSellOrderApi.token = mUser.getToken();
        promptSellOrderApi.userid = mUser.getId();
        // The first-page request always sends page 0, whatever the page field holds.
        promptSellOrderApi.page = 0;
        promptSellOrderApi.pagesize = 20;
        promptSellOrderApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // The refresh spinner is stopped here on success; the failure and network-error
                // callbacks stop it as failed.
                smartrefresh.finishRefresh();
                // The list is cleared before the response is checked, so a refresh that returns
                // nothing empties the screen instead of keeping stale rows.
                mlist.clear();
                // A null response bean and an empty data list both fall through to the empty-state
                // branch.
                if (promptSellOrderApi.purchaseRecordBean != null && promptSellOrderApi.purchaseRecordBean.getData().size() > 0) {
                    mlist.addAll(promptSellOrderApi.purchaseRecordBean.getData());
                    recyclerview.setVisibility(View.VISIBLE);
                    viewNullData.setVisibility(View.GONE);
                } else {
                    teTips.setText("暂无出售记录");
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
                // Needed because mlist was changed directly rather than through the adapter.
                saleRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable t) {
                smartrefresh.finishRefresh(false);
            }

            @Override
            public void onNetWorkError() {
                smartrefresh.finishRefresh(false);
            }

            @Override
            public void onBefore() {
            }
        });
    }

    private void initAdd() {
        PromptSellOrderApi promptSellOrderApi = new PromptSellOrderApi();
        promptSellOrderApi.token = mUser.getToken();
        promptSellOrderApi.userid = mUser.getId();
        // Post-increment: the request carries the current value and the field moves one ahead;
        // e.g. page 3 is sent and the field becomes 4.
        promptSellOrderApi.page = page++;
        promptSellOrderApi.pagesize = 20;
        promptSellOrderApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                smartrefresh.finishLoadMore();
                saleRecordAdapter.addData(promptSellOrderApi.purchaseRecordBean.getData());
                saleRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable t) {
                // Rolls back the increment from initAdd so the next load-more asks for the same
                // page again.
                page--;
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onNetWorkError() {
                page--;
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onBefore() {
            }
        });
    }
    @Override
    public void initPresenter() {
    }

    @Override
    public void setListener() {
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//刷新的监听，这里一个监听回调两个刷新
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多，网络请求
                initAdd();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新，网络请求
                // Reset so that the next load-more after this refresh continues from page 1.
                page = 1;
                initData();
            }
        });
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back button closes the screen.
                finish();
            }
        });
    }

}
