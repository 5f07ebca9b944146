/*
 * Lets the user pick items from a list supplied by the server and import the selected ones in a
 * single request. fillData shows a wait dialog and calls initData. initData requests the list
 * using the token and the merchantid and blockaddress that initView read from the intent, marks
 * every parsed OpenAllArtsBean selected and builds the adapter. Row taps, the bt_all toggle and
 * the import button all work from the same state: the selected flags on the adapter's mdata, the
 * running count index and the isSetAll flag. These must stay consistent for the button and label
 * states to be right. Importing posts the selected items, broadcasts an AddAssets event on
 * EventBus and closes the screen.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Adapter.ImportListAdapter;
import com.evsavel.MetaCloud.Api.GetopenallartsApi;
import com.evsavel.MetaCloud.Api.postaddallarts;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.HomeItemDataBean;
import com.evsavel.MetaCloud.Bean.OpenAllArtsBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 批量导入资产
 */
public class ImportListActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.bt_all)
    LinearLayout btAll;
    @BindView(R.id.bt_import)
    TextView btImport;
    @BindView(R.id.view_bottom)
    RelativeLayout viewBottom;
    @BindView(R.id.te_tips)
    TextView teTips;
    @BindView(R.id.view_null_data)
    RelativeLayout viewNullData;

    private static final int STATE_DEFAULT = 0;
    private static final int STATE_EDIT = 1;

    /**
     * 编辑状态
     */
    private int mEditMode = STATE_DEFAULT;
    private boolean editorStatus = false;
    /**
     * True while every row is selected. This holds right after loading because each item starts
     * selected. bt_all reads it to choose between clearing all rows and selecting all rows.
     */
    private boolean isSetAll = true;
    /**
     * Number of currently selected rows. Row taps, setAllItemChecked and setAllItemUnchecked keep
     * it in step, and the import button is disabled when it reaches 0.
     */
    private int index;
    private List<HomeItemDataBean> mlist = new ArrayList<>();
    private ImportListAdapter importListAdapter;
    /**
     * Request object reused for the import call; initImport sets its token, merchantid and allarts
     * each time before calling loadData.
     */
    private postaddallarts postaddallarts = new postaddallarts();
    private String merchantid, blockaddress;
    /**
     * Holds the parsed list; it is cleared and refilled on each successful load and then handed to
     * the adapter.
     */
    public List<OpenAllArtsBean>  openAllArtsBean=new ArrayList<>();

    @Override
    public void initView(UserInfoBean.DataDTO dto) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Both extras are sent with the list request, and merchantid is sent with the import
        // request as well; a missing extra leaves its field null.
        merchantid=getIntent().getStringExtra("merchantid");
        blockaddress=getIntent().getStringExtra("blockaddress");
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dto) {
        /**显示等待框*/
        WaitDialog.show(this, "数据加载中...");

        // The wait dialog shown above is dismissed by onSuccess, onFailure and onNetWorkError of
        // this request, but not by onBefore.
        initData();

    }

    /**
     * Requests the list; on success it shows either the rows with the bottom bar or the empty-data
     * view, depending on whether any items came back.
     */
    private void initData() {
        GetopenallartsApi getopenallartsApi =new GetopenallartsApi();
        getopenallartsApi.token=mUser.getToken();
        getopenallartsApi.merchantid=merchantid;
        getopenallartsApi.blockaddress=blockaddress;
        getopenallartsApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                WaitDialog.dismiss();
                // viewBottom is checked for null before being shown here, so this line does not
                // throw if the callback arrives with no bound view.
                if(null != viewBottom){
                    viewBottom.setVisibility(View.VISIBLE);
                }

                // getopenallartsApi.data is parsed as a JSON array of item objects, one per row.
                JSONArray jsonArray  = JSONArray.parseArray(getopenallartsApi.data);
                // Clearing first keeps a repeated load from leaving duplicate rows.
                openAllArtsBean.clear();

                for(int i=0 ;i< jsonArray.size();i++){
                    OpenAllArtsBean homeListBean=new OpenAllArtsBean();
                    homeListBean.parse(JSONUtils.getJSONObject(i,jsonArray));
                    // Every item starts selected, which is why index is set to the full size below
                    // and isSetAll starts out true.
                    homeListBean.setSelected(true);
                    openAllArtsBean.add(homeListBean);
                }
                if(openAllArtsBean.size()>0){
                    viewBottom.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.VISIBLE);
                    viewNullData.setVisibility(View.GONE);
                    // Example: loading 5 items gives index 5, which matches the five selected
                    // rows.
                    index = openAllArtsBean.size();
                    importListAdapter = new ImportListAdapter(R.layout.item_import_list,openAllArtsBean);
                    recyclerview.setAdapter(importListAdapter);
                    importListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // A tap flips the row's selected flag and moves index by one in the
                            // same direction, so index keeps equal to the number of selected rows.
                            OpenAllArtsBean openAllArts =importListAdapter.mdata.get(position);
                            if(!openAllArts.isSelected()){
                                index++;
                                openAllArts.setSelected(true);
                            }else{
                                openAllArts.setSelected(false);
                                index--;
                            }
                            // When the last selected row is cleared (for example index goes from 1
                            // to 0), the import button is disabled and the select-all control is
                            // reset; any other count enables the button.
                            if(index==0){
                                btImport.setEnabled(false);
                                btImport.setText("导入");
                                btImport.setTextColor(getResources().getColor(R.color.colorHui));
                                btImport.setBackgroundResource(R.drawable.bg_hui_tab);
                                tvCheckAll.setText("全选");
                                tvCheckAll.setTextColor(getResources().getColor(R.color.color245));
                                imgCheck.setImageResource(R.mipmap.icon_recharge_choice);
                            }else{
                                btImport.setEnabled(true);
                                btImport.setText("导入");
                                btImport.setTextColor(getResources().getColor(R.color.color245));
                                btImport.setBackgroundResource(R.drawable.bg_green_tab);
                            }
                            // Once any row is unselected, the flag drops to false, so the next
                            // bt_all press selects all.
                            if(isSetAll && index < importListAdapter.mdata.size()){
                                isSetAll = false;
                                tvCheckAll.setText("全选");
                                imgCheck.setImageResource(R.mipmap.icon_recharge_choice);
                            }

                            // Redraws all rows so the tapped row's new selection shows.
                            importListAdapter.notifyDataSetChanged();
                        }
                    });
                }else {
                    // With no items the adapter is never created, so importListAdapter stays null;
                    // setAllItemChecked and setAllItemUnchecked return early in that case.
                    viewBottom.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    viewNullData.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                // A failed load closes the screen after a toast, while a network error below only
                // dismisses the dialog and leaves the screen open.
                ToastUtils.showShort("服务异常");
                WaitDialog.dismiss();
                finish();
            }

            @Override
            public void onNetWorkError() {
                WaitDialog.dismiss();
            }
        });
    }


    @Override
    public void setListener() {

    }

    /**
     * One handler serves the three buttons wired in ImportListActivity_ViewBinding, switching on
     * the view id.
     */
    @OnClick({R.id.bt_finish, R.id.bt_all, R.id.bt_import})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_finish:
                finish();
                break;
            case R.id.bt_all:
                // isSetAll chooses the action. With all 5 rows selected, a press clears them
                // (index 0, flag false) and disables import; the next press calls
                // setAllItemChecked, which gives index 5 and sets the flag back to true.
                if(isSetAll){
                    isSetAll=false;
                    setAllItemUnchecked();
                    imgCheck.setImageResource(R.mipmap.icon_recharge_choice);
                    tvCheckAll.setText("全选");
                    btImport.setEnabled(false);
                    tvCheckAll.setTextColor(getResources().getColor(R.color.color245));
                    btImport.setTextColor(getResources().getColor(R.color.color153));
                    btImport.setBackgroundResource(R.drawable.bg_hui_tab);
                }else{

                    setAllItemChecked();
                }
                break;
            case R.id.bt_import:
                // A press that utils.isFastDoubleClick reports as a double click does nothing.
                // Otherwise a confirmation dialog is shown, and only its OK button starts
                // initImport.
                if (utils.isFastDoubleClick()) {
                } else {
                    MessageDialog.build(this)
                            .setStyle(DialogSettings.STYLE.STYLE_IOS)
                            .setTheme(DialogSettings.THEME.DARK)
                            .setTitle("提示")
                            .setMessage("是否确定导入？")
                            .setOkButton("确定", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    initImport();
                                    return false;
                                }
                            })
                            .setCancelButton("取消", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    return false;
                                }
                            }).show();
                }
                break;
        }
    }

    /**
     * Collects the rows whose selected flag is set, in list order, and sends them as one JSON
     * array string in allarts.
     */
    private void initImport() {
        WaitDialog.show(this, "资产导入中...");
        List<OpenAllArtsBean> mdata =importListAdapter.mdata;
        List<OpenAllArtsBean> list = new ArrayList<>();
        for(int i = 0; i < mdata.size(); i++){
            if(mdata.get(i).isSelected()){
                OpenAllArtsBean openAllArts =mdata.get(i);
                list.add(openAllArts);
            }
        }


        // The selected beans are serialized to JSON text with fastjson, parsed back into a
        // JSONArray, and then written out again as the request string.
        JSONArray array = JSONArray.parseArray(JSON.toJSONString(list));
        postaddallarts.token=mUser.getToken();
        postaddallarts.merchantid=merchantid;
        postaddallarts.allarts=array.toJSONString();
        postaddallarts.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("新增资产成功");
                // Subscribers to EventConfig.AddAssets are notified of the import before this
                // screen finishes.
                EventBus.getDefault().post(new EventBusEvent<String>(EventConfig.AddAssets));
                finish();
                WaitDialog.dismiss();
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable e) {
                // On failure or a network error only the dialog is closed; the screen and its
                // selections remain for another attempt.
                WaitDialog.dismiss();
            }

            @Override
            public void onNetWorkError() {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 全选
     */
    private void setAllItemChecked() {
        // Returns without any change when no list was loaded.
        if(importListAdapter==null){
            return;
        }
        for (int i = 0; i < importListAdapter.mdata.size(); i++) {
            importListAdapter.mdata.get(i).setSelected(true);
        }
        // Restores the all-selected state: the flag is true and index equals the row count, so
        // later taps count down from the full size.
        isSetAll = true;
        index = importListAdapter.mdata.size();
        imgCheck.setImageResource(R.mipmap.icon_choose_pre);
        tvCheckAll.setText("取消全选");
        btImport.setEnabled(true);
        tvCheckAll.setTextColor(getResources().getColor(R.color.color0EA));
        btImport.setTextColor(getResources().getColor(R.color.color245));
        btImport.setBackgroundResource(R.drawable.bg_green_tab);
        importListAdapter.notifyDataSetChanged();

    }

    /**
     * 取消全选
     */
    private void setAllItemUnchecked() {
        if(importListAdapter==null){
            return;
        }
        for (int i = 0; i < importListAdapter.mdata.size(); i++) {
            importListAdapter.mdata.get(i).setSelected(false);
        }
        // Only the count is reset here; the bt_all branch that calls this method updates the
        // button and the label.
        importListAdapter.notifyDataSetChanged();
        index = 0;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. The generated binding looks the views up in the
        // window's decor view and throws if any required id is missing.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the ids ImportListActivity_ViewBinding looks up.
        return R.layout.activity_import_list;
    }
}
