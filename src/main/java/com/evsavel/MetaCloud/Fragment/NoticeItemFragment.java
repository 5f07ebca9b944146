/*
 * Shows a paged, pull-to-refresh list of notices and lets the user follow or unfollow each
 * notice's merchant from its row. The argument mParam1 picks the source: "0" queries
 * FollowNoticeApi, "1" queries WholeNoticeApi, and any other value queries NoticeOneApi scoped to
 * the merchant id in mParam2. initData fetches the first page, refills noticeBeanlist and builds a
 * new NoiceAdaper with its click handlers, while the load-more handlers append later pages and
 * advance the shared page counter. Follow and UnFollow update isfocus on every row of the same
 * merchant, then post an EventBus event and refresh the adapter.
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
import com.evsavel.MetaCloud.Adapter.NoiceAdaper;
import com.evsavel.MetaCloud.Api.FollowNoticeApi;
import com.evsavel.MetaCloud.Api.FollowOneApi;
import com.evsavel.MetaCloud.Api.NoticeOneApi;
import com.evsavel.MetaCloud.Api.UnFollowOneApi;
import com.evsavel.MetaCloud.Api.WholeNoticeApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.NoticeBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 公告
 */
public class NoticeItemFragment extends BaseFragment {

    /**
     * Bound views are filled by NoticeItemFragment_ViewBinding and set back to null on unbind, so
     * request callbacks that arrive later can find them null; the initData callbacks check for
     * that before touching them.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;
    @BindView(R.id.te_tips)
    TextView teTips;

    /**
     * Bundle keys under which newInstance stores the two string arguments that onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 selects the notice source ("0", "1" or other) and must be non-null, because initData
     * and onLoadMore call mParam1.equals directly; mParam2 is sent as merchantid only in the third
     * mode.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Holds the most recent response from whichever request finished last, first page or
     * load-more.
     */
    private NoticeBean noticeBean;
    /**
     * These field request objects serve the first-page load in initData for modes "0" and "1"; the
     * load-more methods and the third mode build fresh local ones instead.
     */
    private FollowNoticeApi followNoticeApi = new FollowNoticeApi();
    private WholeNoticeApi wholeNoticeApi = new WholeNoticeApi();
    private NoticeOneApi noticeOneApi = new NoticeOneApi();
    private NoiceAdaper noiceAdaper;
    /**
     * Mirror of the rows on screen: click handlers index it by adapter position, so it is cleared
     * and refilled on each first-page success and extended by every load-more success. addAll
     * copies references, so setIsfocus on an entry here changes the same object the adapter holds.
     */
    private List<NoticeBean.DataDTO> noticeBeanlist = new ArrayList<>();
    /**
     * Next page number for load-more, starting at 1 after creation or refresh, while initData
     * itself always asks for page 0.
     */
    private int page = 1;

    public NoticeItemFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both arguments into a Bundle so they survive fragment re-creation and are read back in
     * onCreate.
     */
    public static NoticeItemFragment newInstance(String param1, String param2) {
        NoticeItemFragment fragment = new NoticeItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, and the first mParam1.equals call would then
        // throw.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initPresenter() {
        // Expects smartrefresh to be bound already, since it is dereferenced here without a null
        // check.
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Picks the same source as initData so appended pages come from the same query as
                // the first page.
                if (mParam1.equals("0")) {
                    initFollowAdd();
                } else if (mParam1.equals("1")) {
                    initWholeAdd();
                } else {
                    initNoticeOneAdd();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page first means that after a refresh the next load-more asks for page
                // 1 again.
                page = 1;
                initData();
            }
        });
    }

    /**
     * Loads the next page for mode "0" and appends it to both noticeBeanlist and the adapter built
     * by initData.
     */
    private void initFollowAdd() {
        // A local object that shadows the field of the same name, so the paging values set here
        // never touch the request used by initData.
        FollowNoticeApi followNoticeApi = new FollowNoticeApi();
        followNoticeApi.token = mUser.getToken();
        // Post-increment sends the current value and then advances it: with page 1 the request
        // asks for page 1 and page becomes 2.
        followNoticeApi.page = page++;
        followNoticeApi.pagesize = 20;
        followNoticeApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                noticeBean = followNoticeApi.noticeBean;
                if (noticeBean != null) {
                    List<NoticeBean.DataDTO> dataDTOList = noticeBean.getData();
                    // The list is extended before the size check; an empty page adds nothing, yet
                    // page has still advanced.
                    noticeBeanlist.addAll(dataDTOList);
                    if (noticeBean.getData().size() > 0) {
                        smartrefresh.finishLoadMore();
                        // Hands the same items to the adapter so adapter positions keep matching
                        // indexes in noticeBeanlist; this needs noiceAdaper to exist, which only a
                        // non-empty first page creates.
                        noiceAdaper.add(noticeBean.getData());
                    } else {
                        smartrefresh.finishLoadMore();
                    }
                } else {
                    // A null response only ends the loading spinner; the list is unchanged and
                    // page stays advanced.
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onNetWorkError() {
                // Undoes the post-increment so the failed page is requested again: page 2 after
                // asking for 1 goes back to 1. finishLoadMore(false) marks the attempt as failed.
                page--;
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                page--;
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Same paging flow as initFollowAdd, for mode "1" through WholeNoticeApi.
     */
    private void initWholeAdd() {
        WholeNoticeApi wholeNoticeApi = new WholeNoticeApi();
        wholeNoticeApi.token = mUser.getToken();
        wholeNoticeApi.page = page++;
        wholeNoticeApi.pagesize = 20;
        wholeNoticeApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                noticeBean = wholeNoticeApi.noticeBean;
                if (noticeBean != null) {
                    List<NoticeBean.DataDTO> dataDTOList = noticeBean.getData();
                    noticeBeanlist.addAll(dataDTOList);
                    if (noticeBean.getData().size() > 0) {
                        smartrefresh.finishLoadMore();
                        noiceAdaper.add(noticeBean.getData());
                    } else {
                        smartrefresh.finishLoadMore();
                    }
                } else {
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onNetWorkError() {
                page--;
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                page--;
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Paging for the third mode, which also sends mParam2 as merchantid; the response is read
     * without a null test on noticeBean.
     */
    private void initNoticeOneAdd() {
        NoticeOneApi noticeOneApi = new NoticeOneApi();
        noticeOneApi.token = mUser.getToken();
        noticeOneApi.merchantid = mParam2;
        noticeOneApi.page = page++;
        noticeOneApi.pagesize = 20;
        noticeOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                noticeBean = noticeOneApi.noticeBean;
                List<NoticeBean.DataDTO> dataDTOList = noticeBean.getData();
                noticeBeanlist.addAll(dataDTOList);
                if (noticeBean.getData().size() > 0) {
                    smartrefresh.finishLoadMore();
                    noiceAdaper.add(noticeBean.getData());
                } else {
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onNetWorkError() {
                page--;
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                page--;
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onBefore() {

            }
        });
    }


    /**
     * The layout this fragment inflates, which holds the four bound views.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notice_item;
    }

    @Override
    protected void bindEven() {

    }

    @Override
    protected void initView() {
        // Rows stack vertically, and newest data replaces the whole adapter on each first-page
        // load.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void fillData() {
        // The first load goes through the same path as pull-to-refresh.
        initData();
    }

    /**
     * Fetches page 0 for the current mode and either shows a freshly built adapter or the
     * empty-state view. The three branches match except for the API used and what a row tap opens.
     */
    private void initData() {
        if (mParam1.equals("0")) {
            followNoticeApi.token = mUser.getToken();
            // The first page is requested as 0 while page stays at its own value, so load-more
            // continues from page (1 after a refresh).
            followNoticeApi.page = 0;
            followNoticeApi.pagesize = 20;
            followNoticeApi.loadData(new OnRequestListener() {
                @Override
                public void onSuccess() {
                    // Clearing inside the callback leaves the old rows visible until a response
                    // arrives, and on failure the list is left as it was.
                    noticeBeanlist.clear();
                    // Each view is checked because the callback can run after unbind has set the
                    // bound fields to null.
                    if (smartrefresh != null) {
                        smartrefresh.finishRefresh();
                    }
                    noticeBean = followNoticeApi.noticeBean;
                    List<NoticeBean.DataDTO> dataDTOList = noticeBean.getData();
                    noticeBeanlist.addAll(dataDTOList);
                    if (followNoticeApi.noticeBean.getData().size() > 0) {
                        if (viewNullData != null) {
                            viewNullData.setVisibility(View.GONE);
                        }
                        if (recyclerview != null) {
                            recyclerview.setVisibility(View.VISIBLE);
                            // A new adapter is built from the response list on every non-empty
                            // first page, replacing any earlier one together with its listeners.
                            noiceAdaper = new NoiceAdaper(R.layout.item_noice, noticeBean.getData());
                            recyclerview.setAdapter(noiceAdaper);
                            noiceAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // isFastDoubleClick filters out a repeated tap so one notice
                                    // is not opened twice.
                                    if (!utils.isFastDoubleClick()) {
                                        RouterUtils.openWebActivity(getActivity(), "", noticeBeanlist.get(position).getLink(), noticeBeanlist.get(position).getId(), 2);
                                    }
                                }
                            });
                            //点击事件
                            noiceAdaper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Looks up bt_follow inside the clicked child view and passes
                                    // it on to Follow or UnFollow.
                                    TextView btFollow = view.findViewById(R.id.bt_follow);
                                    switch (view.getId()) {
                                        case R.id.bt_follow:
                                            //关注
                                            if (noticeBeanlist.get(position).getIsfocus() == 0) {
                                                Follow(noticeBeanlist, position, btFollow);
                                            } else {
                                                UnFollow(noticeBeanlist, position, btFollow);
                                            }

                                            break;
                                        // An avatar tap opens the page for that row's merchant id,
                                        // with the same double-tap guard.
                                        case R.id.img_avatar:
                                            if (!utils.isFastDoubleClick()) {
                                                //平台的主页
                                                RouterUtils.openPlatformHomeActivity(getActivity(), noticeBeanlist.get(position).getMerchantid());
                                            }
                                            break;
                                    }
                                }
                            });
                        }
                    } else {
                        // Empty first page: the placeholder is shown with its tip text and the
                        // list is hidden, while the previous adapter, if any, stays attached to
                        // the hidden view.
                        if (viewNullData != null) {
                            viewNullData.setVisibility(View.VISIBLE);
                        }
                        if (recyclerview != null) {
                            recyclerview.setVisibility(View.GONE);
                        }
                        if (teTips != null) {
                            teTips.setText("暂无任何公告");
                        }
                    }
                }

                @Override
                public void onNetWorkError() {
                    if (smartrefresh != null) {
                        smartrefresh.finishRefresh(false);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (smartrefresh != null) {
                        smartrefresh.finishRefresh(false);
                    }
                }

                @Override
                public void onBefore() {

                }
            });
        } else if (mParam1.equals("1")) {
            // Mode "1" repeats the mode "0" flow with WholeNoticeApi.
            wholeNoticeApi.token = mUser.getToken();
            wholeNoticeApi.page = 0;
            wholeNoticeApi.pagesize = 20;
            wholeNoticeApi.loadData(new OnRequestListener() {
                @Override
                public void onSuccess() {
                    noticeBeanlist.clear();
                    if (smartrefresh != null) {
                        smartrefresh.finishRefresh();
                    }
                    noticeBean = wholeNoticeApi.noticeBean;
                    List<NoticeBean.DataDTO> dataDTOList = noticeBean.getData();
                    noticeBeanlist.addAll(dataDTOList);
                    if (wholeNoticeApi.noticeBean.getData().size() > 0) {
                        if (viewNullData != null) {
                            viewNullData.setVisibility(View.GONE);
                        }
                        if (recyclerview != null) {
                            recyclerview.setVisibility(View.VISIBLE);
                            noiceAdaper = new NoiceAdaper(R.layout.item_noice, noticeBean.getData());
                            recyclerview.setAdapter(noiceAdaper);
                            noiceAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!utils.isFastDoubleClick()) {
                                        RouterUtils.openWebActivity(getActivity(), "", noticeBeanlist.get(position).getLink(), noticeBeanlist.get(position).getId(), 2);
                                    }
                                }
                            });
                            //点击事件
                            noiceAdaper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    TextView btFollow = view.findViewById(R.id.bt_follow);
                                    switch (view.getId()) {
                                        case R.id.bt_follow:
                                            //关注
                                            if (noticeBeanlist.get(position).getIsfocus() == 0) {
                                                Follow(noticeBeanlist, position, btFollow);
                                            } else {
                                                UnFollow(noticeBeanlist, position, btFollow);
                                            }

                                            break;
                                        case R.id.img_avatar:
                                            if (!utils.isFastDoubleClick()) {
                                                //平台的主页
                                                RouterUtils.openPlatformHomeActivity(getActivity(), noticeBeanlist.get(position).getMerchantid());
                                            }
                                            break;
                                    }
                                }
                            });
                        }
                    } else {
                        if (viewNullData != null) {
                            viewNullData.setVisibility(View.VISIBLE);
                        }
                        if (recyclerview != null) {
                            recyclerview.setVisibility(View.GONE);
                        }
                        if (teTips != null) {
                            teTips.setText("暂无任何公告");
                        }
                    }
                }

                @Override
                public void onNetWorkError() {
                    if (smartrefresh != null) {
                        smartrefresh.finishRefresh(false);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (smartrefresh != null) {
                        smartrefresh.finishRefresh(false);
                    }
                }

                @Override
                public void onBefore() {

                }
            });
        } else {
            // The third mode builds a local request so that merchantid comes from the current
            // mParam2.
            NoticeOneApi noticeOneApi = new NoticeOneApi();
            noticeOneApi.token = mUser.getToken();
            noticeOneApi.merchantid = mParam2;
            noticeOneApi.page = 0;
            noticeOneApi.pagesize = 20;
            noticeOneApi.loadData(new OnRequestListener() {
                @Override
                public void onSuccess() {
                    noticeBeanlist.clear();
                    if (smartrefresh != null) {
                        smartrefresh.finishRefresh();
                    }
                    noticeBean = noticeOneApi.noticeBean;
                    List<NoticeBean.DataDTO> dataDTOList = noticeBean.getData();
                    noticeBeanlist.addAll(dataDTOList);
                    if (noticeBean.getData().size() > 0) {
                        if (viewNullData != null) {
                            viewNullData.setVisibility(View.GONE);
                        }
                        if (recyclerview != null) {
                            recyclerview.setVisibility(View.VISIBLE);
                            noiceAdaper = new NoiceAdaper(R.layout.item_noice, noticeBean.getData());
                            recyclerview.setAdapter(noiceAdaper);
                            noiceAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!utils.isFastDoubleClick()) {
                                        // Unlike the other two modes, a tap here opens the link
                                        // through openLinkActivity without passing the notice id.
                                        RouterUtils.openLinkActivity(getActivity(), "", noticeBeanlist.get(position).getLink(), "");
                                    }
                                }
                            });
                            //点击事件
                            noiceAdaper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    TextView btFollow = view.findViewById(R.id.bt_follow);
                                    switch (view.getId()) {
                                        case R.id.bt_follow:
                                            //关注
                                            if (noticeBeanlist.get(position).getIsfocus() == 0) {
                                                Follow(noticeBeanlist, position, btFollow);
                                            } else {
                                                UnFollow(noticeBeanlist, position, btFollow);
                                            }

                                            break;
                                        case R.id.img_avatar:
                                            if (!utils.isFastDoubleClick()) {
                                                //平台的主页
                                                RouterUtils.openPlatformHomeActivity(getActivity(), noticeBeanlist.get(position).getMerchantid());
                                            }
                                            break;
                                    }
                                }
                            });
                        }
                    } else {
                        if (viewNullData != null) {
                            viewNullData.setVisibility(View.VISIBLE);
                        }
                        if (recyclerview != null) {
                            recyclerview.setVisibility(View.GONE);
                        }
                        // Only this branch notifies an existing adapter when the result is empty.
                        if (noiceAdaper != null) {
                            noiceAdaper.notifyDataSetChanged();
                        }
                        if (teTips != null) {
                            teTips.setText("暂无任何公告");
                        }
                    }
                }

                @Override
                public void onNetWorkError() {
                    if (smartrefresh != null) {
                        smartrefresh.finishRefresh(false);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (smartrefresh != null) {
                        smartrefresh.finishRefresh(false);
                    }
                }

                @Override
                public void onBefore() {

                }
            });
        }

    }

    /**
     * Sends an unfollow for the merchant of the tapped row and, on success, clears isfocus on
     * every row of that merchant. Failures are ignored, leaving state and button as they were.
     */
    private void UnFollow(List<NoticeBean.DataDTO> data, int position, TextView btFollow) {
        UnFollowOneApi unFollowOneApi = new UnFollowOneApi();
        unFollowOneApi.token = mUser.getToken();
        // byid carries the merchant id of the tapped row, with source fixed at 2.
        unFollowOneApi.byid = data.get(position).getMerchantid();
        unFollowOneApi.source = 2;
        unFollowOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // One merchant can own several notices, so all matching rows change, not just the
                // tapped one; rows of other merchants keep their state.
                for (int i = 0; i < noticeBeanlist.size(); i++) {
                    if (noticeBeanlist.get(i).getMerchantid().equals(data.get(position).getMerchantid())) {
                        noticeBeanlist.get(i).setIsfocus(0);
                    }
                }
                // Broadcasts EventBusEvent code 7 on the default bus to subscribers elsewhere.
                EventBus.getDefault().post(new EventBusEvent(7));
                // data is the same noticeBeanlist the handlers pass in, now holding the updated
                // isfocus values.
                noiceAdaper.refresh(data);
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Mirror of UnFollow: follows the row's merchant and sets isfocus to 1 on success.
     */
    private void Follow(List<NoticeBean.DataDTO> data, int position, TextView btFollow) {
        FollowOneApi followOneApi = new FollowOneApi();
        followOneApi.token = mUser.getToken();
        followOneApi.byid = data.get(position).getMerchantid();
        followOneApi.source = 2;
        followOneApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // If rows 0 and 3 belong to the merchant of row 3, tapping row 3 sets isfocus to 1
                // on both.
                for (int i = 0; i < noticeBeanlist.size(); i++) {
                    if (noticeBeanlist.get(i).getMerchantid().equals(data.get(position).getMerchantid())) {
                        noticeBeanlist.get(i).setIsfocus(1);
                    }
                }
                EventBus.getDefault().post(new EventBusEvent(7));
                noiceAdaper.refresh(data);
            }

            // Network errors and failures are silently dropped, so the row keeps its old state.
            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onBefore() {

            }
        });
    }
}
