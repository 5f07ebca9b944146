/*
 * Shows the user's wallet records in a pull-to-refresh list. BaseActivity calls initPresenter to
 * bind the views and attach the refresh listener, then initView to set the title and layout
 * manager, then fillData to load page 0. Every load goes through initData, which sends one
 * WalletDetailApi request. Its callbacks stop the spinners and either rebuild the list from page 0
 * or append a later page and move the page field on.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavel.MetaCloud.Adapter.DetailAdapter;
import com.evsavel.MetaCloud.Api.WalletDetailApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.DetailBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 钱包明细: the user's wallet history, 20 rows a page; pull to refresh, load more.
 */
public class WalletDetailsActivity extends BaseActivity {

    /**
     * Sized to the status bar height in initView, because BaseActivity draws the content under a
     * transparent status bar.
     */
    private View fakeStatusBar;
    private RelativeLayout btFinish;
    private TextView tvTitle;
    private SmartRefreshLayout smartrefresh;
    private RecyclerView recyclerview;
    private RelativeLayout viewNullData;
    private TextView teTips;

    private DetailAdapter detailAdapter;
    /**
     * Next page for load-more; a refresh asks for page 0 and resets this to 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_list;
    }

    @Override
    public void initPresenter() {
        fakeStatusBar = findViewById(R.id.fake_status_bar);
        btFinish = findViewById(R.id.bt_finish);
        tvTitle = findViewById(R.id.tv_title);
        smartrefresh = findViewById(R.id.smartrefresh);
        recyclerview = findViewById(R.id.recyclerview);
        viewNullData = findViewById(R.id.view_null_data);
        teTips = findViewById(R.id.te_tips);
        // One listener serves both gestures, and both end in initData, whose callbacks stop the
        // spinner that is running.
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The first screen loads page 0, so the first load-more asks for page 1; after it
                // succeeds, page becomes 2.
                initData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that the next load-more after the refresh asks for
                // page 1 again.
                page = 1;
                initData(0);
            }
        });
    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        tvTitle.setText("钱包明细");
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {
        // The first load always uses page 0, the only page that builds the adapter and decides
        // whether the empty view shows.
        initData(0);
    }

    /**
     * Page 0 builds a new adapter, later pages are appended to it; an empty history shows the tip
     * instead.
     */
    private void initData(int requestPage) {
        // A new request object each time, so the detailBean read in onSuccess belongs to this
        // call's requestPage.
        WalletDetailApi walletDetailApi = new WalletDetailApi();
        walletDetailApi.token = mUser.getToken();
        walletDetailApi.page = requestPage;
        walletDetailApi.pagesize = 20;
        walletDetailApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // Both spinners are stopped because the callback cannot tell which gesture started
                // the request.
                finishSpinners();
                DetailBean detailBean = walletDetailApi.detailBean;
                if (requestPage != 0) {
                    // Only a successful load-more moves page on; a failed one leaves it, so the
                    // next pull asks for the same page.
                    page = requestPage + 1;
                    // Rows are appended only once a page-0 reply has built an adapter.
                    if (detailAdapter != null) {
                        detailAdapter.addData(detailBean.getData());
                    }
                    return;
                }
                // Only page 0 decides between the list and the empty tip; an empty later page just
                // appends nothing.
                boolean empty = detailBean.getData().isEmpty();
                viewNullData.setVisibility(empty ? View.VISIBLE : View.GONE);
                recyclerview.setVisibility(empty ? View.GONE : View.VISIBLE);
                teTips.setText("暂无钱包记录");
                // The rows show the same four fields as the carbon-point history.
                detailAdapter = new DetailAdapter(R.layout.item_carbon_detail, detailBean.getData());
                recyclerview.setAdapter(detailAdapter);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                // A failure leaves the list and the page counter as they were.
                finishSpinners();
            }

            @Override
            public void onNetWorkError() {
                finishSpinners();
            }
        });
    }

    private void finishSpinners() {
        smartrefresh.finishRefresh();
        smartrefresh.finishLoadMore();
    }
}
