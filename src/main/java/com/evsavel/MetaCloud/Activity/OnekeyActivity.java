/*
 * Lets the user pick a merchant and enter text, then opens the import list screen with both.
 * fillData loads up to 1000 merchants and preselects the first one. The choice button shows an
 * AddMerchantDialog over that loaded list, and a SAVE_PLATFORM event received through EventBus
 * replaces the selection. merchantid is the state shared by the load, the event handler and the
 * next-step button, which is enabled or disabled as the text changes.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.MetaCloud.Api.GetmerchantsApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.MerchantsBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Dialog.AddMerchantDialog;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一键导入
 */
public class OnekeyActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.bt_choice)
    RelativeLayout btChoice;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.bt_nextStep)
    TextView btNextStep;

    /**
     * Holds the merchant list after initTab; the choice dialog reads merchantsBean from it.
     */
    private GetmerchantsApi getmerchantsApi = new GetmerchantsApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_onekey;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO dataDTO) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // The guard stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {
        initTab();
    }


    @Override
    public void setListener() {

        btNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is ignored so the import screen does not open
                // twice.
                if (utils.isFastDoubleClick()) {
                    return;
                }
                // Passes the currently selected merchant id and the entered text.
                RouterUtils.openImportListActivity(OnekeyActivity.this,merchantid,edtContent.getText().toString());
            }
        });

        btChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drag-to-dismiss is turned off; the dialog is given the merchant list stored by
                // initTab.
                new XPopup.Builder(OnekeyActivity.this).enableDrag(false).setPopupCallback(new SimpleCallback(){
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);

                    }
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);

                    }
                }).asCustom(new AddMerchantDialog(OnekeyActivity.this, getmerchantsApi.merchantsBean.getData())).show();
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s and runs on every change: empty text
                // disables next step, and any character enables it.
                String content = edtContent.getText().toString();
                if (content.isEmpty()) {
                    btNextStep.setEnabled(false);
                } else {
                    btNextStep.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Id of the selected merchant, set from the first loaded merchant and overwritten by each
     * SAVE_PLATFORM event, whichever arrives later.
     */
    private String merchantid;

    private void initTab() {
        getmerchantsApi.token = mUser.getToken();
        // page and pagesize are strings here, asking for page 0 with up to 1000 merchants in one
        // request.
        getmerchantsApi.page = "0";
        getmerchantsApi.pagesize = "1000";
        getmerchantsApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                MerchantsBean merchantsBean = getmerchantsApi.merchantsBean;
                // With an empty list nothing is preselected, and merchantid keeps its previous
                // value.
                if (merchantsBean.getData().size() > 0) {
                    merchantid = merchantsBean.getData().get(0).getId();
                    tvName.setText(merchantsBean.getData().get(0).getName());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    /**
     * Last merchant chosen through a SAVE_PLATFORM event.
     */
    private MerchantsBean.DataDTO data;

    /**
     * Uses EventBus's default threading, so it runs on the posting thread. Only SAVE_PLATFORM
     * events are handled, and their data is cast to MerchantsBean.DataDTO.
     */
    @Subscribe
    public void onEventMainThread(EventBusEvent eventBusEvent) {
        if (eventBusEvent.getCode()==EventConfig.SAVE_PLATFORM){
            MerchantsBean.DataDTO data1 = (MerchantsBean.DataDTO)eventBusEvent.getData();
            data = data1;
            merchantid = data.getId();
            tvName.setText(data.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; setListener uses them without null checks.
        ButterKnife.bind(this);
    }
}
