/*
 * Shows the signed-in user's purchase records in a pull-to-refresh list, twenty per request, and
 * opens a record's prompt detail when it is tapped. The base class calls initView to build the
 * list and adapter over the shared mlist, fillData to make the first load, and setListener to
 * attach refresh, load-more and back handlers. initData replaces mlist with the first page and
 * switches between the list and the empty view. initAdd appends the next page using the page
 * counter and undoes the counter's increment when a request fails.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.PurchaseRecordAdapter;
import com.evsavel.MetaCloud.Api.Prompt.PromptBuyOrderApi;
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

public class PurchaseRecordActivity extends BaseActivity {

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
     * Backing list shared with the adapter; initData clears and refills this same list in place,
     * then notifies the adapter.
     */
    private List<PurchaseRecordBean.DataDTO> mlist = new ArrayList<>();
    private PurchaseRecordAdapter purchaseRecordAdapter;
    /**
     * Number of the next page that load-more will request; the refresh path always asks for page
     * 0, so after a refresh this is 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is built on mlist itself, so changes made to mlist show after
        // notifyDataSetChanged.
        purchaseRecordAdapter = new PurchaseRecordAdapter(R.layout.item_sale_detail, mlist);
        recyclerview.setAdapter(purchaseRecordAdapter);
        purchaseRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
                //保护自己，防止重复点击
                if (!utils.isFastDoubleClick()) {
                    // The tapped position indexes mlist to find the record whose prompt id is
                    // opened.
                    RouterUtils.openPromptDetailActivity(PurchaseRecordActivity.this, mlist.get(position).getPromptDto().getId());
                }
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {
        initData();
    }

    private void initData() {
        PromptBuyOrderApi promptBuyOrderApi = new PromptBuyOrderApi();
        promptBuyOrderApi.token = mUser.getToken();
        promptBuyOrderApi.userid = mUser.getId();
        // The first load always requests page 0, regardless of the page field.
        promptBuyOrderApi.page = 0;
        promptBuyOrderApi.pagesize = 20;
        promptBuyOrderApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // The refresh indicator is stopped before the list is rebuilt.
                smartrefresh.finishRefresh();
                mlist.clear();
                // A null response bean or an empty data list both lead to the empty view with the
                // tip text.
                if (promptBuyOrderApi.purchaseRecordBean != null && promptBuyOrderApi.purchaseRecordBean.getData().size() > 0) {
                    mlist.addAll(promptBuyOrderApi.purchaseRecordBean.getData());
                    recyclerview.setVisibility(View.VISIBLE);
                    viewNullData.setVisibility(View.GONE);
                } else {
                    teTips.setText("暂无购买记录");
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
                purchaseRecordAdapter.notifyDataSetChanged();

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable exception) {
                // On failure the old list stays as it was and only the refresh indicator is
                // stopped, marked as unsuccessful.
                smartrefresh.finishRefresh(false);
            }

            @Override
            public void onNetWorkError() {
                smartrefresh.finishRefresh(false);
            }
        });
    }

    private void initAdd() {
        PromptBuyOrderApi promptBuyOrderApi = new PromptBuyOrderApi();
        promptBuyOrderApi.token = mUser.getToken();
        promptBuyOrderApi.userid = mUser.getId();
        // Post-increment sends the current value and then advances it: after a refresh page is 1,
        // so this request asks for page 1 and leaves page at 2.
        promptBuyOrderApi.page = page++;
        promptBuyOrderApi.pagesize = 20;
        promptBuyOrderApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                smartrefresh.finishLoadMore();
                purchaseRecordAdapter.addData(promptBuyOrderApi.purchaseRecordBean.getData());
                purchaseRecordAdapter.notifyDataSetChanged();

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable exception) {
                // Undoing the increment makes the next load-more ask for the same page again, e.g.
                // a failed request for page 2 leaves page back at 2.
                page--;
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onNetWorkError() {
                page--;
                smartrefresh.finishLoadMore(false);
            }
        });
    }

    @Override
    public void setListener() {
        //刷新和加载
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initAdd();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next load-more follow on from page 0, which initData
                // fetches.
                page = 1;
                initData();
            }
        });
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
