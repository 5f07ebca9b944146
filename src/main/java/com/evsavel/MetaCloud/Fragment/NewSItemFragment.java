/*
 * Shows a paged news list for one category, with an image banner placed as the list's header.
 * fillData shows a wait dialog and starts both the banner request and the first-page request, and
 * pull-to-refresh repeats both. Load-more fetches later pages and appends them through the adapter
 * that the first-page load created. The page counter is shared by these paths: a successful
 * first-page load resets it to 1, each load-more uses it and then advances it, and a failed
 * load-more steps it back. Callbacks in initData and initAdd null-check the bound views, because
 * the binding's unbind sets them to null.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Adapter.ImageTitleAdapter;
import com.evsavel.MetaCloud.Adapter.NewsItemAdapter;
import com.evsavel.MetaCloud.Api.BannerApi;
import com.evsavel.MetaCloud.Api.getnewslistApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.BannerBean;
import com.evsavel.MetaCloud.Bean.NewsListBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class NewSItemFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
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
    /**
     * mParam1 is sent as the id of every news-list request, both first-page and load-more.
     */
    private String mParam1;
    private String mParam2;
    /**
     * The header holds the banner. It is inflated once in initView and reattached to each new
     * adapter that initData builds.
     */
    private View header_news;
    private Banner banner;
    private NewsItemAdapter newsItemAdapter;
    /**
     * This shared request object is used only by initData. initAdd builds a fresh instance on each
     * call, so load-more never changes this object's page fields.
     */
    private getnewslistApi getnewslistApi = new getnewslistApi();
    private BannerApi bannerApi = new  BannerApi();

    /**
     * The next page that load-more will request. For example, a first-page load asks for page 0
     * and sets this to 1. Load-more then asks for page 1 and leaves this at 2. If that request
     * fails, it drops back to 1, so the same page is asked for again.
     */
    private int page = 1;


    public NewSItemFragment() {
        // Required empty public constructor
    }


    /**
     * The strings go into the argument bundle, so Android restores them when it re-creates the
     * fragment; onCreate copies them into fields.
     */
    public static NewSItemFragment newInstance(String param1, String param2) {
        NewSItemFragment fragment = new NewSItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with only the constructor, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

//触底刷新
    @Override
    public void initPresenter() {
        // Refresh reloads the banner and page 0, and load-more appends the next page. smartrefresh
        // must already be bound at this point, because this call does not null-check it.
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initAdd();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新逻辑.
                initBanner();
                initData();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_s_item;
    }

    @Override
    protected void bindEven() {
    }

    @Override
    protected void initView() {
        // The header is inflated without a parent. initData later attaches it to the adapter as a
        // header view.
        header_news = getLayoutInflater().inflate(R.layout.header_news, null);
        banner = header_news.findViewById(R.id.banner);
    }


    @Override
    protected void fillData() {
        // The dialog is closed by whichever first-page callback runs. The banner callbacks never
        // dismiss it.
        WaitDialog.show((AppCompatActivity) getActivity(), "数据加载中...");
        initBanner();
        initData();
    }

    /**
     * Requests the page held in page and advances the counter at once, so a second load-more
     * started before the first one returns asks for the following page. Results are appended only
     * when the page is non-empty and a first-page load has already created the adapter. An empty
     * page just ends the load-more.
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
                // Stepping back means the failed page is requested again on the next load-more.
                // finishLoadMore(false) ends the load-more animation as a failed attempt.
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

    /**
     * Fetches banner entries and builds a new banner adapter on each success. On failure or a
     * network error, the banner keeps whatever it showed before.
     */
    private void initBanner() {
        bannerApi.token = mUser.getToken();
        bannerApi.site = 3;
        bannerApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                List<BannerBean.DataDTO> data = bannerApi.bannerBean.getData();

                // Corner rounding and indicator placement are set again on every successful
                // response, together with the new adapter.
                banner.setBannerRound2(10);
                banner.setIndicatorGravity(2);
                ImageTitleAdapter adapter = new ImageTitleAdapter(data);
                banner.setAdapter(adapter);//初始化适配器
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {

                        // The click looks up the entry at position in the latest banner response.
                        // Jump type 1 opens that entry's jump path in the link screen, and
                        // isFastDoubleClick drops rapid repeat taps.
                        if (bannerApi.bannerBean.getData().get(position).getJumptype() == 1) {
                            if (!utils.isFastDoubleClick())
                                RouterUtils.openLinkActivity(getActivity(), bannerApi.bannerBean.getData().get(position).getTitle(), bannerApi.bannerBean.getData().get(position).getJumppath(), bannerApi.bannerBean.getData().get(position).getId());
                        } else {

                            bannerApi.bannerBean.getData().get(position).getJumptype();

                        }


                    }
                });
            }

            // Banner errors are ignored. The list request runs on its own, and its callbacks still
            // close the wait dialog.
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onBefore() {

            }
        });

    }

    /**
     * Loads page 0 with the shared request object. On success it resets page to 1 and then picks
     * one of two states. A non-empty page shows the list, while an empty page shows the empty-data
     * view and hides the refresh layout. Each non-empty load builds a new adapter, which replaces
     * any pages that load-more had appended.
     */
    private void initData() {
        getnewslistApi.token = mUser.getToken();
        getnewslistApi.page = 0;
        getnewslistApi.pagesize = 20;
        getnewslistApi.id = mParam1;
        getnewslistApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                WaitDialog.dismiss();
                if (smartrefresh != null)
                    smartrefresh.finishRefresh();
                // Page 0 was just loaded, so the next load-more asks for page 1.
                page = 1;
                List<NewsListBean.DataDTO> data = getnewslistApi.newsListBean.getData();
                if (data.size() > 0) {
                    if (viewNullData != null)
                        viewNullData.setVisibility(View.GONE);
                    if (smartrefresh != null)
                        smartrefresh.setVisibility(View.VISIBLE);

                    if (recyclerview != null) {
                        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        newsItemAdapter = new NewsItemAdapter(R.layout.item_news, data);

                        // header_news is reused across refreshes and may still belong to the
                        // previous adapter's header. A view can have only one parent, and adding
                        // it to a second one throws, so it is detached first.
                        ViewGroup parent = (ViewGroup) header_news.getParent();
                        if (parent != null) {
                            parent.removeView(header_news);
                        }
                        newsItemAdapter.addHeaderView(header_news);
                        recyclerview.setAdapter(newsItemAdapter);
                        newsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Rapid repeat taps are dropped before the tapped item's link
                                // opens in the web screen.
                                if (!utils.isFastDoubleClick())
                                    RouterUtils.openWebActivity(getActivity(), data.get(position).getTitle(), data.get(position).getLink(), data.get(position).getId(),1);

                            }
                        });
                    }
                } else {
                    // Empty first page: the empty-data view takes the place of the refresh layout.
                    if (viewNullData != null)
                        viewNullData.setVisibility(View.VISIBLE);
                    if (smartrefresh != null)
                        smartrefresh.setVisibility(View.GONE);
                }


            }

            // Failures close the wait dialog and end the refresh. The list keeps its previous contents.
            @Override
            public void onFailure(Throwable e) {
                WaitDialog.dismiss();
                if (smartrefresh != null)
                    smartrefresh.finishRefresh(false);
            }

            @Override
            public void onNetWorkError() {
                WaitDialog.dismiss();
                if (smartrefresh != null)
                    smartrefresh.finishRefresh(false);
            }

            @Override
            public void onBefore() {

            }
        });
    }
}
