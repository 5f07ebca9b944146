/*
 * Shows a list of products, sorted by heat in descending order, from which the user adds assets,
 * with pull-to-refresh, page-by-page load-more and a search by name. fillData and pull-to-refresh
 * both run initHomeData, which requests the first batch and installs a new list adapter. Load-more
 * runs initAdd, which requests the next page using the shared page counter and appends the rows to
 * that adapter. A keyboard search runs initData, which installs its own adapter and turns refresh
 * and load-more off until an empty search reloads the home list. Row taps open product details and
 * row child-view taps open an AssetsDialog, all guarded against fast double clicks.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.AddShopItemAdapter;
import com.evsavel.MetaCloud.Api.GetproductsandsortApi;
import com.evsavel.MetaCloud.Api.SeachproductsApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.HomeItemBean;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Dialog.AssetsDialog;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 首页添加资产
 */
public class HomeAssetsActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.bt_manual_add)
    RelativeLayout btManualAdd;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.edt_sousuo)
    EditText edtSousuo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_onekey_add)
    TextView tvOnekeyAdd;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Search request reused for every search; initData overwrites its token and name before each
     * call and reads its homeItemBean on success.
     */
    private SeachproductsApi seachproductsApi = new SeachproductsApi();
    /**
     * Request for the first batch; initHomeData reconfigures it on each call, and the click
     * listeners installed there read rows from its homeItemBean by position.
     */
    private GetproductsandsortApi getproductsandsortApi = new GetproductsandsortApi();
    /**
     * Adapter installed by the last initHomeData that returned rows; initAdd appends to it, while
     * searches install a separate adapter and leave this field unchanged.
     */
    private AddShopItemAdapter homeItemAdapter;
    /**
     * Page number for load-more: starts at 1, is reset to 1 on pull-to-refresh, rises by one per
     * load-more request and falls by one per failed request.
     */
    private int page = 1;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {
        setAndroidNativeLightStatusBar(false);
        // Sizes the placeholder view to the status bar height so the layout below it starts under
        // the status bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUser) {
        initHomeData();
    }

    private void initHomeData() {
        // Both are turned back on here because a search disables both and an empty first batch
        // disables load-more.
        smartrefresh.setEnableRefresh(true);
        smartrefresh.setEnableLoadMore(true);
        // The first batch always asks for page "0" with 20 rows by heat descending; it ignores and
        // does not change the page field.
        getproductsandsortApi.page = "0";
        getproductsandsortApi.pagesize = "20";
        getproductsandsortApi.sortkey = "heat";
        getproductsandsortApi.direction = "desc";
        getproductsandsortApi.token = mUser.getToken();
        getproductsandsortApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // The refresh indicator is stopped here on success; onFailure and onNetWorkError
                // stop it as failed.
                smartrefresh.finishRefresh();
                // A non-empty batch gets a fresh adapter, which drops rows appended by earlier
                // load-more calls; an empty batch shows the empty-state view and stops further
                // load-more.
                if (getproductsandsortApi.homeItemBean.getData().size() > 0) {
                    viewNullData.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    homeItemAdapter = new AddShopItemAdapter(R.layout.iem_add_shop, getproductsandsortApi.homeItemBean.getData());
                    recyclerview.setAdapter(homeItemAdapter);

                    homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Ignored when utils.isFastDoubleClick reports a rapid repeat, so one
                            // tap opens one detail screen.
                            if (!utils.isFastDoubleClick()) {
                                HomeItemDataBean bean = getproductsandsortApi.homeItemBean.getData().get(position);
                                RouterUtils.openShopDetailActivity(HomeAssetsActivity.this,bean);
                            }
                        }
                    });

                    homeItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!utils.isFastDoubleClick()){
                                // Popup closes on an outside tap, cannot be dragged and dims the
                                // background behind an AssetsDialog for the tapped row.
                                new XPopup.Builder(HomeAssetsActivity.this)
                                        .dismissOnTouchOutside(true)
                                        .enableDrag(false)
                                        .hasShadowBg(true)
                                        .asCustom(new AssetsDialog(HomeAssetsActivity.this,getproductsandsortApi.homeItemBean.getData().get(position)))
                                        .show();
                            }
                        }
                    });

                } else {
                    smartrefresh.setEnableLoadMore(false);
                    viewNullData.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                smartrefresh.finishRefresh(false);
                ToastUtils.showShort("加载失败，请稍后重试");
            }

            @Override
            public void onNetWorkError() {
                smartrefresh.finishRefresh(false);
            }
        });
    }


    /**
     * 搜索商品
     */
    private void initData(String name) {
        // Searches by product name with the user's token; the result replaces the shown list but
        // leaves homeItemAdapter and page untouched.
        seachproductsApi.token = mUser.getToken();
        seachproductsApi.name = name;
        seachproductsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // After any successful search, pull-to-refresh and load-more stay off, so the list
                // keeps the search result until an empty search reloads the home data.
                smartrefresh.setEnableRefresh(false);
                smartrefresh.setEnableLoadMore(false);
                HomeItemBean homeItemBean = seachproductsApi.homeItemBean;
                if (homeItemBean.getData().size() > 0) {
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.GONE);
                    }
                    recyclerview.setVisibility(View.VISIBLE);
                    AddShopItemAdapter adapter = new AddShopItemAdapter(R.layout.iem_add_shop, homeItemBean.getData());
                    recyclerview.setAdapter(adapter);

                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!utils.isFastDoubleClick()) {
                                HomeItemDataBean bean = seachproductsApi.homeItemBean.getData().get(position);
                                RouterUtils.openShopDetailActivity(HomeAssetsActivity.this,bean);
                            }
                        }
                    });
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!utils.isFastDoubleClick()){
                                new XPopup.Builder(HomeAssetsActivity.this)
                                        .dismissOnTouchOutside(true)
                                        .enableDrag(false)
                                        .hasShadowBg(true)
                                        .asCustom(new AssetsDialog(HomeAssetsActivity.this,homeItemBean.getData().get(position)))
                                        .show();
                            }
                        }
                    });
                } else {
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.VISIBLE);
                    }
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.GONE);
                    }
                }
            }

            // Failures leave the list, the refresh settings and the empty-state view as they were,
            // with no message.
            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    public void setListener() {
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initAdd();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the counter so the first load-more after a refresh sends page 1 again.
                page = 1;
                initHomeData();
            }
        });
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOnekeyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the one-key screen only when the tap is not a fast repeat.
                if (!utils.isFastDoubleClick())
                    RouterUtils.openOnekeyActivity(HomeAssetsActivity.this);
            }
        });
        btManualAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual add only shows a toast here.
                ToastUtils.showShort("手动添加");
            }
        });
        edtSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; other actions fall through
                // untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard only when the input method is active and the focused view
                    // still has a window token.
                    if (mInputMethodManager.isActive()) {
                        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    String result = v.getText().toString();
                    // An empty query reloads the home list, which also turns refresh and load-more
                    // back on, and prompts the user to enter a product.
                    if (result.isEmpty()) {
                        initHomeData();
                        ToastUtils.showShort("请输入你想要商品");
                    } else {
                        initData(result);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // All three callbacks are empty, so typing alone never starts a search.
        edtSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 加载更多
     */
    private void initAdd() {
        // A new request per load-more, shadowing the field, so the first-batch request's
        // homeItemBean is left unchanged.
        GetproductsandsortApi getproductsandsortApi = new GetproductsandsortApi();
        // Sends the current page, then increments it. After a refresh the first load-more sends
        // "1" and the next sends "2". A failed request steps the counter back.
        getproductsandsortApi.page = String.valueOf(page++);
        getproductsandsortApi.pagesize = "20";
        getproductsandsortApi.sortkey = "heat";
        getproductsandsortApi.direction = "desc";
        getproductsandsortApi.token = mUser.getToken();
        getproductsandsortApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // Rows go to the adapter from the last first batch; an empty page appends nothing
                // and load-more stays enabled.
                if (getproductsandsortApi.homeItemBean.getData().size() > 0) {
                    // The load-more indicator stops on any successful response, with or without
                    // rows. A failure stops it as failed.
                    smartrefresh.finishLoadMore();
                    homeItemAdapter.add(getproductsandsortApi.homeItemBean.getData());
                }else {
                    smartrefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Example: with page at 3 the request sent "3" and page became 4; this sets it
                // back to 3 so a retry asks for the same page.
                page--;
                smartrefresh.finishLoadMore(false);
                ToastUtils.showShort("加载失败，请稍后重试");
            }

            @Override
            public void onNetWorkError() {
                page--;
                smartrefresh.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that every other method here relies on.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound by the fields above.
        return R.layout.activity_home_assets;
    }
}
