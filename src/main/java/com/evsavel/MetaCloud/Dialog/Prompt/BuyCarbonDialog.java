/*
 * A bottom popup that asks the user to confirm spending on a prompt, then places the purchase
 * order. onCreate reads the cached user info, shows the prompt's carbon cost and wires the cancel
 * and confirm buttons. Confirm closes the popup and calls postpay with the mode given to the
 * constructor. postpay checks the matching balance first, then fills the shared PromptOrderApi and
 * loads it. On success it posts an InBuyPrompt event on EventBus. The wait dialog shown at the
 * start is closed on a short balance and in each listener callback except onBefore.
 */
package com.evsavel.MetaCloud.Dialog.Prompt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Api.Prompt.PromptOrderApi;
import com.evsavel.MetaCloud.Bean.PromptDetailBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.core.BottomPopupView;
import com.evtalia.mall.api.OnRequestListener;

import org.greenrobot.eventbus.EventBus;

public class BuyCarbonDialog extends BottomPopupView {
    private final Context context;
    /**
     * One request object serves this popup; postpay overwrites its id, token, paytype and userid
     * before each loadData.
     */
    private PromptOrderApi promptOrderApi = new PromptOrderApi();
    private PromptDetailBean promptDetailBean;
    private UserInfoBean.DataDTO personalInformationBean;
    /**
     * Payment mode chosen by the caller: 1 checks the wallet, 2 checks carbon points, and any
     * other value makes confirm only close the popup.
     */
    private int code;

    public BuyCarbonDialog(@NonNull Context context, PromptDetailBean promptDetailBean, int code) {
        super(context);
        this.context = context;
        this.promptDetailBean = promptDetailBean;
        this.code = code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_price = findViewById(R.id.tv_price);
        TextView bt_cancel = findViewById(R.id.bt_cancel);
        TextView bt_confirm = findViewById(R.id.bt_confirm);
        // The user info is read when the popup is built, and postpay dereferences it, so postpay
        // can only work after onCreate has run.
        personalInformationBean = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        // The cost shown is the prompt's carbon value as formatted by utils.getDoubleString.
        tv_price.setText("确定消耗 " + utils.getDoubleString(promptDetailBean.getData().getCarbon()) + " 碳积分,兑换咒语prompt");
        bt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the order starts; postpay still uses the stored
                // context for its wait dialog.
                dismiss();
                postpay(code);

            }
        });
    }

    private void postpay(int paytype) {
        if (paytype == 1) {
            // The context must be an AppCompatActivity, or this cast throws ClassCastException.
            WaitDialog.show((AppCompatActivity) context, "");
            // Mode 1 compares the prompt's price with the wallet string parsed as a double, and
            // the comparison is strict. For example, price 5.0 against wallet "3.5" stops here
            // with a toast, while 5.0 against "5" goes on. A wallet string that is not numeric
            // makes parseDouble throw.
            if (promptDetailBean.getData().getPrice() > Double.parseDouble(personalInformationBean.getWallet())) {
                WaitDialog.dismiss();
                ToastUtils.showShort("钱包余额不足");
                return;
            }
            promptOrderApi.id = promptDetailBean.getData().getId();
            promptOrderApi.token = personalInformationBean.getToken();
            // In mode 1 the paytype sent is the mode itself, 1.
            promptOrderApi.paytype = paytype;
            promptOrderApi.userid = personalInformationBean.getId();
            promptOrderApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess() {
                    ToastUtils.showShort("购买成功");
                    // Subscribers of InBuyPrompt learn of the purchase before the popup and wait
                    // dialog close.
                    EventBus.getDefault().post(new EventBusEvent<>(EventConfig.InBuyPrompt));
                    dismiss();
                    WaitDialog.dismiss();
                }

                @Override
                public void onFailure(Throwable e) {
                    dismiss();
                    WaitDialog.dismiss();
                }

                @Override
                public void onNetWorkError() {
                    dismiss();
                    WaitDialog.dismiss();
                }
            });
        } else if (paytype == 2) {
            WaitDialog.show((AppCompatActivity) context, "");
            // Mode 2 compares the prompt's carbon cost with the user's carbon string, again
            // strictly, so carbon 10 against "10" is allowed.
            if (promptDetailBean.getData().getCarbon() > Double.parseDouble(personalInformationBean.getCarbon())) {
                WaitDialog.dismiss();
                ToastUtils.showShort("账户余额不足");
                return;
            }
            promptOrderApi.id = promptDetailBean.getData().getId();
            promptOrderApi.token = personalInformationBean.getToken();
            // In mode 2 the request carries paytype 7, not the mode value 2.
            promptOrderApi.paytype = 7;
            promptOrderApi.userid = personalInformationBean.getId();
            promptOrderApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess() {
                    EventBus.getDefault().post(new EventBusEvent<>(EventConfig.InBuyPrompt));
                    ToastUtils.showShort("购买成功");
                    dismiss();
                    WaitDialog.dismiss();
                }

                @Override
                public void onFailure(Throwable e) {
                    dismiss();
                    WaitDialog.dismiss();
                }

                @Override
                public void onNetWorkError() {
                    dismiss();
                    WaitDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_carbon_buy;   //对应的布局
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
