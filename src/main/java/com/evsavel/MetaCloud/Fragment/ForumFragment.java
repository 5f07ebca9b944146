/*
 * Shows a paged forum feed in a pull-to-refresh list and lets the user like, open, report and
 * comment on posts. fillData shows a wait dialog and calls initdata, which requests the first page
 * through the shared getforumApi and, when rows come back, builds a new ForumAdapter over them and
 * wires its click handlers; load-more fetches further pages through initAdd and appends them. The
 * page and commentpage counters advance as requests are sent and roll back on failure through
 * loadMoreFailed and commentLoadMoreFailed. Two manager streams subscribed in initView either open
 * a detail screen or copy counts into the matching row of findBeanList, and an EventBus event with
 * code 8 reloads the feed. The comment sheet and input dialog take the post ids for each review
 * request from commentFindBean and itemcommentsRootBean.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Adapter.CommentsAdapter;
import com.evsavel.MetaCloud.Adapter.ForumAdapter;
import com.evsavel.MetaCloud.Api.Forum.GetreviewsforumApi;
import com.evsavel.MetaCloud.Api.Forum.getforumApi;
import com.evsavel.MetaCloud.Api.Forum.likedforumApi;
import com.evsavel.MetaCloud.Api.Forum.reviewforumApi;
import com.evsavel.MetaCloud.Api.Forum.unlikedforumApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.ForumBean;
import com.evsavel.MetaCloud.Bean.ReviewsForumData;
import com.evsavel.MetaCloud.Dialog.InputTextMsgDialog;
import com.evsavel.MetaCloud.Manager.CommentManager;
import com.evsavel.MetaCloud.Manager.FindLikeManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.SoftKeyBoardListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForumFragment extends BaseFragment {

    @BindView(R.id.view_tab)
    RelativeLayout viewTab;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_release)
    RelativeLayout btRelease;
    /**
     * Shared by initdata and read back in its success handler; initAdd builds its own instance
     * instead, so a load-more response does not replace the forumBean held here.
     */
    private getforumApi getforumApi = new getforumApi();
    /**
     * Reused for every like and unlike request; getLike overwrites token and id before each call.
     */
    private likedforumApi likedforumApi = new likedforumApi();
    private unlikedforumApi unlikedforumApi = new unlikedforumApi();
    /**
     * List from the latest first-page response; the FindLikeManager subscriber searches it by id
     * to update counts in place.
     */
    private List<ReviewsForumData> findBeanList;
    private ForumAdapter forumAdapter;
    private CommentsAdapter commentsAdapter;
    /**
     * Its mlist is handed to commentsAdapter in showSheetDialog, and dialogData reloads through
     * this same instance before calling notifyDataSetChanged.
     */
    private GetreviewsforumApi getreviewsforumApi = new GetreviewsforumApi();
    private BottomSheetDialog bottomSheetDialog;
    private TextView tv_pl;
    private RecyclerView rv_dialog_lists;
    private SmartRefreshLayout commentsmartrefresh;
    /**
     * Top of the view tapped when the input dialog opens; the list scrolls by it on open and by
     * its negation when the dialog is dismissed, so the two moves cancel out.
     */
    private int offsetY;
    /**
     * Comment being replied to; supplies the name in the reply label and the byuserid and
     * byreplyid that postChild sends.
     */
    private ReviewsForumData itemcommentsRootBean;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Post whose comments the sheet shows; its id is sent as id or byid on every review request.
     */
    private ReviewsForumData commentFindBean;
    /**
     * Page number the next load-more will send. Refresh resets it to 1 while initdata itself sends
     * 0, so after a refresh the first load-more asks for 1 and leaves this at 2.
     */
    private int page=1;
    /**
     * Same role as page for the comment sheet's load-more, with the same advance-on-send,
     * roll-back-on-failure rule.
     */
    private int commentpage=1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Stores both strings in the arguments Bundle rather than in fields so they survive the
     * fragment being recreated; onCreate reads them back.
     */
    public static ForumFragment newInstance(String param1, String param2) {
        ForumFragment fragment = new ForumFragment();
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
    /**
     * Hooks up the release button and the main list's pull-to-refresh and load-more; a refresh
     * resets page before initdata reloads from the start.
     */
    @Override
    public void initPresenter() {
        btRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that utils.isFastDoubleClick reports as a rapid repeat are dropped, so one
                // press opens the screen once.
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openAddForumActivity(getActivity());
                }
            }
        });
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initAdd();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                initdata();
            }
        });
    }
    private void initAdd() {
        // A local instance shadows the field, so this request's page and forumBean stay apart from
        // initdata's shared instance even while both are in flight.
        getforumApi getforumApi = new getforumApi();
        getforumApi.token = mUser.getToken();
        // Post-increment sends the current value, then advances: page 1 is sent and the next call
        // sends 2. The counter moves when the request is sent and moves back if the request fails.
        getforumApi.page = page++;
        getforumApi.pagesize = 20;
        getforumApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                // Passes the page this request carried, so loadMoreFailed can check whether the
                // counter still sits just after it.
                loadMoreFailed(getforumApi.page);
            }

            @Override
            public void onSuccess() {
                if (smartrefresh != null) {
                    smartrefresh.finishLoadMore();
                }
                // With no adapter yet, which is the case while no first page has returned rows,
                // the appended page is dropped.
                if (forumAdapter != null) {
                    forumAdapter.add(getforumApi.forumBean.getData());
                }
            }

            @Override
            public void onNetWorkError() {
                loadMoreFailed(getforumApi.page);
            }
        });
    }
    /**
     * Marks the load-more as failed and rolls page back only if no newer request has moved it
     * since. Example: a request sent 3, leaving page at 4; on failure page returns to 3 and the
     * next pull retries 3. If another load-more has already sent 4, page is 5, the check fails and
     * page stays 5.
     */
    private void loadMoreFailed(int requestedPage) {
        if (smartrefresh != null) {
            smartrefresh.finishLoadMore(false);
        }
        if (page == requestedPage + 1) {
            page = requestedPage;
        }
    }
    /**
     * Sizes the fake status bar, gives the main list a vertical layout, and subscribes this
     * fragment to EventBus and to the two manager streams, both observed on the main thread.
     */
    @Override
    protected void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // EventBus throws when the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each item emitted by CommentManager opens the forum detail screen for that item's id.
        registerSubscriber(CommentManager.getInstance().asManagerStatusObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ReviewsForumData>() {
            @Override
            public void accept(ReviewsForumData commentFindBean) throws Exception {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openForumDetailActivity(getActivity(), commentFindBean.getId());
                }
            }
        }));
        registerSubscriber(FindLikeManager.getInstance().asManagerStatusObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ReviewsForumData>() {
            // Copies counts from the emitted item into the matching row and redraws only that row
            // with payload 1. A row whose id equals the item's id gets the like flag and all three
            // totals; failing that, a row whose id equals the item's byid gets only the review and
            // read totals. The loop stops at the first row that matches either way.
            @Override
            public void accept(ReviewsForumData findLikeBean) {
                // Any exception, for example from a null id, is logged here; thrown out of accept
                // it would end the Rx subscription and stop later updates.
                try {
                    if (findBeanList != null) {
                        for (int i = 0; i < findBeanList.size(); i++) {
                            ReviewsForumData findBean = findBeanList.get(i);
                            if (findLikeBean.getId().equals(findBean.getId())) {
                                findBean.setIsliked(findLikeBean.isIsliked());
                                findBean.setLikestotal(findLikeBean.getLikestotal());
                                findBean.setReadtotal(findLikeBean.getReadtotal());
                                findBean.setReviewtotal(findLikeBean.getReviewtotal());
                                if (forumAdapter != null) {
                                    forumAdapter.notifyItemChanged(i, 1);

                                }
                                break;
                            } else if (findLikeBean.getByid() != null && findLikeBean.getByid().equals(findBean.getId())) {
                                findBean.setReviewtotal(findLikeBean.getReviewtotal());
                                findBean.setReadtotal(findLikeBean.getReadtotal());
                                if (forumAdapter != null) {
                                    forumAdapter.notifyItemChanged(i, 1);

                                }
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("eee", e.toString());
                }

            }
        }));

    }
    /**
     * Last offset reported by onSlide, read when the sheet starts settling to decide whether to
     * hide it.
     */
    private float slideOffset = 0.0f;
    /**
     * Builds the comment bottom sheet: a list over the shared review API's results, load-more
     * only, a tap area for writing a root comment, and keyboard hooks that show or discard the
     * input dialog. It starts the first comment request through dialogData and sets the peek
     * height to 85% of the display height, e.g. 1700 pixels on a display 2000 pixels tall.
     */
    private void showSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.dialog);
        View dialogView = View.inflate(getContext(), R.layout.dialog_bottomsheet, null);
        rv_dialog_lists = dialogView.findViewById(R.id.dialog_bottomsheet_rv_lists);
        commentsmartrefresh = dialogView.findViewById(R.id.smartrefresh);
        tv_pl = dialogView.findViewById(R.id.tv_pl);
        RelativeLayout rl_comment= dialogView.findViewById(R.id.rl_comment);
        // Resets commentpage and opens the input dialog with position 0 and no anchor view, so
        // sending posts a root comment and the list is not scrolled.
        rl_comment.setOnClickListener(view ->
        {   commentpage=1;
            initInputTextMsgDialog(null, false, null, 0);
        });
        commentsmartrefresh.setEnableRefresh(false);
        commentsmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initCommentAdd();

            }
        });
        // Keyboard visibility drives the input dialog: showing does nothing unless a dialog
        // already exists, and hiding dismisses and discards it.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                showInputTextMsgDialog();
            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }

        });
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_dialog_lists.setItemAnimator(new DefaultItemAnimator());
        commentsAdapter = new CommentsAdapter(R.layout.item_detailscomment, getreviewsforumApi.mlist);
        rv_dialog_lists.setAdapter(commentsAdapter);
        dialogData();
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // BottomSheetBehavior.from needs the sheet container that setContentView just placed
        // dialogView into, so this must come after that call.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        mDialogBehavior.setPeekHeight((int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() * 0.85));
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hidden dismisses the dialog. Settling after the last slide offset was at or
                // below -0.28 forces the hidden state, which then dismisses through the first
                // branch: releasing at -0.35 closes the sheet, releasing at -0.2 lets it settle
                // back.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                }else    if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                ForumFragment.this.slideOffset = slideOffset;
            }
        });

    }

    /**
     * Requests the first page of comments for commentFindBean on the shared instance and, on
     * success, redraws the whole list; failures and network errors leave the list as it is. Runs
     * when the sheet is built and after a root comment is posted.
     */
    private void dialogData() {
        getreviewsforumApi.token = mUser.getToken();
        getreviewsforumApi.page = 0;
        getreviewsforumApi.pagesize = 20;
        getreviewsforumApi.id = commentFindBean.getId();
        getreviewsforumApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess() {
                commentsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNetWorkError() {

            }
        });
    }
    /**
     * Uses a separate instance so the first-page list behind the adapter is not replaced.
     * commentpage advances when the request is sent and moves back if the request fails.
     */
    private void initCommentAdd() {
        GetreviewsforumApi getreviewsforumApi = new GetreviewsforumApi();
        getreviewsforumApi.token = mUser.getToken();
        getreviewsforumApi.page = commentpage++;
        getreviewsforumApi.pagesize = 20;
        getreviewsforumApi.id = commentFindBean.getId();
        getreviewsforumApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                // Passes the page this request sent, for the same rollback check that
                // loadMoreFailed makes.
                commentLoadMoreFailed(getreviewsforumApi.page);
            }

            @Override
            public void onSuccess() {
                if (commentsmartrefresh != null) {
                    commentsmartrefresh.finishLoadMore();
                }
                if (commentsAdapter != null) {
                    // Appends only this request's page of comments.
                    commentsAdapter.add(getreviewsforumApi.mlist);
                }
            }

            @Override
            public void onNetWorkError() {
                commentLoadMoreFailed(getreviewsforumApi.page);
            }
        });
    }

    /**
     * Ends the comment load-more as failed; commentpage goes back to the failed page only while it
     * still equals that page plus one, e.g. a request that sent 2 with the counter at 3 sets it to
     * 2 again.
     */
    private void commentLoadMoreFailed(int requestedPage) {
        if (commentsmartrefresh != null) {
            commentsmartrefresh.finishLoadMore(false);
        }
        if (commentpage == requestedPage + 1) {
            commentpage = requestedPage;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void dismissInputDialog() {
        // Dismisses the dialog if it is showing, cancels it, then drops the reference so the next
        // initInputTextMsgDialog builds a new dialog whose send listener captures that call's
        // position.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 显示软键盘
     */
    private void showInputTextMsgDialog() {
        // Nothing to show until initInputTextMsgDialog has created a dialog, so a keyboard opened
        // elsewhere does not pop one up.
        if (inputTextMsgDialog == null) {
            return;
        }
        inputTextMsgDialog.show();
    }

    /**
     * 弹出 键盘
     */
    public void initInputTextMsgDialog(final View view, final boolean isReply, String name, final int position) {
        // Always starts from a fresh dialog, so the send listener below captures this call's
        // position rather than an earlier one.
        dismissInputDialog();
        // Scrolling by the anchor's top lifts the tapped item toward the top of the list; the
        // dialog's dismiss callback scrolls by -offsetY to undo it.
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog);
            // position selects the action: 0 posts a root comment on commentFindBean, 1 labels the
            // dialog with the replied-to name and posts a child comment through postChild; any
            // other value gives a dialog whose send does nothing.
            if (position == 1) {
                inputTextMsgDialog.setCriticsName("回复：" + itemcommentsRootBean.getName());
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    if (position == 0) {
                        reviewforumApi api = new reviewforumApi();
                        api.token = mUser.getToken();
                        api.content = msg;
                        api.byid = commentFindBean.getId();
                        api.isroot = true;
                        if (api.isLoading()) {
                            return;
                        }
                        api.loadData(new OnRequestListener() {
                            @Override
                            public void onBefore() {

                            }

                            @Override
                            public void onFailure(Throwable e) {

                            }

                            @Override
                            public void onSuccess() {
                                // Reloads the first comment page so the new root comment appears.
                                dialogData();
                                commentsAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNetWorkError() {

                            }
                        });

                    } else if (position == 1) {
                        postChild(msg, -1, itemcommentsRootBean.getUserid());
                    }
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });

        }

        inputTextMsgDialog.setCanceledOnTouchOutside(true);
        showInputTextMsgDialog();
    }

    /**
     * 发二级评论
     *
     * @param msg 评论内容
     */
    private void postChild(String msg, int position, String rootUserId) {
        // Sends a non-root review on the same post, copying byuserid and byreplyid from
        // itemcommentsRootBean. On success the list is redrawn and the count label set without
        // reloading comments; failures are ignored.
        reviewforumApi api = new reviewforumApi();
        api.token = mUser.getToken();
        api.content = msg;
        api.byid = commentFindBean.getId();
        api.byuserid = itemcommentsRootBean.getByuserid();
        api.byreplyid = itemcommentsRootBean.getByreplyid();
        api.isroot = false;
        if (api.isLoading()) {
            return;
        }
        api.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess() {
                    commentsAdapter.notifyDataSetChanged();
                    tv_pl.setText(" 条评论");

            }

            @Override
            public void onNetWorkError() {

            }
        });

    }

    /**
     * 列表定位
     *
     * @param distance
     */
    public void scrollLocation(int distance) {
        // Smooth-scrolls the comment list vertically by distance pixels; positive values move
        // content up. An exception, such as rv_dialog_lists still being null before the sheet is
        // built, is printed and ignored.
        try {
            rv_dialog_lists.smoothScrollBy(0, distance);
        } catch (Exception E) {
            E.printStackTrace();
        }
    }
    @Override
    protected void fillData() {
        // initdata dismisses the wait dialog on success, failure and network error alike.
        WaitDialog.show((AppCompatActivity) getActivity(), "数据加载中...");
        initdata();
    }
    /**
     * Loads the first page, sending page 0 on the shared instance, and replaces findBeanList on
     * success. A non-empty response gets a new ForumAdapter with its click handlers; an empty one
     * keeps the current adapter and rows. Used for the first load, pull-to-refresh and EventBus
     * code 8.
     */
    private void initdata() {
        getforumApi.token = mUser.getToken();
        getforumApi.page = 0;
        getforumApi.pagesize = 20;
        getforumApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess() {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                }
                ForumBean forumBean = getforumApi.forumBean;
                findBeanList = forumBean.getData();

                if (forumBean.getData().size() > 0) {
                    if (recyclerview != null) {
                        forumAdapter = new ForumAdapter(R.layout.item_forum, forumBean.getData());
                        recyclerview.setAdapter(forumAdapter);
                        // The handlers capture this response's forumBean, so each position indexes
                        // into that response's list; ForumAdapter's own click callback toggles the
                        // like for that row.
                        forumAdapter.OnItemClickListener(new ForumAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                if (!utils.isFastDoubleClick()) {
                                    getLike(forumBean.getData().get(position), view);
                                }
                            }
                        });
                        forumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                // bt_home opens the poster's personal home page with their userid;
                                // bt_more opens the report screen with 2 and the post id.
                                switch (view.getId()) {
                                    case R.id.bt_home:
                                        if (!utils.isFastDoubleClick()) {
                                            RouterUtils.openPersonalHomeActivity(getActivity(),forumBean.getData().get(position).getUserid(),0);
                                        }
                                        break;
                                    case R.id.bt_more:
                                        if (!utils.isFastDoubleClick()) {
                                            RouterUtils.openReportActivity(getActivity(), 2, forumBean.getData().get(position).getId());
                                        }
                                        break;
                                }
                            }
                        });
                        forumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!utils.isFastDoubleClick()) {
                                    RouterUtils.openForumDetailActivity(getActivity(), forumBean.getData().get(position).getId());
                                }
                            }
                        });
                    }
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onNetWorkError() {
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh(false);
                }
                WaitDialog.dismiss();
            }
        });
    }
    /**
     * Chooses like or unlike from the row's current flag. On success the total moves by one and
     * the flag flips locally, then the row at forumAdapter.index is redrawn with payload 1: an
     * unliked post with 5 likes becomes liked with 6. Failures leave the row unchanged.
     */
    private void getLike(ReviewsForumData forumBean, View view) {
        if (!forumBean.isIsliked()) {
            likedforumApi.token = mUser.getToken();
            likedforumApi.id = forumBean.getId();
            likedforumApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onFailure(Throwable e) {

                }

                @Override
                public void onSuccess() {
                    forumBean.setLikestotal(forumBean.getLikestotal() + 1);
                    forumBean.setIsliked(true);
                    forumAdapter.notifyItemChanged(forumAdapter.index, 1);
                }

                @Override
                public void onNetWorkError() {

                }
            });
        } else {
            unlikedforumApi.token = mUser.getToken();
            unlikedforumApi.id = forumBean.getId();
            unlikedforumApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onFailure(Throwable e) {

                }

                @Override
                public void onSuccess() {
                    forumBean.setLikestotal(forumBean.getLikestotal() - 1);
                    forumBean.setIsliked(false);
                    forumAdapter.notifyItemChanged(forumAdapter.index, 1);
                }

                @Override
                public void onNetWorkError() {

                }
            });
        }
    }
    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        switch (event.getCode()) {
            case 8:
                initdata();
                break;
        }
    }

    /**
     * Nothing extra to bind; the listeners are set in initPresenter and initView.
     */
    @Override
    protected void bindEven() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_forum;
    }




}
