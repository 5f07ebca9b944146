/*
 * Shows the signed-in user's liked prompts in a two-column grid with pull-to-refresh, and opens a
 * prompt's detail screen on tap. The adapter is built once in initView over mListdata. Each later
 * fetch in initData clears and refills that same list, then calls notifyDataSetChanged, so the
 * adapter and the click handler read the same contents. fillData adds the grid spacing and starts
 * the first fetch. setListener points pull-to-refresh back at initData and turns load-more off,
 * since all liked prompts are asked for in one request.
 */
package com.evsavel.MetaCloud.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.AIListAdapter;
import com.evsavel.MetaCloud.Api.Prompt.PromptLikedApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.GridSpaceItemDecoration;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectPromptActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    public View fakeStatusBar;
    @BindView(R.id.bt_finish)
    public RelativeLayout btFinish;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    public TextView teTips;
    @BindView(R.id.view_null_data)
    public RelativeLayout viewNullData;
    @BindView(R.id.smartrefresh)
    public SmartRefreshLayout smartrefresh;

    /**
     * Created once in initView and given mListdata itself, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private AIListAdapter aiListAdapter;

    /**
     * Backing list shared by the adapter and the item click handler; it is never reassigned, only
     * cleared and refilled.
     */
    private List<PromptBean.DataDTO> mListdata = new ArrayList<>();


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect_prompt;
    }

    @Override
    public void initView(UserInfoBean.DataDTO mUserInfo) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // Two columns; the spacing decoration for the grid is added later, in fillData.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        aiListAdapter = new AIListAdapter(R.layout.item_ai_prompt, mListdata);
        recyclerview.setAdapter(aiListAdapter);
        aiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps for which utils.isFastDoubleClick returns true are ignored, so only one
                // detail screen opens.
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openPromptDetailActivity(MyCollectPromptActivity.this, mListdata.get(position).getId());
                }
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUserInfo) {
        // A 10dp gutter is converted to pixels for the screen density, for example 30px at a
        // density of 3.
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(DensityUtil.dp2px(this, 10), true)
                .setStartFrom(0).setNoShowSpace(0, 0);
        recyclerview.addItemDecoration(decoration);
        initData();
    }


    private void initData() {
        PromptLikedApi promptLikedApi = new PromptLikedApi();
        promptLikedApi.token = mUser.getToken();
        promptLikedApi.userid = mUser.getId();
        promptLikedApi.page = 0;
        // Page 0 with a page size of 100000 asks for the whole liked list at once, which is why
        // load-more is disabled in setListener.
        promptLikedApi.pagesize = 100000;
        promptLikedApi.loadData(new OnRequestListener() {
            @Override
            public void onNetWorkError() {
                // Ends the refresh spinner as failed; the grid keeps what it showed before.
                smartrefresh.finishRefresh(false);
            }

            @Override
            public void onSuccess() {
                smartrefresh.finishRefresh();
                // The list is cleared before the check, so a null or empty response leaves no
                // stale items behind the empty-state panel.
                mListdata.clear();
                // A null promptBean and an empty data list are treated the same, as having nothing
                // to show.
                if (promptLikedApi.promptBean != null && promptLikedApi.promptBean.getData().size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    viewNullData.setVisibility(View.GONE);
                    mListdata.addAll(promptLikedApi.promptBean.getData());
                } else {
                    teTips.setText("暂无任何收藏");
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
                // Runs on both branches so the adapter also drops its old items when the result is
                // empty.
                aiListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Throwable e) {
                smartrefresh.finishRefresh(false);
            }

            @Override
            public void onBefore() {

            }
        });


    }

    @Override
    public void setListener() {
        // Only pull-to-refresh is offered, because initData already returns every item.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
