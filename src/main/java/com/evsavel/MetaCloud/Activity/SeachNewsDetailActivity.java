/*
 * Shows news search results for a query passed in the starting intent's "name" extra. initView
 * stores that query and gives the RecyclerView a vertical layout. fillData then calls initData,
 * which sets the user token and the query on the shared SeachNewsApi instance and starts the load.
 * On success the response list feeds a NewDetailAdapter whose item taps open a web page for the
 * tapped entry. An empty list, or a failed load before any adapter is set, hides the list and
 * shows the empty-data view.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.NewDetailAdapter;
import com.evsavel.MetaCloud.Api.SeachNewsApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.NewsListBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

public class SeachNewsDetailActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    ImageView btFinish;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * One API object serves the whole screen: its token and name fields are the inputs for
     * loadData, and its homeItemBean field holds the parsed response that both onSuccess and the
     * item click handler read.
     */
    private SeachNewsApi seachNewsApi = new SeachNewsApi();
    private String name;
    private NewsListBean.DataDTO dataDTO;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seach_news_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // Stored here and read later by initData, so the load in fillData relies on initView
        // having run first; a missing extra leaves name null.
        name = getIntent().getStringExtra("name");
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {
        initData();
    }

    private void initData() {
        // The request inputs are assigned to fields on the API object rather than passed to
        // loadData, so they must be set before each call.
        seachNewsApi.token = mUser.getToken();
        seachNewsApi.name = name;
        seachNewsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                // Reacts only when no adapter has been set yet, so results already shown from an
                // earlier success stay visible after a later failure.
                if (recyclerview != null && recyclerview.getAdapter() == null) {
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess() {
                NewsListBean homeItemBean = seachNewsApi.homeItemBean;
                // A response with at least one item shows the list; zero items hide it and show
                // the empty-data view with the no-results text in teTips.
                if (homeItemBean.getData().size() > 0) {
                    // Each view field is checked for null before use, since this callback runs
                    // after the request completes, when the bound fields may no longer be set.
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.GONE);
                    }
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.VISIBLE);
                        final NewDetailAdapter adapter = new NewDetailAdapter(R.layout.item_news, homeItemBean.getData());
                        recyclerview.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!utils.isFastDoubleClick()) {
                                    // Reads the tapped entry by position from the response list on
                                    // the API object, the same list handed to the adapter, so
                                    // position 0 is the first news row shown.
                                    NewsListBean.DataDTO dataDTO = seachNewsApi.homeItemBean.getData().get(position);
                                    RouterUtils.openWebActivity(SeachNewsDetailActivity.this, dataDTO.getTitle(), dataDTO.getLink(), dataDTO.getId(), 1);
                                }
                            }
                        });
                    }
                } else {
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.GONE);
                    }
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.VISIBLE);
                    }
                    if (teTips != null) {
                        teTips.setText("暂无搜索结果");
                    }
                }
            }

            @Override
            public void onNetWorkError() {
                // Network errors get the same handling as onFailure: the empty-data view appears
                // only if no results were ever bound.
                if (recyclerview != null && recyclerview.getAdapter() == null) {
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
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
    }
}
