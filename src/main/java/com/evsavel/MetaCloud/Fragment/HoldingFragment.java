/*
 * Shows the signed-in user's held assets as a vertical list, with an empty-state view when the
 * first page comes back empty. initData always asks GetartsApi for page 0 and, on a non-empty
 * result, builds a new MyAssetsAdapter and wires its row taps. onLoadMore appends further pages
 * through the page counter, and onRefresh resets that counter and reloads. The fragment registers
 * on the default EventBus in initView and unregisters in onDestroy; while registered, an event
 * with code 6 triggers a full reload.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.MyAssetsAdapter;
import com.evsavel.MetaCloud.Api.GetartsApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.Bean.MyAssetsBean;
import com.evsavel.MetaCloud.Dialog.EditAssetsDialog;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.evtalia.mall.api.OnRequestListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HoldingFragment extends BaseFragment {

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
    private MyAssetsAdapter myAssetsAdapter;
    /**
     * Next page number for load-more. onRefresh resets it to 1, and initAdd reads it and then
     * increments it, while initData ignores it and always requests page 0.
     */
    private int page = 1;

    public HoldingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HoldingFragment.
     */
    public static HoldingFragment newInstance(String param1, String param2) {
        HoldingFragment fragment = new HoldingFragment();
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
        // The check lets initView run more than once without a second register call, which
        // EventBus rejects for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_holding;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * finishRefresh is called right after initData returns, not from the request callbacks, so the
     * refresh indicator does not wait for the response.
     */
    public void onRefresh(SmartRefreshLayout smartrefresh) {
        page = 1;
        initData();
        smartrefresh.finishRefresh();
    }


    public void onLoadMore(SmartRefreshLayout smartrefresh) {
        initAdd(smartrefresh);
    }

    /**
     * Uses a fresh GetartsApi for each call, so its fields and its myAssetsBean result belong to
     * this request alone.
     */
    private void initAdd(SmartRefreshLayout smartrefresh) {
        GetartsApi getartsApi = new GetartsApi();
        getartsApi.token = mUser.getToken();
        // Post-increment sends the current value and then advances it. After a refresh, the first
        // load-more requests page 1 and leaves page at 2. The counter moves on even if that
        // request later fails.
        getartsApi.page = page++;
        getartsApi.pagesize = 20;
        getartsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                smartrefresh.finishLoadMore();
                MyAssetsBean myAssetsBean = getartsApi.myAssetsBean;
                // The adapter exists only after initData has shown a non-empty first page.
                // Otherwise the loaded page is not shown.
                if (myAssetsAdapter != null) {
                    myAssetsAdapter.add(myAssetsBean.getData());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Passing false tells SmartRefreshLayout that the load-more failed, which ends its
                // footer animation in the failed state.
                smartrefresh.finishLoadMore(false);
            }

            @Override
            public void onNetWorkError() {
                smartrefresh.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void fillData() {
        initData();
    }

    /**
     * Replaces the whole list instead of merging. Each non-empty response creates a new adapter
     * and new listeners that capture this response's myAssetsBean.
     */
    private void initData() {
        GetartsApi getartsApi = new GetartsApi();
        getartsApi.token = mUser.getToken();
        getartsApi.page = 0;
        getartsApi.pagesize = 20;
        getartsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                MyAssetsBean myAssetsBean = getartsApi.myAssetsBean;
                if (myAssetsBean.getData().size() > 0) {
                    // The response can arrive after the views were unbound, so each bound view is
                    // checked for null first.
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.VISIBLE);
                        myAssetsAdapter = new MyAssetsAdapter(R.layout.item_my_assets, myAssetsBean.getData());
                        recyclerview.setAdapter(myAssetsAdapter);
                        myAssetsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position indexes the list from the response that built this
                                // adapter.
                                MyAssetsBean.DataDTO dataDTO = myAssetsBean.getData().get(position);
                                // utils.isFastDoubleClick debounces taps, so a rapid second tap
                                // opens nothing.
                                if (!utils.isFastDoubleClick()) {
                                    // A product whose ishide is 1 only gets a short toast, and no
                                    // detail screen opens.
                                    if (dataDTO.getProductDto().getIshide() == 1) {
                                        ToastUtils.showShort("藏品未开放交易");
                                    } else {
                                        // The shop detail screen takes a HomeItemDataBean. Its
                                        // price, amount, name and id come from the nested product
                                        // DTO, while merchant id and picture come from the asset
                                        // row itself.
                                        HomeItemDataBean homeItemDataBean = new HomeItemDataBean();
                                        homeItemDataBean.setPublishprice(dataDTO.getProductDto().getPublishprice());
                                        homeItemDataBean.setMerchantid(dataDTO.getMerchantid());
                                        homeItemDataBean.setPicture(dataDTO.getPicture());
                                        homeItemDataBean.setAmount(dataDTO.getProductDto().getAmount());
                                        homeItemDataBean.setPrice(dataDTO.getProductDto().getPrice());
                                        homeItemDataBean.setName(dataDTO.getProductDto().getName());
                                        homeItemDataBean.setId(dataDTO.getProductDto().getId());


                                        RouterUtils.openShopDetailActivity(getActivity(), homeItemDataBean);
                                    }
                                }
                            }
                        });
                        myAssetsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!utils.isFastDoubleClick()) {
                                    // A child-view tap opens EditAssetsDialog for that row as an
                                    // XPopup with dragging disabled. The callback only forwards to
                                    // its super methods.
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
                                            .asCustom(new EditAssetsDialog(getActivity(), myAssetsBean.getData().get(position))).show();

                                }
                            }
                        });
                    }
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.GONE);
                    }
                } else {
                    if (recyclerview != null) {
                        recyclerview.setVisibility(View.GONE);
                    }
                    if (viewNullData != null) {
                        viewNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Failures and network errors are ignored, so the list or empty view from the last
            // success stays on screen.
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    protected void bindEven() {

    }

    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        // Only code 6 reloads, starting again from page 0.
        if (event.getCode() == 6) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView, so the destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initPresenter() {

    }
}
