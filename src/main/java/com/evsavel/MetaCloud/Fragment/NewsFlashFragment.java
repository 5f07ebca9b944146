/*
 * Shows a paged news-flash list for one category id, using the same news-list request as the news
 * screen but with no banner header. fillData shows a wait dialog and loads page 0. Pull-to-refresh
 * reloads page 0, and load-more appends later pages through the adapter. Each request builds its
 * own request object and sends the user's token, with the first fragment argument as the id. The
 * page counter is reset to 1 by a successful first-page load, advanced by each load-more and
 * stepped back when a load-more fails.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Adapter.NewFlashAdapter;
import com.evsavel.MetaCloud.Api.getnewslistApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.NewsListBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NewsFlashFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;
    private String mParam1;
    private String mParam2;
    /**
     * A new adapter is created by each successful non-empty first-page load. Load-more appends
     * only after one exists.
     */
    private NewFlashAdapter newsItemAdapter;
    /**
     * Refresh loads page 0 and sets this to 1. Each load-more requests the current value and then
     * increments it, and a failure decrements it so that page is retried.
     */
    private int page = 1;


    public NewsFlashFragment() {
        // Required empty public constructor
    }


    /**
     * Both strings go into the argument bundle, which onCreate reads back into mParam1 and
     * mParam2.
     */
    public static NewsFlashFragment newInstance(String param1, String param2) {
        NewsFlashFragment fragment = new NewsFlashFragment();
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
    public void initPresenter() {
        // Refresh reloads only page 0, since this screen has no banner. This call does not
        // null-check smartrefresh, so the view must already be bound.
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initAdd();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新逻辑.
                initData();
            }
        });
    }

    /**
     * Requests the current page and advances the counter before the reply arrives. A non-empty
     * result is appended to the existing adapter. An empty result, or no adapter yet, just ends
     * the load-more.
     */
    private void initAdd() {
        getnewslistApi getnewsclassApi = new getnewslistApi();
        getnewsclassApi.page = page++;
        getnewsclassApi.pagesize = 20;
        getnewsclassApi.token = mUser.getToken();
        getnewsclassApi.id = mParam1;
        getnewsclassApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (smartrefresh != null)
                    smartrefresh.finishLoadMore();
                List<NewsListBean.DataDTO> data = getnewsclassApi.newsListBean.getData();
                if (data.size() > 0 && newsItemAdapter != null) {
                    newsItemAdapter.add(data);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Undo the early increment so the next load-more asks for this page again.
                page--;
                if (smartrefresh != null)
                    smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onNetWorkError() {
                page--;
                if (smartrefresh != null)
                    smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onBefore() {

            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news_flash;
    }

    @Override
    protected void bindEven() {
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void fillData() {
        // The dialog is closed by each of initData's three result callbacks.
        WaitDialog.show((AppCompatActivity) getActivity(), "数据加载中...");
        initData();
    }

    /**
     * Loads page 0 into a fresh request object. On success it resets page to 1 and either shows
     * the list with a new adapter or switches to the empty-data layout.
     */
    private void initData() {
        getnewslistApi getnewsclassApi = new getnewslistApi();
        getnewsclassApi.page = 0;
        getnewsclassApi.pagesize = 20;
        getnewsclassApi.token = mUser.getToken();
        getnewsclassApi.id = mParam1;
        getnewsclassApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (smartrefresh != null)
                    smartrefresh.finishRefresh();
                // Page 0 is on screen, so the next load-more requests page 1.
                page = 1;
                WaitDialog.dismiss();
                List<NewsListBean.DataDTO> data = getnewsclassApi.newsListBean.getData();

                if (data.size() > 0) {

                    if (viewNullData != null)
                        viewNullData.setVisibility(View.GONE);
                    if (smartrefresh != null)
                        smartrefresh.setVisibility(View.VISIBLE);
                    if (recyclerview != null) {
                        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        // The new adapter replaces the old one, dropping any appended pages.
                        newsItemAdapter = new NewFlashAdapter(R.layout.item_new_flash, data);
                        recyclerview.setAdapter(newsItemAdapter);
                        newsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Rapid repeat taps are ignored before the item's link opens in
                                // the web screen.
                                if (!utils.isFastDoubleClick())
                                    RouterUtils.openWebActivity(getActivity(), data.get(position).getTitle(), data.get(position).getLink(), data.get(position).getId(),1);

                            }
                        });
                    }
                } else {
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.GONE);
                        smartrefresh.setVisibility(View.VISIBLE);
                    }

                    if (smartrefresh != null) {
                        viewNullData.setVisibility(View.VISIBLE);

                        smartrefresh.setVisibility(View.GONE);
                    }
                }
            }

            // On failure, the list and view visibility stay as they were. Only the refresh is
            // ended as failed, and the dialog is closed.
            @Override
            public void onFailure(Throwable e) {
                if (smartrefresh != null)
                    smartrefresh.finishRefresh(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onNetWorkError() {
                if (smartrefresh != null)
                    smartrefresh.finishRefresh(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onBefore() {

            }
        });
    }
}
