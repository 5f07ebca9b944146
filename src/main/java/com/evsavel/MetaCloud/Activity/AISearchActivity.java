/*
 * Shows a two-column grid of prompts that the user narrows by platform, by class and by a price or
 * carbon-credit sort. initSearch builds the six sort options, then fetches the classes, then the
 * platforms, and only after both arrive requests the whole prompt list in one page; each option
 * list gets a placeholder entry with an empty id at index 0, which starts selected. Filtering and
 * sorting happen locally in initsort, which rebuilds mListdata from the last response held by
 * promptlistApi using the current plateid, classid and type. The three drop-down popups share one
 * Handler, whose messages update those fields and rerun initsort, and pull-to-refresh refetches
 * the list and reapplies them.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.AIListAdapter;
import com.evsavel.MetaCloud.Api.Prompt.PromptClassApi;
import com.evsavel.MetaCloud.Api.Prompt.PromptPlateApi;
import com.evsavel.MetaCloud.Api.Prompt.PromptlistApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.Bean.PromptClassBean;
import com.evsavel.MetaCloud.Bean.PromptPriceBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Dialog.Prompt.NameDialog;
import com.evsavel.MetaCloud.Dialog.Prompt.PriceDialog;
import com.evsavel.MetaCloud.Dialog.Prompt.PromptClassDialog;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.GridSpaceItemDecoration;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/*
*AI搜索实现Activity
*/
public class AISearchActivity extends BaseActivity {
    @BindView(R.id.bt_search_prompt)
    public RelativeLayout btSearchPrompt;
    @BindView(R.id.edt_sousuo)
    public TextView edtSousuo;
    /**
     * Platform options handed to NameDialog; initSearch fills it with the empty-id placeholder
     * first, then the platforms from PromptPlateApi.
     */
    private List<PromptBean.DataDTO> mpromptlist = new ArrayList<>();
    @BindView(R.id.bt_finish)
    public RelativeLayout btFinish;
    @BindView(R.id.fake_status_bar)
    public View fakeStatusBar;
    /**
     * The three popups are built on first tap and reused afterwards, so null here only means the
     * popup has not been opened yet.
     */
    private NameDialog namedialog;
    private PriceDialog priceDialog;
    @BindView(R.id.te_tips)
    public TextView teTips;
    @BindView(R.id.view_null_data)
    public RelativeLayout viewNullData;
    @BindView(R.id.view_name)
    public RelativeLayout viewName;
    @BindView(R.id.view_price)
    public RelativeLayout viewPrice;
    @BindView(R.id.view_class)
    public RelativeLayout viewClass;
    @BindView(R.id.bt_name)
    public TextView btName;
    @BindView(R.id.img_name)
    public ImageView imgName;
    @BindView(R.id.bt_price)
    public TextView btPrice;
    @BindView(R.id.img_price)
    public ImageView imgPrice;
    @BindView(R.id.bt_class)
    public TextView btClass;
    @BindView(R.id.img_class)
    public ImageView imgClass;
    @BindView(R.id.img_search)
    public ImageView imgSearch;
    @BindView(R.id.view_paixu)
    public LinearLayout viewPaixu;
    /**
     * Last items picked in the three popups, stored by the handler; the filter values actually
     * used are plateid, type and classid.
     */
    private PromptBean.DataDTO dataDTO;
    private PromptPriceBean pricedata;
    private PromptClassBean.DataDTO classbena;
    /**
     * initSearch gives each label its index as its type, so this order must match the type codes
     * listed below: index 0 means all, index 5 means carbon high to low.
     */
    private String[] sortname = {"价格", "免费", "价格低到高", "价格高到低", "碳积分低到高", "碳积分高到低"};
    /**
     * Sort options shown by PriceDialog, built once from sortname with only the first marked
     * checked.
     */
    private List<PromptPriceBean> promptPricelist = new ArrayList<>();
    /**
     * Class options for PromptClassDialog, with the empty-id placeholder at index 0 ahead of the
     * classes from PromptClassApi.
     */
    private List<PromptClassBean.DataDTO> promptclass=new ArrayList<>();
    @BindView(R.id.smartrefresh)
    public SmartRefreshLayout smartrefresh;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    private AIListAdapter aiListAdapter;
    // 0-全部，1-免费，2-价格低到高，3-价格高到低，4-碳积分低到高，5-碳积分高到低
    private int type;
    /**
     * An empty id, from the placeholder entries, matches every item in initsort because
     * String.contains("") is true for any non-null string.
     */
    private String classid;
    private String plateid;

    private PromptClassDialog promptclassdialog;

    /**
     * Backing list of the adapter; it is always cleared and refilled in place, since the adapter
     * was built on this instance and would not see a replacement list.
     */
    private List<PromptBean.DataDTO> mListdata = new ArrayList<>();

    /**
     * Receives choices from the three popups, which all get this handler: what 1 carries a
     * platform, 2 a sort option, 3 a class. Each case updates one filter field and its label, then
     * reruns initsort on the data already loaded, without a new request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dataDTO = (PromptBean.DataDTO) msg.obj;
                    btName.setText(dataDTO.getName());
                    plateid = dataDTO.getId();
                    initsort();
                    break;
                case 2:
                    pricedata = (PromptPriceBean) msg.obj;
                    btPrice.setText(pricedata.getName());
                    // The sort type comes from the option bean, whose type initSearch set to its
                    // index in sortname.
                    type = pricedata.getType();
                    initsort();
                    break;
                case 3:
                    classbena = (PromptClassBean.DataDTO) msg.obj;
                    btClass.setText(classbena.getName());
                    classid = classbena.getId();
                    initsort();
                    break;
            }
        }
    };

    /**
     * Keeps the last list response in promptBean, which initsort reads on every filter change; it
     * stays null until the first request succeeds.
     */
    private PromptlistApi promptlistApi = new PromptlistApi();
    private int page = 1;


    @Override
    public void initView(UserInfoBean.DataDTO user) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // Two cards per row; fillData adds the spacing decoration.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        aiListAdapter = new AIListAdapter(R.layout.item_ai_prompt, mListdata);
        recyclerview.setAdapter(aiListAdapter);
        // Load-more stays off because initgetplateprompt asks for the whole list in one page; only
        // pull-to-refresh is used.
        smartrefresh.setEnableLoadMore(false);
        aiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap arriving too soon, so one tap opens the detail screen once.
                if (!utils.isFastDoubleClick()) {
                    // Adapter positions match mListdata indexes, because the adapter is backed by
                    // that list.
                    RouterUtils.openPromptDetailActivity(AISearchActivity.this, mListdata.get(position).getId());
                }
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO user) {
        // Adds a 10 dp gap between grid cards, converted to pixels for this screen's density.
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(DensityUtil.dp2px(this, 10), true)
                .setStartFrom(0)
                .setNoShowSpace(0, 0);
        recyclerview.addItemDecoration(decoration);
        // Runs after initView has set up the adapter, since the chain it starts ends by filling
        // the grid.
        initSearch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aisearch;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Rebuilds the visible list from the full cached response: filter by class and platform, reset
     * display marks, then keep and order items by type. It runs after every popup choice and after
     * every list load.
     */
    private void initsort() {
        // 列表数据尚未加载
        if (promptlistApi.promptBean == null) {
            return;
        }
        // Matching is a substring test on each item's id string, e.g. a chosen id "3" passes items
        // whose classid is "3" or "13"; items with a null classid or plateid are dropped even when
        // the placeholder is selected.
        List<PromptBean.DataDTO> list = promptlistApi.promptBean.getData()
                .stream().filter(e -> e.getClassid() != null && e.getClassid().contains(classid)).collect(Collectors.toList())
                .stream().filter(e -> e.getPlateid() != null && e.getPlateid().contains(plateid)).collect(Collectors.toList());
        mListdata.clear();
        // Marks live on the shared item objects, so they are reset before each pass; otherwise an
        // item marked by a price sort would keep that mark under "all".
        list.forEach(e -> e.setType(0));
        // Type 0 keeps every filtered item in response order, with no sorting.
        if (type == 0) {
            mListdata.addAll(list);
        } else if (type == 1) {
            for (int i = 0; i < list.size(); i++) {
                // Free means both price and carbon are zero or below; an item with price 0 and
                // carbon 5 is left out.
                if (list.get(i).getPrice() <= 0 && list.get(i).getCarbon() <= 0) {
                    mListdata.add(list.get(i));
                }
            }
        } else if (type == 2) {
            mListdata.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPrice() > 0) {
                    // Marks each kept item with 1 in the price branches and 2 in the carbon
                    // branches. The mark is set on the item objects themselves and cleared above.
                    list.get(i).setType(1);
                    mListdata.add(list.get(i));
                }
            }
            // Ascending numeric order, e.g. prices 5, 0, 2 keep only 5 and 2 and show as 2, 5.
            Collections.sort(mListdata, new Comparator<PromptBean.DataDTO>() {
                @Override
                public int compare(PromptBean.DataDTO dto1, PromptBean.DataDTO dto2) {
                    try {
                        return Double.valueOf(dto1.getPrice()).compareTo(Double.valueOf(dto2.getPrice()));
                    } catch (NumberFormatException e) {
                        return String.valueOf(dto1.getPrice()).compareTo(String.valueOf(dto2.getPrice()));
                    }
                }
            });
        } else if (type == 3) {
            mListdata.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPrice() > 0) {
                    list.get(i).setType(1);
                    mListdata.add(list.get(i));
                }
            }
            Collections.sort(mListdata, new Comparator<PromptBean.DataDTO>() {
                @Override
                public int compare(PromptBean.DataDTO dto1, PromptBean.DataDTO dto2) {
                    try {
                        return Double.valueOf(dto1.getPrice()).compareTo(Double.valueOf(dto2.getPrice()));
                    } catch (NumberFormatException e) {
                        return String.valueOf(dto1.getPrice()).compareTo(String.valueOf(dto2.getPrice()));
                    }
                }
            });
            // Descending order is the ascending sort reversed, so 5, 0, 2 shows as 5, 2; since the
            // sort is stable, items with equal prices also come out in reverse response order.
            Collections.reverse(mListdata);
        } else if (type == 4) {
            mListdata.clear();
            for (int i = 0; i < list.size(); i++) {
                // Carbon sorts keep only items with carbon above zero, whatever their price.
                if (list.get(i).getCarbon() > 0) {
                    list.get(i).setType(2);
                    mListdata.add(list.get(i));
                }
            }
            Collections.sort(mListdata, new Comparator<PromptBean.DataDTO>() {
                @Override
                public int compare(PromptBean.DataDTO dto1, PromptBean.DataDTO dto2) {
                    try {
                        return Double.valueOf(dto1.getCarbon()).compareTo(Double.valueOf(dto2.getCarbon()));
                    } catch (NumberFormatException e) {
                        return String.valueOf(dto1.getCarbon()).compareTo(String.valueOf(dto2.getCarbon()));
                    }
                }
            });

        } else if (type == 5) {
            // No separate clear is needed here because mListdata was already cleared before the
            // branches.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCarbon() > 0) {
                    list.get(i).setType(2);
                    mListdata.add(list.get(i));
                }
            }
            Collections.sort(mListdata, new Comparator<PromptBean.DataDTO>() {
                @Override
                public int compare(PromptBean.DataDTO dto1, PromptBean.DataDTO dto2) {
                    try {
                        return Double.valueOf(dto1.getCarbon()).compareTo(Double.valueOf(dto2.getCarbon()));
                    } catch (NumberFormatException e) {
                        return String.valueOf(dto1.getCarbon()).compareTo(String.valueOf(dto2.getCarbon()));
                    }
                }
            });
            Collections.reverse(mListdata);

        }
        // Swaps the grid for the empty-state view when nothing passes the filters.
        if (mListdata.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            viewNullData.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            viewNullData.setVisibility(View.VISIBLE);

        }
        // One notify after all changes, because the list was cleared and rebuilt rather than
        // edited item by item.
        aiListAdapter.notifyDataSetChanged();
    }

    /**
     * 请求prompt数据
     */
    private void initgetplateprompt(String plateid, String classid) {
        // Sends the signed-in user's token on each request; this method reads the filter fields
        // only through initsort, not through its parameters.
        promptlistApi.token = mUser.getToken();
        // Page 0 with a page size of 100000 fetches the entire list in one call, and all filtering
        // is then done locally.
        promptlistApi.page = 0;
        promptlistApi.pagesize = 100000;
        promptlistApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // Ends the pull-to-refresh animation as soon as a response arrives.
                smartrefresh.finishRefresh();
                // Empties the grid first; when the response is null or has no items the grid stays
                // empty and initsort is not run.
                mListdata.clear();
                aiListAdapter.notifyDataSetChanged();
                if (promptlistApi.promptBean != null && promptlistApi.promptBean.getData().size() > 0) {

                    // This path applies only the sort type; initsort below then applies the
                    // chosen platform and class filters too, so a refresh keeps them.
                    if (type == 0) {

                        mListdata.addAll(promptlistApi.promptBean.getData());
                    } else if (type == 1) {
                        for (int i = 0; i < promptlistApi.promptBean.getData().size(); i++) {
                            if (promptlistApi.promptBean.getData().get(i).getPrice() <= 0 && promptlistApi.promptBean.getData().get(i).getCarbon() <= 0) {
                                mListdata.add(promptlistApi.promptBean.getData().get(i));
                            }
                        }
                    } else if (type == 2) {

                        for (int i = 0; i < promptlistApi.promptBean.getData().size(); i++) {
                            if (promptlistApi.promptBean.getData().get(i).getPrice() > 0) {
                                mListdata.add(promptlistApi.promptBean.getData().get(i));
                            }
                        }
                        Collections.sort(mListdata, new Comparator<PromptBean.DataDTO>() {
                            @Override
                            public int compare(PromptBean.DataDTO dto1, PromptBean.DataDTO dto2) {
                                try {
                                    return Double.valueOf(dto1.getPrice()).compareTo(Double.valueOf(dto2.getPrice()));
                                } catch (NumberFormatException e) {
                                    return String.valueOf(dto1.getPrice()).compareTo(String.valueOf(dto2.getPrice()));
                                }
                            }
                        });
                    } else if (type == 3) {

                        for (int i = 0; i < promptlistApi.promptBean.getData().size(); i++) {
                            if (promptlistApi.promptBean.getData().get(i).getPrice() > 0) {
                                mListdata.add(promptlistApi.promptBean.getData().get(i));
                            }
                        }
                        Collections.sort(mListdata, new Comparator<PromptBean.DataDTO>() {
                            @Override
                            public int compare(PromptBean.DataDTO dto1, PromptBean.DataDTO dto2) {
                                try {
                                    return Double.valueOf(dto1.getPrice()).compareTo(Double.valueOf(dto2.getPrice()));
                                } catch (NumberFormatException e) {
                                    return String.valueOf(dto1.getPrice()).compareTo(String.valueOf(dto2.getPrice()));
                                }
                            }
                        });
                        Collections.reverse(mListdata);
                    } else if (type == 4) {

                        for (int i = 0; i < promptlistApi.promptBean.getData().size(); i++) {
                            if (promptlistApi.promptBean.getData().get(i).getCarbon() > 0) {
                                mListdata.add(promptlistApi.promptBean.getData().get(i));
                            }
                        }
                        Collections.sort(mListdata, new Comparator<PromptBean.DataDTO>() {
                            @Override
                            public int compare(PromptBean.DataDTO dto1, PromptBean.DataDTO dto2) {
                                try {
                                    return Double.valueOf(dto1.getCarbon()).compareTo(Double.valueOf(dto2.getCarbon()));
                                } catch (NumberFormatException e) {
                                    return String.valueOf(dto1.getCarbon()).compareTo(String.valueOf(dto2.getCarbon()));
                                }
                            }
                        });
                    } else if (type == 5) {
                        for (int i = 0; i < promptlistApi.promptBean.getData().size(); i++) {
                            if (promptlistApi.promptBean.getData().get(i).getCarbon() > 0) {
                                mListdata.add(promptlistApi.promptBean.getData().get(i));
                            }
                        }
                        Collections.sort(mListdata, new Comparator<PromptBean.DataDTO>() {
                            @Override
                            public int compare(PromptBean.DataDTO dto1, PromptBean.DataDTO dto2) {
                                try {
                                    return Double.valueOf(dto1.getCarbon()).compareTo(Double.valueOf(dto2.getCarbon()));
                                } catch (NumberFormatException e) {
                                    return String.valueOf(dto1.getCarbon()).compareTo(String.valueOf(dto2.getCarbon()));
                                }
                            }
                        });
                        Collections.reverse(mListdata);

                    }
                    if (mListdata.size() > 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        viewNullData.setVisibility(View.GONE);
                    } else {
                        recyclerview.setVisibility(View.GONE);
                        viewNullData.setVisibility(View.VISIBLE);

                    }
                    aiListAdapter.notifyDataSetChanged();
                    // initsort clears and rebuilds mListdata, so what stays on screen after a load
                    // is its result, with platform, class and display marks applied.
                    initsort();
                }

            }

            @Override
            public void onFailure(Throwable e) {
                // Passing false ends the refresh animation in its failed state and leaves the
                // current grid as it is.
                smartrefresh.finishRefresh(false);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onNetWorkError() {
                smartrefresh.finishRefresh(false);
            }
        });

    }

    /**
     * Builds the sort options, then chains the class request, the platform request and the list
     * request, so classid and plateid are set before the list loads and initsort runs.
     */
    private void initSearch() {
        // Creates one option per label, checking only index 0 so the popup first shows the "all"
        // choice as selected.
        for (int i = 0; i < sortname.length; i++) {
            PromptPriceBean bean = new PromptPriceBean();
            if (i == 0) {
                bean.setIschecked(true);
            } else {
                bean.setIschecked(false);
            }
            bean.setName(sortname[i]);
            bean.setType(i);
            promptPricelist.add(bean);
        }
        PromptClassApi promptClassApi=new PromptClassApi();
        promptClassApi.toekn=mUser.getToken();
        promptClassApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                PromptClassBean bena=promptClassApi.promptClassBean;
                // Placeholder with an empty id goes first, so picking it removes the class filter.
                PromptClassBean.DataDTO datanull=new PromptClassBean.DataDTO();
                datanull.setId("");
                datanull.setName("分类");
                promptclass.add(datanull);
                promptclass.addAll(bena.getData());
                // The placeholder makes this list non-empty, so index 0 is always selected and
                // classid starts as the empty id.
                if(promptclass.size()>0){
                    promptclass.get(0).setIschecked(true);
                    btClass.setText(promptclass.get(0).getName());
                    classid=promptclass.get(0).getId();
                }

                // The platform request is issued only from the class callback, so both option
                // lists exist before the prompt list is fetched.
                PromptPlateApi promptPlateApi=new PromptPlateApi();
                promptPlateApi.token=mUser.getToken();
                promptPlateApi.loadData(new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        PromptBean bena=promptPlateApi.promptBean;
                        PromptBean.DataDTO datanull=new PromptBean.DataDTO();
                        datanull.setId("");
                        datanull.setName("平台");
                        mpromptlist.add(datanull);
                        mpromptlist.addAll(bena.getData());
                        // As with classes, the placeholder is selected and plateid becomes the
                        // empty id, so the first load shows every platform.
                        if(mpromptlist.size()>0){
                            mpromptlist.get(0).setIschecked(true);
                            btName.setText(mpromptlist.get(0).getName());
                            plateid=mpromptlist.get(0).getId();
                            // First list load of the screen; later loads come only from
                            // pull-to-refresh.
                            initgetplateprompt(plateid, classid);
                        }

                    }

                    // A failed platform request leaves plateid unset and no list request is made.
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onNetWorkError() {

                    }
                });

            }

            // A failed class request stops the chain: neither the platforms nor the list are
            // requested.
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onNetWorkError() {

            }
        });

    }
    @Override
    public void setListener() {
        btSearchPrompt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the separate prompt search screen; this screen's filters are not passed
                // along.
                RouterUtils.openSeachPromptActivity(AISearchActivity.this);

            }
        });
        btFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the previous one.
                finish();
            }
        });
        viewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three filter tabs each open their own anchored popup.
                showNameShadow(v);
            }
        });
        viewPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPriceShadow(v);
            }
        });
        viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassShadow(v);
            }
        });
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refetches the whole list; the current platform, class and sort stay in effect
                // because initsort reapplies them after the load.
                page = 1;
                initgetplateprompt(classid, plateid);
            }

        });

    }
    private void showPriceShadow(View v){

        // Anchored below the price tab; while shown the tab label turns highlighted with an up
        // arrow, and on dismiss both go back.
        if(priceDialog==null) {
            priceDialog = (PriceDialog) new XPopup.Builder(this).atView(viewPrice).autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            btPrice.setTextColor(getResources().getColor(R.color.color0EA));
                            imgPrice.setImageResource(R.mipmap.btn_arrow_up);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            btPrice.setTextColor(getResources().getColor(R.color.colorHui));
                            imgPrice.setImageResource(R.mipmap.btn_arrow_down);
                        }
                    })
                    .asCustom(new PriceDialog(this, handler,promptPricelist));

        }
        priceDialog.show();
    }
    private void showNameShadow(View v){

        if(namedialog==null) {
            // Same pattern for the platform tab, reporting a choice as a what 1 message.
            namedialog = (NameDialog) new XPopup.Builder(this).atView(viewName).autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            btName.setTextColor(getResources().getColor(R.color.color0EA));
                            imgName.setImageResource(R.mipmap.btn_arrow_up);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            btName.setTextColor(getResources().getColor(R.color.colorHui));
                            imgName.setImageResource(R.mipmap.btn_arrow_down);
                        }
                    })
                    .asCustom(new NameDialog(this, handler, mpromptlist));
        }

        namedialog.show();
    }



        private void showClassShadow(View v){

            if(promptclassdialog==null) {
                // Same pattern for the class tab, reporting a choice as a what 3 message.
                promptclassdialog = (PromptClassDialog) new XPopup.Builder(this).atView(viewClass).autoOpenSoftInput(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                btClass.setTextColor(getResources().getColor(R.color.color0EA));
                                imgClass.setImageResource(R.mipmap.btn_arrow_up);
                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                btClass.setTextColor(getResources().getColor(R.color.colorHui));
                                imgClass.setImageResource(R.mipmap.btn_arrow_down);
                            }
                        })
                        .asCustom(new PromptClassDialog(this, handler, promptclass));
            }

            // Reopens the same popup instance each time, so the options it was built with are
            // reused.
            promptclassdialog.show();
    }

}
