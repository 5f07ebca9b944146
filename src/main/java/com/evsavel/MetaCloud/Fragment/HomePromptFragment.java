/*
 * Shows a two-column grid of prompt items, fetched from either the own-list or the user-list
 * request, which mParam2 selects. fillData and onRefresh load page 0, replace mListdata and switch
 * between the grid and the empty placeholder. onLoadMore appends the next page through a fresh
 * request object and advances the shared page counter only on success. Tapping an item opens its
 * detail screen by id.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.AIListAdapter;
import com.evsavel.MetaCloud.Api.Prompt.PromptOwnListApi;
import com.evsavel.MetaCloud.Api.Prompt.PromptUserListApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.GridSpaceItemDecoration;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomePromptFragment extends BaseFragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 is the user id sent with every list request. mParam2 chooses the source: 1 selects
     * the own list and any other integer selects the user list.
     */
    private String mParam1;
    private String mParam2;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.view_null_data)
    public RelativeLayout viewNullData;
    @BindView(R.id.te_tips)
    public TextView teTips;

    private AIListAdapter aiListAdapter;
    /**
     * Shared with the adapter: the first-page loads clear and refill this list and then notify the
     * adapter.
     */
    private List<PromptBean.DataDTO> mListdata = new ArrayList<>();
    /**
     * These field requests serve the first-page loads only; load-more builds a new request object
     * on each call.
     */
    private PromptOwnListApi promptlistApi = new PromptOwnListApi();
    private PromptUserListApi promptuserlistApi = new PromptUserListApi();
    /**
     * Next page for load-more. A refresh resets it to 1 while the first load itself
     * requests page 0.
     */
    private int page = 1;

    public static HomePromptFragment newInstance(String param1, String param2) {
        HomePromptFragment fragment = new HomePromptFragment();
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
    protected int getLayoutResource() {
        return R.layout.fragment_home_prompt;
    }

    @Override
    public void initPresenter() {}

    @Override
    protected void initView() {
        // The adapter is created over mListdata before any data arrives and is later refreshed in
        // place.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),2));
        aiListAdapter =  new AIListAdapter(R.layout.item_ai_prompt, mListdata);
        recyclerview.setAdapter(aiListAdapter);
        aiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are ignored. The item id is looked up in mListdata at the
                // tapped position.
                if (utils.isFastDoubleClick()) {return;}
                RouterUtils.openPromptDetailActivity(getActivity(),mListdata.get(position).getId());
            }
        });
    }

    @Override
    protected void fillData() {
        // The 10 dp spacing is converted to pixels for the current screen density.
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(DensityUtil.dp2px(getActivity(),10), true)
                .setStartFrom(0) //设置哪个位置开始留空
                .setNoShowSpace(0, 0); //设置顶部区域是否留空
        recyclerview.addItemDecoration(decoration);

        // Integer.parseInt throws NumberFormatException if mParam2 is null or not numeric, so
        // newInstance must get a numeric second argument.
        if(Integer.parseInt(mParam2) == 1){
            initOwnData();
        }else {
            initUserData();
        }
    }

    @Override
    protected void bindEven() {

    }

    /**
     * Resets paging and reloads page 0. The refresh indicator is finished as soon as the request
     * is sent, not when it returns.
     */
    public void onRefresh(SmartRefreshLayout smartRefresh) {
        page = 1;
        if(Integer.parseInt(mParam2) == 1){
            initOwnData();
        }else {
            initUserData();
        }
        smartRefresh.finishRefresh();
    }

    /**
     * Own-list and user-list load-more both append a further page.
     */
    public void onLoadMore(SmartRefreshLayout smartRefresh) {
        if(Integer.parseInt(mParam2) == 1){
            initOwnAddList(smartRefresh);
        }else {
            initAddUserData(smartRefresh);
        }
    }

    /**
     * Loads page 0 of the user list, 20 items per page, into mListdata, replacing what was there.
     */
    private void initUserData(){
        promptuserlistApi.token = mUser.getToken();
        promptuserlistApi.page  = 0;
        promptuserlistApi.userid  = mParam1;
        promptuserlistApi.pagesize =  20;
        promptuserlistApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {
            }
            @Override
            public void onSuccess() {
                // Clearing and then adding everything replaces the whole list, so pages appended
                // by load-more are dropped on refresh.
                mListdata.clear();
                mListdata.addAll(promptuserlistApi.promptBean.getData());
                // An empty result hides the grid and shows the placeholder; the tip text is left
                // unchanged here, unlike in the own-list load.
                if(mListdata.size()>0){
                    if(recyclerview != null){
                        recyclerview.setVisibility(View.VISIBLE);
                    }
                    if(viewNullData != null){
                        viewNullData.setVisibility(View.GONE);
                    }
                    aiListAdapter.notifyDataSetChanged();
                }else{
                    if(recyclerview != null){
                        recyclerview.setVisibility(View.GONE);
                    }
                    if(viewNullData != null){
                        viewNullData.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(Throwable error) {
            }
            @Override
            public void onNetWorkError() {
            }
        });
    }


    private void initAddUserData(SmartRefreshLayout smartRefresh){
        // This local request is separate from the field used by initUserData, so the response is
        // read from the object that sent it.
        PromptUserListApi promptuserlistApi = new PromptUserListApi();
        promptuserlistApi.token = mUser.getToken();
        // Sends the current page counter. Example: after a refresh it is 1, a success moves it to
        // 2, and a failure leaves it at 1 so the same page is asked for again.
        promptuserlistApi.page  = page;
        promptuserlistApi.userid  = mParam1;
        promptuserlistApi.pagesize =  20;
        promptuserlistApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }
            @Override
            public void onSuccess() {
                // The page is appended, and the empty-view toggle is not applied here.
                page++;
                aiListAdapter.addData(promptuserlistApi.promptBean.getData());
                aiListAdapter.notifyDataSetChanged();
                smartRefresh.finishLoadMore();
            }
            @Override
            public void onFailure(Throwable error) {
                // Passing false ends the load-more indicator as failed.
                smartRefresh.finishLoadMore(false);
            }

            @Override
            public void onNetWorkError() {
                smartRefresh.finishLoadMore(false);
            }
        });
    }


    /**
     * Appends one page of the own list. The indicator is finished on success and on failure.
     */
    private void  initOwnAddList(SmartRefreshLayout smartRefresh){
        PromptOwnListApi promptAddListApi = new PromptOwnListApi();
        promptAddListApi.token = mUser.getToken();
        // page is sent, then incremented once it arrives: right after a refresh this sends 1, the next call 2.
        promptAddListApi.page  = page;
        promptAddListApi.pagesize =  20;
        promptAddListApi.userid  = mParam1;
        promptAddListApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {
            }
            @Override
            public void onSuccess() {
                page++;
                aiListAdapter.addData(promptAddListApi.promptBean.getData());
                aiListAdapter.notifyDataSetChanged();
                smartRefresh.finishLoadMore();

            }
            @Override
            public void onFailure(Throwable error) {
                smartRefresh.finishLoadMore(false);
            }
            @Override
            public void onNetWorkError() {
                smartRefresh.finishLoadMore(false);
            }
        });
    }

    /**
     * Works like initUserData but uses the own-list request. Its empty state also sets the tip
     * text.
     */
    private void  initOwnData(){
        promptlistApi.token = mUser.getToken();
        promptlistApi.page  = 0;
        promptlistApi.userid  = mParam1;
        promptlistApi.pagesize =  20;
        promptlistApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {
            }
            @Override
            public void onSuccess() {
                mListdata.clear();
                mListdata.addAll(promptlistApi.promptBean.getData());
                if(mListdata.size()>0){
                    if(recyclerview != null){
                        recyclerview.setVisibility(View.VISIBLE);
                    }
                    if(viewNullData != null){
                        viewNullData.setVisibility(View.GONE);
                    }
                    aiListAdapter.notifyDataSetChanged();
                }else{
                    if(recyclerview != null){
                        recyclerview.setVisibility(View.GONE);
                    }
                    if(viewNullData != null){
                        // The text is set only inside the viewNullData check, so it is skipped
                        // when that view is null.
                        teTips.setText("暂无任何作品");
                        viewNullData.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(Throwable error) {
            }
            @Override
            public void onNetWorkError() {
            }
        });
    }

}
