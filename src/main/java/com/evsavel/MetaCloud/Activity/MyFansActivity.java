/*
 * Lists the people who follow the signed-in user, twenty per page. It supports pull-to-refresh,
 * load-more, opening a follower's home page on tap, and a button to follow or unfollow that
 * person. initData fetches the first page and puts a new adapter over the response list. initAdd
 * fetches the next page through its own request object and appends it to that adapter. Both paths
 * share the page counter: refresh resets it to 1, and each load-more reads it and then increments
 * it, rolling it back if that request fails. Follow and UnFollow update the row's label and the
 * shared user object only after the server confirms.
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
import com.evsavel.MetaCloud.Api.FollowFansApi;
import com.evsavel.MetaCloud.Api.FollowOneApi;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFansActivity extends BaseActivity {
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
     * Reused by every initData call; initAdd builds its own request, so a load-more response never
     * overwrites this object's result.
     */
    private FollowFansApi followFansApi = new FollowFansApi();
    /**
     * The current adapter's data list; the click handlers look rows up in it by position at tap
     * time.
     */
    private List<FollowsourceBean.DataDTO> followsourceBean;
    private FollowPeopleAdapter followPeopleAdapter;
    /**
     * Next page number for load-more; after a refresh it is 1, the first load-more asks for page 1
     * and leaves it at 2.
     */
    private int page = 1;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void initView(UserInfoBean.DataDTO mUserInfo) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUserInfo) {
        initData();
    }

    private void initData() {
        followFansApi.token = mUser.getToken();
        // The first page is requested as page 0, while load-more requests start from page 1.
        followFansApi.page = 0;
        followFansApi.pagesize = 20;
        followFansApi.loadData(new OnRequestListener() {
            @Override
            public void onNetWorkError() {
                // Views are null-checked in callbacks because the binding's unbind sets these
                // fields to null.
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess() {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                }
                // Replaces the list reference; the handlers below read this field when tapped, so
                // they use the newest list.
                followsourceBean = followFansApi.followsourceBean.getData();
                if (followsourceBean.size() > 0) {
                    if (smartrefresh != null) {
                        smartrefresh.setVisibility(View.VISIBLE);
                    }
                    if (recyclerview != null) {
                        // Each successful refresh builds a new adapter, which also drops any rows
                        // appended by earlier load-mores.
                        followPeopleAdapter = new FollowPeopleAdapter(R.layout.item_follow_list, followsourceBean);
                        recyclerview.setAdapter(followPeopleAdapter);
                        followPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!utils.isFastDoubleClick()) {
                                    // Opens the follower's home page with their user id and 0.
                                    RouterUtils.openPersonalHomeActivity(MyFansActivity.this, followsourceBean.get(position).getUserDto().getId(), 0);
                                }
                            }
                        });

                        followPeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Any exception while handling the tap, such as a position outside
                                // the current list, is swallowed, and the tap does nothing.
                                try {
                                    // View.findViewById also matches the view itself, so the label
                                    // is found when the clicked child is, or contains, tv_follow.
                                    TextView tv_follow = view.findViewById(R.id.tv_follow);
                                    // When isIscare is false the tap calls Follow; otherwise it
                                    // calls UnFollow.
                                    if (!followsourceBean.get(position).getUserDto().isIscare()) {
                                        Follow(followsourceBean.get(position).getUserDto(), tv_follow);
                                    } else {
                                        UnFollow(followsourceBean.get(position).getUserDto(), tv_follow);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                } else {
                    // An empty first page hides the refresh layout and shows the empty-state panel
                    // with its tip text.
                    if (smartrefresh != null) {
                        smartrefresh.setVisibility(View.GONE);
                    }
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.VISIBLE);
                        teTips.setText("暂无任何粉丝");
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
            }

            @Override
            public void onBefore() {

            }
        });

    }

    /**
     * Asks the server to unfollow this user. Only on success does it restyle the label to its
     * follow state, set isIscare to false on the same UserDto the list holds, and post an
     * EventBusEvent with code 7. Network errors and failures leave the row unchanged.
     */
    private void UnFollow(FollowsourceBean.DataDTO.UserDto merchantDto, TextView tv_follow) {
        UnFollowOneApi unFollowOneApi = new UnFollowOneApi();
        unFollowOneApi.token = mUser.getToken();
        unFollowOneApi.byid = merchantDto.getId();
        // Follow and UnFollow both send source 1.
        unFollowOneApi.source = 1;
        unFollowOneApi.loadData(new OnRequestListener() {
            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onSuccess() {
                tv_follow.setTextColor(mContext.getResources().getColor(R.color.color245));
                tv_follow.setBackgroundResource(R.drawable.bg_green_tab2);
                tv_follow.setText("关注");
                merchantDto.setIscare(false);
                EventBus.getDefault().post(new EventBusEvent<>(7));
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Mirrors UnFollow: on success it marks the user as followed, switches the label to its
     * unfollow style and posts the same event.
     */
    private void Follow(FollowsourceBean.DataDTO.UserDto merchantDto, TextView tv_follow) {
        FollowOneApi followOneApi = new FollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = merchantDto.getId();
        followOneApi.source = 1;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onSuccess() {
                // Changing the shared UserDto makes the next tap on this row call UnFollow.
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

        // One listener handles both gestures: load-more appends the next page, and refresh starts
        // again from the first.
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initAdd();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before initData so the next load-more again asks for page 1.
                page = 1;
                initData();
            }
        });
    }

    private void initAdd() {
        FollowFansApi followFansApi = new FollowFansApi();
        followFansApi.token = mUser.getToken();
        // Post-increment sends the current value and moves page on; for example, page 3 is sent
        // and page becomes 4.
        followFansApi.page = page++;
        followFansApi.pagesize = 20;
        // Saved so the callbacks can tell whether page has changed since this request was sent.
        final int requestedPage = followFansApi.page;
        followFansApi.loadData(new OnRequestListener() {
            @Override
            public void onNetWorkError() {
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore(false);
                }
                // Rolls page back only if nothing changed it in the meantime. For example, a
                // failed page-3 request restores 3 while page is still 4, but leaves page alone if
                // a refresh has reset it to 1.
                if (page == requestedPage + 1) {
                    page = requestedPage;
                }
            }

            @Override
            public void onSuccess() {
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore();
                }
                if (followPeopleAdapter == null) {
                    // No first page has loaded yet, so load it instead of appending.
                    page = 1;
                    initData();
                    return;
                }
                // Reads from the local request object rather than the field, so a refresh running
                // at the same time cannot change what is appended.
                followPeopleAdapter.add(followFansApi.followsourceBean.getData());
            }

            @Override
            public void onFailure(Throwable e) {
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore(false);
                }
                // Same rollback rule as for a network error.
                if (page == requestedPage + 1) {
                    page = requestedPage;
                }
            }

            @Override
            public void onBefore() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through ButterKnife right after super.onCreate, which uses
        // MyFansActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
