/*
 * Lists the forum posts for the id passed as the first argument and keeps them in step with likes,
 * comments and counts made elsewhere. initData loads page 0 into a new ForumAdapter over
 * findBeanList. onLoadMore appends later pages, and getLike toggles the like through separate like
 * and unlike APIs. Two manager observables feed events in: one opens a post's detail screen, and
 * the other copies updated counts into the matching row.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.ForumAdapter;
import com.evsavel.MetaCloud.Api.Forum.getuserforumsApi;
import com.evsavel.MetaCloud.Api.Forum.likedforumApi;
import com.evsavel.MetaCloud.Api.Forum.unlikedforumApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.ReviewsForumData;
import com.evsavel.MetaCloud.Dialog.ReviewMoreDialog;
import com.evsavel.MetaCloud.Manager.CommentManager;
import com.evsavel.MetaCloud.Manager.FindLikeManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.evtalia.mall.api.OnRequestListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeForumFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;

    private String mParam1;
    private String mParam2;
    /**
     * initData and getLike reuse these shared API objects and overwrite their token and id fields
     * on each call, while initAdd makes its own.
     */
    private getuserforumsApi getuserforumsApi = new getuserforumsApi();
    private likedforumApi likedforumApi = new likedforumApi();
    private unlikedforumApi unlikedforumApi = new unlikedforumApi();
    /**
     * Rows from the last successful initData. The adapter is built on this list, and click
     * positions and count-sync events look rows up in it.
     */
    private List<ReviewsForumData> findBeanList;
    private ForumAdapter forumAdapter;
    /**
     * Next page for load-more. onRefresh resets it to 1, and initAdd advances it after a
     * successful append.
     */
    private int page = 1;

    public HomeForumFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeForumFragment.
     */
    public static HomeForumFragment newInstance(String param1, String param2) {
        HomeForumFragment fragment = new HomeForumFragment();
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
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Each post emitted by CommentManager opens its forum detail screen, debounced.
        // registerSubscriber receives the subscription.
        registerSubscriber(CommentManager.getInstance().asManagerStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReviewsForumData>() {
                    @Override
                    public void accept(ReviewsForumData findBean) throws Exception {
                        if (!utils.isFastDoubleClick()) {
                            RouterUtils.openForumDetailActivity(getActivity(), findBean.getId());
                        }
                    }
                }));
        // Finds the row whose id equals the event's id and copies in its like flag and its like,
        // read and review totals. Failing that, it finds a row whose id equals the event's byid
        // and copies only the review and read totals. It stops at the first match.
        registerSubscriber(FindLikeManager.getInstance().asManagerStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReviewsForumData>() {
                    @Override
                    public void accept(ReviewsForumData findBean) throws Exception {
                        // Exceptions while matching, such as a null id from getId, are logged
                        // instead of escaping the subscriber.
                        try {
                            if (findBeanList != null) {
                                for (int i = 0; i < findBeanList.size(); i++) {
                                    ReviewsForumData data = findBeanList.get(i);
                                    if (findBean.getId().equals(data.getId())) {
                                        data.setIsliked(findBean.isIsliked());
                                        data.setLikestotal(findBean.getLikestotal());
                                        data.setReadtotal(findBean.getReadtotal());
                                        data.setReviewtotal(findBean.getReviewtotal());
                                        if (forumAdapter != null) {
                                            // Refreshes only row i, with payload 1 passed to the
                                            // adapter instead of a plain full change.
                                            forumAdapter.notifyItemChanged(i, 1);
                                        }
                                        break;
                                    } else {
                                        if (findBean.getByid() != null && findBean.getByid().equals(data.getId())) {
                                            data.setReviewtotal(findBean.getReviewtotal());
                                            data.setReadtotal(findBean.getReadtotal());
                                            if (forumAdapter != null) {
                                                forumAdapter.notifyItemChanged(i, 1);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e("eee", e.toString());
                        }

                    }
                }));


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_forum;
    }

    @Override
    protected void fillData() {
        initData();
    }

    /**
     * finishRefresh runs as soon as initData returns, without waiting for its callbacks.
     */
    public void onRefresh(SmartRefreshLayout smartrefresh) {
        page = 1;
        initData();
        smartrefresh.finishRefresh();
    }


    public void onLoadMore(SmartRefreshLayout smartrefresh) {
        initAdd(smartrefresh);
    }

    private void initAdd(SmartRefreshLayout smartrefresh) {
        // A local instance keeps this request's fields and its forumBean result apart from the
        // shared one that initData uses.
        getuserforumsApi getuserforumsApi = new getuserforumsApi();
        getuserforumsApi.token = mUser.getToken();
        getuserforumsApi.id = mParam1;
        // Sends the current page and advances it only once the request succeeds. After a refresh
        // the first load-more asks for page 1, while initData asks for page 0.
        getuserforumsApi.page = page;
        getuserforumsApi.pagesize = 20;
        getuserforumsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore();
                }
                page++;
                // Without an adapter, meaning the first load was empty or failed, the fetched page
                // is not shown, although page has already advanced.
                if (forumAdapter != null) {

                    List<ReviewsForumData> data = getuserforumsApi.forumBean.getData();
                    forumAdapter.add(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onNetWorkError() {
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Always requests page 0 on the shared API object and rebuilds the adapter from scratch on
     * each non-empty result.
     */
    private void initData() {
        getuserforumsApi.token = mUser.getToken();
        getuserforumsApi.id = mParam1;
        getuserforumsApi.page = 0;
        getuserforumsApi.pagesize = 20;
        getuserforumsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // Replaces findBeanList. Listeners created below read it by position, so they
                // always index the latest list.
                findBeanList = getuserforumsApi.forumBean.getData();

                if (findBeanList.size() > 0) {
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.GONE);
                    }
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.VISIBLE);
                        forumAdapter = new ForumAdapter(R.layout.item_forum, findBeanList);
                        recyclerview.setAdapter(forumAdapter);
                        // ForumAdapter's own click callback triggers a like toggle for the row at
                        // that position.
                        forumAdapter.OnItemClickListener(new ForumAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View v, int position) {
                                if (!utils.isFastDoubleClick()) {
                                    getLike(findBeanList.get(position), v);
                                }

                            }
                        });
                        forumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only the bt_more child opens the ReviewMoreDialog popup for that
                                // post. Other child ids do nothing.
                                switch (view.getId()) {
                                    case R.id.bt_more:
                                        if (!utils.isFastDoubleClick()) {
                                            ReviewsForumData findBean = findBeanList.get(position);
                                            new XPopup.Builder(getActivity())
                                                    .enableDrag(false)
                                                    .setPopupCallback(new SimpleCallback() {
                                                        @Override
                                                        public void onShow(BasePopupView popupView) {
                                                            super.onShow(popupView);
                                                        }

                                                        @Override
                                                        public void onDismiss(BasePopupView popupView) {
                                                            super.onDismiss(popupView);
                                                        }
                                                    })
                                                    .asCustom(new ReviewMoreDialog(getActivity(), findBean)).show();
                                        }
                                        break;
                                }
                            }
                        });
                        forumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!utils.isFastDoubleClick()) {
                                    ReviewsForumData findBean = findBeanList.get(position);
                                    RouterUtils.openForumDetailActivity(getActivity(), findBean.getId());
                                }
                            }
                        });
                    }

                } else {
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.GONE);
                    }
                    if (viewNullData != null) {
                        // The empty-state tip text is set only when the placeholder view is still
                        // bound.
                        teTips.setText("暂无任何动态");
                        viewNullData.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    private void getLike(ReviewsForumData findBean, View thumb) {
        // Calls unlike for a post that is already liked and like otherwise. On success it adjusts
        // the local count by one and flips the flag. For example, a liked post with 5 likes
        // becomes unliked with 4. Failures leave the row unchanged.
        if (findBean.isIsliked()) {
            unlikedforumApi.token = mUser.getToken();
            unlikedforumApi.id = findBean.getId();
            unlikedforumApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess() {
                    findBean.setLikestotal(findBean.getLikestotal() - 1);
                    findBean.setIsliked(false);
                    // Redraws the row at the adapter's index field, not a position passed into
                    // getLike.
                    forumAdapter.notifyItemChanged(forumAdapter.index, 1);
                }

                @Override
                public void onFailure(Throwable t) {

                }

                @Override
                public void onNetWorkError() {

                }
            });
        } else {
            likedforumApi.token = mUser.getToken();
            likedforumApi.id = findBean.getId();
            likedforumApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess() {
                    findBean.setLikestotal(findBean.getLikestotal() + 1);
                    findBean.setIsliked(true);
                    forumAdapter.notifyItemChanged(forumAdapter.index, 1);

                }

                @Override
                public void onFailure(Throwable t) {

                }

                @Override
                public void onNetWorkError() {

                }
            });
        }
    }

    @Override
    protected void bindEven() {

    }


    @Override
    public void initPresenter() {

    }


}
