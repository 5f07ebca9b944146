/*
 * Shows prompt search results for the name passed in the launching intent as a two-column grid, or
 * an empty-data view when nothing comes back. initView reads the "name" extra and sets up the grid
 * adapter over mListdata. It also installs the item click that opens a prompt's detail by id.
 * fillData adds item spacing and calls initData, which sends the token and name through
 * getsearchapi. The request callbacks then refill mListdata or switch to the empty view. mListdata
 * is shared by the adapter and the click handler, so it is cleared and refilled in place rather
 * than replaced.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.AIListAdapter;
import com.evsavel.MetaCloud.Api.Prompt.getsearchApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.GridSpaceItemDecoration;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SeachPromptDetailActivity extends BaseActivity {
    @BindView(R.id.bt_finish)
    ImageView btFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;
    private HomeItemDataBean dataDTO;
    /**
     * Search title from the "name" extra; it is both the header text and the title sent with the
     * search request.
     */
    private String name;
    private getsearchApi getsearchapi=new getsearchApi();
    private AIListAdapter aiListAdapter;
    /**
     * Handed to the adapter by reference, so both the adapter and the click handler read this same
     * list; change it in place and then call notifyDataSetChanged.
     */
    private List<PromptBean.DataDTO> mListdata=new ArrayList<>();
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO user) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar,getStatusBarHeight());
        name=getIntent().getStringExtra("name");
        // Two columns per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        aiListAdapter = new AIListAdapter(R.layout.item_ai_prompt, mListdata);
        recyclerview.setAdapter(aiListAdapter);
        tvName.setText(name);
        aiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the click when utils.isFastDoubleClick() reports true, so repeated taps do
                // not open several detail screens.
                if (utils.isFastDoubleClick())
                    return;
                // position indexes mListdata directly, which only lines up with the adapter
                // because both use the same list object.
                RouterUtils.openPromptDetailActivity(SeachPromptDetailActivity.this,mListdata.get(position).getId());
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUser) {
        // Spacing of 10 dp converted to pixels for this screen's density, for example about 30 px
        // on a density-3.0 screen.
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(DensityUtil.dp2px(SeachPromptDetailActivity.this, 10), true).setStartFrom(0).setNoShowSpace(0, 0);
        recyclerview.addItemDecoration(gridSpaceItemDecoration);
        initData();
    }
    private void initData() {
        // The token comes from the inherited mUser and the title from the intent extra; both are
        // set on the request object before loadData reads them.
        getsearchapi.token=mUser.getToken();
        getsearchapi.title=name;
        getsearchapi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // Cleared first so that a reply with no items leaves no stale entries for the
                // click handler to open.
                mListdata.clear();
                // Results are shown only for a non-null response with at least one item; any other
                // reply hides the grid and shows the empty-data view.
                if (getsearchapi.promptBean!=null&&getsearchapi.promptBean.getData().size()>0){
                    recyclerview.setVisibility(View.VISIBLE);
                    viewNullData.setVisibility(View.GONE);
                    mListdata.addAll(getsearchapi.promptBean.getData());
                    // The adapter already holds mListdata, so only a redraw is needed after the
                    // refill.
                    aiListAdapter.notifyDataSetChanged();
                }else {
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
            }

            // On failure or network error, results already shown stay; with none, the empty-data
            // view is shown.
            @Override
            public void onFailure(Throwable e) {
                if (mListdata.isEmpty()){
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetWorkError() {
                if (mListdata.isEmpty()){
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SeachPromptDetailActivity_ViewBinding, which looks
        // them up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seach_prompt_detail;
    }
}
