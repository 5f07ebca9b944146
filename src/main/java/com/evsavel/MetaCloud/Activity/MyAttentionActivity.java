/*
 * Shows a paged list of users the current user follows, with pull-to-refresh, load-more and a
 * follow toggle on each row. fillData starts the first load through initData. That load builds a
 * new adapter when rows come back, or switches to an empty-state panel when none do. initAdd
 * appends later pages to that adapter, using the page field that refresh resets. A successful
 * follow or unfollow updates the row's button and its cached iscare flag, then posts an EventBus
 * event.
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
import com.evsavel.MetaCloud.Adapter.FollowPeopleAdapter;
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
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity {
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


    private FollowsourceApi followsourceApi = new FollowsourceApi();
    private FollowPeopleAdapter followPeopleAdapter;
    /**
     * Next page number for load-more. It is reset to 1 on refresh, advanced after each load-more
     * request, and stepped back when one fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initPresenter() {
        // Pull-down resets paging and reloads from the start, and pull-up asks for the next page.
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

    private void initAdd() {
        // A fresh local request object shadows the field, so a load-more never overwrites the
        // parameters or result of the refresh request held in followsourceApi.
        FollowsourceApi followsourceApi = new FollowsourceApi();
        followsourceApi.token = mUser.getToken();
        // Post-increment sends the current value, then advances it. After a refresh, page is 1, so
        // the first load-more asks for page 1 and leaves page at 2. A failure puts it back to 1,
        // so the next pull-up retries the same page.
        followsourceApi.page = page++;
        followsourceApi.pagesize = 20;
        followsourceApi.source = 1;
        followsourceApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore();
                }
              FollowsourceBean followsourceBean=  followsourceApi.followsourceBean;
              // Rows are appended only once initData has built an adapter, so a load-more before a
              // non-empty first load drops its data.
              if (followPeopleAdapter != null) {
                  followPeopleAdapter.add(followsourceBean.getData());
              }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                page--;
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onNetWorkError() {
                page--;
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore(false);
                }
            }
        });

    }

    @Override
    public void initView(UserInfoBean.DataDTO userInfoBean) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        recyclerview.setLayoutManager(new LinearLayoutManager(MyAttentionActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void fillData(UserInfoBean.DataDTO userInfoBean) {
        initData();
    }

    private void initData() {

        followsourceApi.token = mUser.getToken();
        // The first load always asks for page 0, whatever the page field holds, with 20 rows per
        // page.
        followsourceApi.page = 0;
        followsourceApi.pagesize = 20;
        followsourceApi.source = 1;
        followsourceApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                }

                FollowsourceBean followsourceBean = followsourceApi.followsourceBean;
                // A non-empty result hides the empty-state panel and shows the list. An empty
                // result does the reverse and sets a tip text.
                if (followsourceBean.getData().size() > 0) {
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.GONE);
                    }
                    if (smartrefresh != null) {
                        smartrefresh.setVisibility(View.VISIBLE);
                    }


                    if (recyclerview != null) {
                        // A new adapter is built on every successful non-empty refresh, replacing
                        // any rows appended earlier by load-more. The click listeners below
                        // capture this load's followsourceBean.
                        followPeopleAdapter = new FollowPeopleAdapter(R.layout.item_follow_list, followsourceBean.getData());
                        recyclerview.setAdapter(followPeopleAdapter);
                        followPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // isFastDoubleClick filters rapid repeat taps, so one tap opens
                                // one profile screen.
                                if (!utils.isFastDoubleClick()) {
                                    RouterUtils.openPersonalHomeActivity(MyAttentionActivity.this, followsourceBean.getData().get(position).getUserDto().getId(), 0);
                                }

                            }
                        });
                        followPeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // view is the clicked child. findViewById returns the view itself
                                // when its id is tv_follow, and otherwise a descendant with that
                                // id.
                                TextView tv_follow = view.findViewById(R.id.tv_follow);
                                // The row's iscare flag picks the action: not followed calls
                                // Follow, followed calls UnFollow, so the same button toggles.
                                if (!followsourceBean.getData().get(position).getUserDto().isIscare()) {
                                    Follow(followsourceBean.getData().get(position).getUserDto(), tv_follow);
                                } else {
                                    UnFollow(followsourceBean.getData().get(position).getUserDto(), tv_follow);
                                }

                            }
                        });
                    }


                } else {
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.VISIBLE);
                        teTips.setText("暂无关注的人");
                    }
                    if (smartrefresh != null) {
                        smartrefresh.setVisibility(View.GONE);
                    }


                }
            }


            @Override
            public void onFailure(Throwable e) {
                // Failure ends the refresh animation as unsuccessful and leaves the current list
                // and panels as they were.
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onNetWorkError() {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
            }
        });
    }

    /**
     * Sends an unfollow for the row's user. Only on success does the button switch to the follow
     * style and the cached flag turn false, so a failed request leaves both unchanged for another
     * tap.
     */
    private void UnFollow(FollowsourceBean.DataDTO.UserDto merchantDto, TextView tv_follow) {
        UnFollowOneApi unFollowOneApi = new UnFollowOneApi();
        unFollowOneApi.token = mUser.getToken();
        unFollowOneApi.byid = merchantDto.getId();
        unFollowOneApi.source = 1;
        unFollowOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                tv_follow.setTextColor(mContext.getResources().getColor(R.color.color245));
                tv_follow.setBackgroundResource(R.drawable.bg_green_tab2);
                tv_follow.setText("关注");
                merchantDto.setIscare(false);

                // Event 7 is posted after both unfollow and follow succeed, for other subscribers
                // of the default EventBus.
                EventBus.getDefault().post(new EventBusEvent<>(7));

            }


            @Override
            public void onFailure(Throwable e) {

            }
            @Override
            public void onBefore() {

            }

            @Override
            public void onNetWorkError() {

            }
        });

    }

    /**
     * Mirror of UnFollow: on success it marks the user followed and restyles the button in its
     * cancel-follow state.
     */
    private void Follow(FollowsourceBean.DataDTO.UserDto merchantDto, TextView tv_follow) {
        FollowOneApi followOneApi = new FollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = merchantDto.getId();
        followOneApi.source = 1;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                merchantDto.setIscare(true);
                tv_follow.setTextColor(mContext.getResources().getColor(R.color.colorHui));
                tv_follow.setBackgroundResource(R.drawable.bg_look_noice);
                EventBus.getDefault().post(new EventBusEvent<>(7));
                tv_follow.setText("取消关注");


            }

            @Override
            public void onFailure(Throwable e) {

            }
            @Override
            public void onBefore() {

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
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this bind resolves them from the window's decor view.
        ButterKnife.bind(this);

    }
}
