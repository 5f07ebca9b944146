/*
 * Shows the user's followed platforms in a pull-to-refresh list, requested in pages of 20 with
 * source 2 and the current user's token. fillData runs initData, which loads the first page,
 * switches between the list and an empty-state view, and builds a new adapter with click handlers.
 * Pull-down refresh repeats that, while pull-up calls initAdd, which fetches later pages with its
 * own request object and appends them to the current adapter. Tapping a row opens the platform's
 * home screen, and tapping its follow button toggles the follow state through FollowOneApi or
 * UnFollowOneApi, updating the button and the bean in place. The page counter is shared by refresh
 * and load-more.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.FollowSourceAdapter;
import com.evsavel.MetaCloud.Api.FollowOneApi;
import com.evsavel.MetaCloud.Api.FollowsourceApi;
import com.evsavel.MetaCloud.Api.UnFollowOneApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.FollowsourceBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 我关注的平台
 */
public class MyPlatformActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; the network callbacks null-check several of
     * them before use.
     */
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
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Request object reused by every initData call; its followsourceBean field holds the latest
     * first-page response.
     */
    private FollowsourceApi followsourceApi = new FollowsourceApi();
    /**
     * Replaced on each successful non-empty first-page load; initAdd appends to whichever adapter
     * is current and adds nothing while this is null.
     */
    private FollowSourceAdapter followSourceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_platform;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO dataDTO) {
        setAndroidNativeLightStatusBar(false);
        // The fake status bar view is sized to the real status bar height so the content below
        // starts under it.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());

        recyclerview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {
        initData();
    }

    /**
     * Requests page 0 with 20 items. On success it ends any running refresh, then either shows the
     * list with a new adapter over this response's data or hides the list and shows the empty view
     * with a tip. Failures and network errors only end the refresh as failed and leave the
     * previous list as it was.
     */
    private void initData() {
        followsourceApi.token = mUser.getToken();
        followsourceApi.page = 0;
        followsourceApi.pagesize = 20;
        followsourceApi.source = 2;
        followsourceApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                if (smartrefresh!=null){
                    smartrefresh.finishRefresh();
                }
                FollowsourceBean followsourceBean = followsourceApi.followsourceBean;
                if (followsourceBean.getData().size()>0){
                    if (viewNullData!=null){
                        viewNullData.setVisibility(View.GONE);
                    }
                    if (recyclerview!=null){
                        recyclerview.setVisibility(View.VISIBLE);
                        // A new adapter on each load drops any pages appended by initAdd, so a
                        // refresh starts the list over from this response.
                        followSourceAdapter = new FollowSourceAdapter(R.layout.item_follow_list, followsourceBean.getData());
                        recyclerview.setAdapter(followSourceAdapter);
                        followSourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A second tap in quick succession is ignored so the platform
                                // screen does not open twice.
                                if (utils.isFastDoubleClick()) {
                                    return;
                                }
                                // The row is looked up by position in this response's data to get
                                // the merchant id passed to the platform home screen.
                                RouterUtils.openPlatformHomeActivity(MyPlatformActivity.this,followsourceBean.getData().get(position).getMerchantDto().getId());
                            }
                        });
                        followSourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // tv_follow is found under the clicked child view and passed on so
                                // Follow or UnFollow can restyle it after its request returns. A
                                // follow value of 0 selects Follow; any other value selects
                                // UnFollow.
                                TextView tvFollow = view.findViewById(R.id.tv_follow);
                                if (followsourceBean.getData().get(position).getMerchantDto().getFollow()==0){
                                    Follow(followsourceBean.getData().get(position).getMerchantDto(),tvFollow);
                                }else{
                                    UnFollow(followsourceBean.getData().get(position).getMerchantDto(),tvFollow);
                                }
                            }
                        });
                    }
                }else{
                    if (viewNullData!=null){
                        viewNullData.setVisibility(View.VISIBLE);
                        teTips.setText("暂无关注的平台");
                    }
                    if (recyclerview!=null){
                        recyclerview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (smartrefresh!=null){
                    // finishRefresh(false) ends the refresh and marks it as failed.
                    smartrefresh.finishRefresh(false);
                }
            }

            @Override
            public void onNetWorkError() {
                if (smartrefresh!=null){
                    smartrefresh.finishRefresh(false);
                }
            }
        });
    }

    /**
     * Sends an unfollow request for the merchant id with source 2. Only on success does it restyle
     * the button back to its follow look, set the bean's follow flag to 0 so the next tap follows
     * again, and post code 7 on the default EventBus. A failure leaves both the button and the
     * bean unchanged.
     */
    private void UnFollow(FollowsourceBean.DataDTO.MerchantDtoDTO merchantDto, TextView tvFollow) {
        UnFollowOneApi unFollowOneApi = new UnFollowOneApi();
        unFollowOneApi.token = mUser.getToken();
        unFollowOneApi.byid = merchantDto.getId();
        unFollowOneApi.source = 2;
        unFollowOneApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.color245));
                tvFollow.setBackgroundResource(R.drawable.bg_green_tab2);
                tvFollow.setText("关注");
                merchantDto.setFollow(0);
                EventBus.getDefault().post(new EventBusEvent<>(7));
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
     * Counterpart of UnFollow. On success it sets follow to 1 so the next tap unfollows, switches
     * the button to its other color, background and label, and posts code 7 on the default
     * EventBus. A failure changes nothing.
     */
    private void Follow(FollowsourceBean.DataDTO.MerchantDtoDTO follow, TextView tvFollow) {
        FollowOneApi followOneApi = new FollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = follow.getId();
        followOneApi.source = 2;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                follow.setFollow(1);
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.colorHui));
                tvFollow.setBackgroundResource(R.drawable.bg_look_noice);
                EventBus.getDefault().post(new EventBusEvent<>(7));
                tvFollow.setText("取消关注");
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
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-down resets page to 1 and reloads the first page; pull-up asks initAdd for the next
        // page.
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initAdd();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
    }

    /**
     * Next page number for load-more, reset to 1 on refresh. initData requests page 0, so after a
     * refresh the load-more calls ask for page 1, then 2, and so on.
     */
    private int page = 1;

    /**
     * A local FollowsourceApi keeps this response apart from the field read by initData. page++
     * sends the current value and advances the counter. On failure or network error, page-- rolls
     * it back so the same page is asked for again; for example, if page 2 fails, the counter goes
     * from 3 back to 2.
     */
    private void initAdd() {

        FollowsourceApi followsourceApi = new FollowsourceApi();
        followsourceApi.token = mUser.getToken();
        followsourceApi.page = page++;
        followsourceApi.pagesize = 20;
        followsourceApi.source = 2;
        followsourceApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                if (smartrefresh!=null){
                    smartrefresh.finishLoadMore();
                }
                // Appends only when both a response and an adapter exist; an empty page just ends
                // the load-more.
                if (followsourceApi.followsourceBean!=null && followSourceAdapter!=null){
                    if (followsourceApi.followsourceBean.getData().size()>0){
                        followSourceAdapter.add(followsourceApi.followsourceBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                page--;
                if (smartrefresh!=null){
                    smartrefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onNetWorkError() {
                page--;
                if (smartrefresh!=null){
                    smartrefresh.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; setListener uses btFinish and
        // smartrefresh without null checks.
        ButterKnife.bind(this);
    }

}
