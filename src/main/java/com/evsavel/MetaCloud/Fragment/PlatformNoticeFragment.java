/*
 * Lists notices for the merchant id passed as the first argument, with refresh, load-more and a
 * follow toggle on each row. initdata fetches the first page with the shared noticeOneApi field
 * and either installs a new adapter with its click listeners or shows the empty view. initAdd
 * fetches the next page and appends it to that adapter. Follow and UnFollow call their APIs and,
 * on success, update the follow flag on every row of the same merchant. The fields page,
 * refreshLayout and noiceAdaper carry state between these requests, so load-more appends only
 * after a refresh has created an adapter.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.PlatFormNoiceAdaper;
import com.evsavel.MetaCloud.Api.FollowOneApi;
import com.evsavel.MetaCloud.Api.NoticeOneApi;
import com.evsavel.MetaCloud.Api.UnFollowOneApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.NoticeBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PlatformNoticeFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private String mParam1;
    private String mParam2;
    /**
     * Reused by every first-page load; its noticeBean field holds the latest response, which the
     * success callback reads.
     */
    private NoticeOneApi noticeOneApi = new NoticeOneApi();
    private PlatFormNoiceAdaper noiceAdaper;
    private NoticeBean noticeBean;
    private List<NoticeBean.DataDTO> noticeBeanlist = new ArrayList<>();
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page number for load-more. A refresh resets it to 1, and it advances only after a page
     * is appended.
     */
    private int page = 1;
    public static PlatformNoticeFragment newInstance(String param1, String param2) {
        PlatformNoticeFragment fragment = new PlatformNoticeFragment();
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
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL, false));
    }

    @Override
    protected void bindEven() {

    }

    @Override
    protected void fillData() {
        initdata();

    }

    @Override
    public void initPresenter() {

    }


    /**
     * Java picks between this pair and the SmartRefreshLayout pair by the argument's static type.
     * A caller holding a plain RefreshLayout reaches these, which just close the indicator without
     * loading anything.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();

    }


    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_platform_notice;
    }
    /**
     * Remembers the layout so the request callbacks can close its indicator, then restarts paging
     * from the first page.
     */
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page = 1;
        initdata();
    }

    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        initAdd();
    }
    private void initAdd() {
        // A separate NoticeOneApi object keeps this request's parameters and response apart from
        // the field used by initdata, so a refresh and a load-more in flight together do not
        // overwrite each other's page or result.
        NoticeOneApi noticeOneApi = new NoticeOneApi();
        noticeOneApi.token = mUser.getToken();
        noticeOneApi.merchantid = mParam1;
        // Sends the current page; the counter advances only once that page has been appended. For
        // example, after a refresh, successive load-mores request pages 1, 2 and 3.
        noticeOneApi.page = page;
        noticeOneApi.pagesize = 20;
        noticeOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                // With no adapter yet, meaning no non-empty first page has arrived, the page is
                // dropped and page is not advanced, so the next load-more asks for the same page
                // again.
                if (noiceAdaper == null) {
                    return;
                }
                noiceAdaper.add(noticeOneApi.noticeBean.getData());
                page++;
            }

            @Override
            public void onNetWorkError() {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Throwable exception) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onBefore() {

            }
        });
    }
    private void initdata() {

        noticeOneApi.token = mUser.getToken();
        noticeOneApi.merchantid = mParam1;
        // The first-page request always sends page 0, whatever the page counter holds.
        noticeOneApi.page = 0;
        noticeOneApi.pagesize = 20;
        noticeOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (refreshLayout != null){
                    refreshLayout.finishRefresh();
                }
                // Cleared and refilled so noticeBeanlist mirrors the first page.
                noticeBeanlist.clear();
                noticeBean = noticeOneApi.noticeBean;
                List<NoticeBean.DataDTO> data = noticeBean.getData();
                noticeBeanlist.addAll(data);
                // The adapter and its listeners are rebuilt on every non-empty first page. An
                // empty one shows the empty view but leaves any earlier adapter in noiceAdaper.
                if (noticeBean.getData().size() > 0) {
                    viewNullData.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    noiceAdaper = new PlatFormNoiceAdaper(R.layout.item_platform_noice, noticeBean.getData());
                    recyclerview.setAdapter(noiceAdaper);
                    noiceAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (utils.isFastDoubleClick()) {
                                return;
                            }
                            // The tapped row is read from noticeBean, the response whose list was
                            // handed to the adapter, and its link and id are passed on.
                            RouterUtils.openWebActivity(getActivity(), "", noticeBean.getData().get(position).getLink(), noticeBean.getData().get(position).getId(), 2);
                        }
                    });
                    noiceAdaper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            TextView btFollow = view.findViewById(R.id.bt_follow);
                            // Rows come from the adapter, so this branch sees whatever list the
                            // adapter currently holds. An isfocus of 0 leads to Follow, and any
                            // other value is treated as followed and leads to UnFollow.
                            List<NoticeBean.DataDTO> rows = (List<NoticeBean.DataDTO>) adapter.getData();
                            if (rows.get(position).getIsfocus() == 0) {
                                Follow(rows, position, btFollow);
                            } else {
                                UnFollow(rows,position,btFollow);
                            }
                        }
                    });
                }else {
                    viewNullData.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetWorkError() {
                endFailedRefresh();
            }

            @Override
            public void onFailure(Throwable exception) {
                endFailedRefresh();
            }

            @Override
            public void onBefore() {

            }
        });
    }
    /**
     * Shared by both failure callbacks. It closes the refresh indicator and shows the empty view
     * only when no adapter exists yet, so a failed refresh keeps previously loaded rows on screen.
     */
    private void endFailedRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (noiceAdaper == null) {
            viewNullData.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to unfollow the tapped row's merchant. On failure nothing changes, so the
     * row keeps its followed state.
     */
    private void UnFollow(List<NoticeBean.DataDTO> data, int position, TextView btFollow) {
        UnFollowOneApi unFollowOneApi = new UnFollowOneApi();
        unFollowOneApi.token = mUser.getToken();
        unFollowOneApi.byid = data.get(position).getMerchantid();
        unFollowOneApi.source = 2;
        unFollowOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // The same merchant can appear on several notices, so every matching row is
                // cleared, not just the tapped one; each row's merchant id must be non-null for
                // equals to run. For example, if rows 0 and 3 both carry merchant m1, unfollowing
                // from row 0 sets isfocus to 0 on both before the adapter is refreshed.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getMerchantid().equals(data.get(position).getMerchantid())) {
                        data.get(i).setIsfocus(0);
                    }
                }
                noiceAdaper.refresh(data);
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailure(Throwable exception) {

            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Mirror of UnFollow: on success every row of the tapped merchant gets isfocus 1 and the
     * adapter is refreshed with the whole list. Failures leave the rows untouched.
     */
    private void Follow( List<NoticeBean.DataDTO> data, int position, TextView btFollow) {
        FollowOneApi followOneApi = new FollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = data.get(position).getMerchantid();
        followOneApi.source = 2;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getMerchantid().equals(data.get(position).getMerchantid())) {
                        data.get(i).setIsfocus(1);
                    }
                }
                noiceAdaper.refresh(data);
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailure(Throwable exception) {

            }

            @Override
            public void onBefore() {

            }
        });
    }
}
