/*
 * Shows a bottom sheet where the user buys a prompt with one of four payment channels and starts
 * the purchase. onCreate reads the cached user info and fills in the price and wallet balance. It
 * wires each channel row to restyle the rows and store a label in tradeType, which the buy button
 * then reads. postpay sends the 钱包 label to wallectPay, which charges the balance through
 * PromptOrderApi, and every other label to AliPay. AliPay creates a trade through TradeAddApi and
 * hands the returned order string to the Alipay SDK on a worker thread, whose result comes back
 * through mHandler. Both paths post the InBuyPrompt event and close the sheet on success.
 */
package com.evsavel.MetaCloud.Dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Api.Prompt.PromptOrderApi;
import com.evsavel.MetaCloud.Api.TradeAddApi;
import com.evsavel.MetaCloud.Bean.AliPayBean;
import com.evsavel.MetaCloud.Bean.PromptDetailBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.IsInstallApp;
import com.evsavel.MetaCloud.utils.PayResult;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.core.BottomPopupView;
import com.evtalia.mall.api.OnRequestListener;

import org.greenrobot.eventbus.EventBus;

public class BuyPromptDialog extends BottomPopupView {

    /**
     * Used to read colors in the click handlers and cast to AppCompatActivity for WaitDialog and
     * PayTask, so it must be an activity of that type.
     */
    private final Context context;
    private TextView btBuyArt;
    /**
     * Source of the wallet balance shown in tv_yue and compared against the price in wallectPay;
     * assigned in onCreate.
     */
    private UserInfoBean.DataDTO personalInformationBean;//个人信息
    /**
     * promptDetailBean must carry non-null data when the sheet is created, since onCreate reads
     * the price from it and every payment path reads the prompt id from it.
     */
    public BuyPromptDialog(Context context, PromptDetailBean promptDetailBean) {
        super(context);
        this.context=context;
        this.promptDetailBean = promptDetailBean;
    }
    /**
     * XPopup inflates this layout as the sheet's content before onCreate runs, which is why the
     * findViewById calls there can find the rows and labels.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_gold_merchant_buy;
    }

    /**
     * Supplies the token and user id for both order requests; filled from the same manager getter
     * as personalInformationBean.
     */
    private UserInfoBean.DataDTO mUser;// 个人信息
    private PromptDetailBean promptDetailBean;

    private TextView tv_wx,tv_zfb,tv_yue,tv_wallet,tv_video_price,tv_yl;
    private ImageView img_wx, img_zhb, img_wallet, img_w, img_wa, img_z, img_y, img_yl;
    private double price;
    private int purchase;
    private int code;
    private int id;
    private String buynum;
    private String attribute;

    @Override
    protected void onCreate() {
        super.onCreate();
        // The user objects are fetched once when the sheet is created and reused by every purchase
        // path afterwards.
        mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();

        personalInformationBean = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        tv_wx = findViewById(R.id.tv_wx);
        tv_zfb = findViewById(R.id.tv_zfb);
        tv_yue = findViewById(R.id.tv_yue);
        tv_yl = findViewById(R.id.tv_yl);
        tv_wallet = findViewById(R.id.tv_wallet);
        tv_video_price = findViewById(R.id.tv_video_price);
        img_wx = findViewById(R.id.img_wx);
        img_zhb = findViewById(R.id.img_zhb);
        img_yl = findViewById(R.id.img_yl);
        img_wallet = findViewById(R.id.img_wallet);
        img_w = findViewById(R.id.img_w);
        img_z = findViewById(R.id.img_z);
        img_y = findViewById(R.id.img_y);
        img_wa = findViewById(R.id.img_wa);
        View ll_wx = findViewById(R.id.ll_wx);
        View ll_zhb = findViewById(R.id.ll_zhb);
        View ll_yl = findViewById(R.id.ll_yl);
        View ll_wallet = findViewById(R.id.ll_wallet);
        // The price is shown through utils.getDoubleString with the 元 suffix; the unformatted
        // price is what wallectPay compares against the balance.
        tv_video_price.setText(utils.getDoubleString(promptDetailBean.getData().getPrice())+ "元");
        try {
            // The balance is shown exactly as getWallet returns it, with no number formatting.
            tv_yue.setText("（余额:" + personalInformationBean.getWallet() + "）");
            ll_wx.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each of the four row handlers highlights its own check mark, icon,
                    // background and text, resets the other three rows to the unselected drawables
                    // and gray text, and stores its label in tradeType. img_w/img_wx,
                    // img_z/img_zhb, img_y/img_yl and img_wa/img_wallet are the check mark and
                    // icon of each row. Adding a channel means updating every handler so only one
                    // row looks selected.
                    img_w.setImageResource(R.mipmap.icon_choice_pre);
                    img_wx.setImageResource(R.mipmap.icon_wechat_pay_pre);
                    ll_wx.setBackgroundResource(R.drawable.shape_wallet_selector_art);
                    tv_wx.setTextColor(context.getResources().getColor(R.color.color0EA));
                    ll_zhb.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    ll_wallet.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    ll_yl.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    img_z.setImageResource(R.mipmap.icon_choice_art2);
                    img_wa.setImageResource(R.mipmap.icon_choice_art2);
                    img_y.setImageResource(R.mipmap.icon_choice_art2);
                    img_zhb.setImageResource(R.mipmap.icon_ali_pay);
                    img_wallet.setImageResource(R.mipmap.icon_wallet_pay);
                    img_yl.setImageResource(R.mipmap.icon_union_pay);
                    tv_zfb.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_wallet.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_yue.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_yl.setTextColor(context.getResources().getColor(R.color.colorHui));
                    // The label is the only link to the buy button and postpay, which compare it
                    // with equals, so it must match their string literals exactly.
                    tradeType = "微信";
                }
            });
            ll_zhb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    img_z.setImageResource(R.mipmap.icon_choice_pre);
                    img_zhb.setImageResource(R.mipmap.icon_ali_pay_pre);
                    ll_zhb.setBackgroundResource(R.drawable.shape_wallet_selector_art);
                    tv_zfb.setTextColor(context.getResources().getColor(R.color.color0EA));
                    ll_wx.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    ll_wallet.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    ll_yl.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    img_w.setImageResource(R.mipmap.icon_choice_art2);
                    img_wa.setImageResource(R.mipmap.icon_choice_art2);
                    img_y.setImageResource(R.mipmap.icon_choice_art2);
                    img_wx.setImageResource(R.mipmap.icon_wechat_pay);
                    img_wallet.setImageResource(R.mipmap.icon_wallet_pay);
                    img_yl.setImageResource(R.mipmap.icon_union_pay);
                    tv_wx.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_wallet.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_yue.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_yl.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tradeType = "支付宝";
                }
            });
            ll_yl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    img_y.setImageResource(R.mipmap.icon_choice_pre);
                    img_yl.setImageResource(R.mipmap.icon_union_pay_pre);
                    ll_yl.setBackgroundResource(R.drawable.shape_wallet_selector_art);
                    tv_yl.setTextColor(context.getResources().getColor(R.color.color0EA));
                    ll_wallet.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    ll_wx.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    ll_zhb.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    img_w.setImageResource(R.mipmap.icon_choice_art2);
                    img_z.setImageResource(R.mipmap.icon_choice_art2);
                    img_wa.setImageResource(R.mipmap.icon_choice_art2);
                    img_wx.setImageResource(R.mipmap.icon_wechat_pay);
                    img_zhb.setImageResource(R.mipmap.icon_ali_pay);
                    img_wallet.setImageResource(R.mipmap.icon_wallet_pay);
                    tv_wx.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_zfb.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_wallet.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_yue.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tradeType = "银闪付";
                }
            });
            ll_wallet.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The wallet row also colors tv_yue, the balance text, as part of its
                    // highlight; the other three rows set it back to gray.
                    img_wa.setImageResource(R.mipmap.icon_choice_pre);
                    img_wallet.setImageResource(R.mipmap.icon_wallet_pay_pre);
                    ll_wallet.setBackgroundResource(R.drawable.shape_wallet_selector_art);
                    tv_wallet.setTextColor(context.getResources().getColor(R.color.color0EA));
                    tv_yue.setTextColor(context.getResources().getColor(R.color.color0EA));
                    ll_wx.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    ll_zhb.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    ll_yl.setBackgroundResource(R.drawable.shape_wallet_unselector);
                    img_w.setImageResource(R.mipmap.icon_choice_art2);
                    img_z.setImageResource(R.mipmap.icon_choice_art2);
                    img_y.setImageResource(R.mipmap.icon_choice_art2);
                    img_wx.setImageResource(R.mipmap.icon_wechat_pay);
                    img_zhb.setImageResource(R.mipmap.icon_ali_pay);
                    img_yl.setImageResource(R.mipmap.icon_union_pay);
                    tv_wx.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_zfb.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tv_yl.setTextColor(context.getResources().getColor(R.color.colorHui));
                    tradeType = "钱包";
                }
            });
            // With no row tapped, tradeType keeps its initial 微信 value, so pressing buy at once
            // uses that channel.
            findViewById(R.id.bt_buy).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The waiting dialog is shown before the install checks, so each early return
                    // below dismisses it together with the sheet.
                    WaitDialog.show((AppCompatActivity) context, "支付中...");
                    if (tradeType.equals("微信")) {
                        // Only the 微信 and 支付宝 labels require an installed app; 银闪付 and 钱包 go
                        // straight to postpay.
                        if (!IsInstallApp.isWeixinAvilible(context)) {
                            dismiss();
                            WaitDialog.dismiss();
                            ToastUtils.showShort("未安装微信");
                            return;
                        }
                        postpay(tradeType);
                    } else if (tradeType.equals("支付宝")) {
                        if (!IsInstallApp.checkAliPayInstalled(context)) {
                            dismiss();
                            WaitDialog.dismiss();
                            ToastUtils.showShort("未安装支付宝");
                            return;
                        }
                        postpay(tradeType);
                    } else if (tradeType.equals("银闪付")) {
                        postpay(tradeType);
                    } else if (tradeType.equals("钱包")) {
                        postpay(tradeType);
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Dispatches by label. 钱包 pays from the balance with no SDK, while the other labels all go
     * through AliPay with paytype 1 for 支付宝, 4 for 银闪付 and 2 for 微信.
     */
    private void postpay(String pay) {
        // Calls WaitDialog.show a second time, now with an empty message, after the buy button
        // already showed one.
        WaitDialog.show((AppCompatActivity) context, "");
        if (pay.equals("钱包")) {
            wallectPay();
        } else if (pay.equals("支付宝")) {
            AliPay(1);
        } else if(pay.equals("银闪付")) {
            // For 银闪付 and 微信 the sheet and waiting dialog are closed right after the trade request
            // starts, without waiting for it. Only the 支付宝 path keeps them open until mHandler
            // reports a result.
            AliPay(4);
            dismiss();
            WaitDialog.dismiss();
        } else if (pay.equals("微信")) {
            AliPay(2);
            dismiss();
            WaitDialog.dismiss();
        }
    }


    /**
     * Tag the pay thread puts in Message.what; handleMessage acts only on this value and ignores
     * others.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Label of the selected channel, written by the row handlers and read by the buy button and
     * postpay.
     */
    private String tradeType = "微信";
    private String serverMode = "00";
    private int[] ids = new int[]{50, 8, 23};

    /**
     * 发起支付宝支付
     */
    private void AliPay(int paytype) {
        // A new TradeAddApi per call carries the user's token and id, the prompt id and the
        // channel code. On success its aliPayBean holds the order string the SDK needs.
        TradeAddApi tradeAddApi = new TradeAddApi();
        tradeAddApi.token = mUser.getToken();
        tradeAddApi.userid = mUser.getId();
        tradeAddApi.promptid = promptDetailBean.getData().getId();
        tradeAddApi.paytype = paytype;
        tradeAddApi.ordertype = 2;
        tradeAddApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // aliPayBean is read from the request object that just finished, so each purchase
                // uses its own response rather than a shared field.
                AliPayBean aliPayBean = tradeAddApi.aliPayBean;
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                        // thread and the result string is sent back as a message instead of being
                        // handled here.
                        PayTask alipay = new PayTask((AppCompatActivity) context);
                        String result = alipay.pay(aliPayBean.getData().getAliresult(), true);

                        // The message carries SDK_PAY_FLAG in what and the raw result string in
                        // obj, which is how handleMessage recognizes and parses it.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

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

    /**
     * Built with the no-argument Handler constructor during field initialization, so it is bound
     * to the looper of the thread that constructs the dialog. handleMessage, including dismiss and
     * the toasts, therefore runs there and not on the pay thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the string posted by the pay thread; only its resultStatus
                    // drives the branches below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Each status check is a substring test with contains, and a status that
                    // matches none of them shows no toast and closes nothing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 包含9000则代表支付成功
                    if (resultStatus.contains("9000")) {
                        // This is the same event the wallet path posts, so subscribers get one
                        // signal for a finished purchase whatever the channel.
                        EventBus.getDefault().post(new EventBusEvent(EventConfig.InBuyPrompt));
                        ToastUtils.showShort("购买成功");
                        dismiss();
                        WaitDialog.dismiss();
                    } else {
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (resultStatus.contains("8000")) {
                            // For this status only a toast is shown; the sheet and waiting dialog
                            // stay open.
                            ToastUtils.showShort("支付结果确认中");
                        }
                        // “6001”代表取消
                        if (resultStatus.contains("6001")) {
                            WaitDialog.dismiss();
                            dismiss();
                            ToastUtils.showShort("交易取消");
                        }
                        // “6002”代表网络连接出错
                        if (resultStatus.contains("6002")) {
                            dismiss();
                            WaitDialog.dismiss();
                            ToastUtils.showShort("网络出错");
                        }
                        // “4000”代表支付失败
                        if (resultStatus.contains("4000")) {
                            dismiss();
                            WaitDialog.dismiss();
                            ToastUtils.showShort("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * One PromptOrderApi is kept per dialog, and its fields are overwritten before each wallet
     * request.
     */
    private PromptOrderApi promptOrderApi = new PromptOrderApi();

    //钱包支付
    private void wallectPay() {
        // The balance string is parsed as a double and compared with the unformatted price, and
        // equal amounts pass. For example, a price of 9.9 against a balance of "9.90" gives 9.9 >
        // 9.9, which is false, so the order is sent.
        if (promptDetailBean.getData().getPrice() > Double.parseDouble(personalInformationBean.getWallet())) {
            WaitDialog.dismiss();
            // The sheet stays open here, so the user can pick another channel without reopening
            // it.
            ToastUtils.showShort("钱包余额不足");
            return;
        }
        promptOrderApi.id = promptDetailBean.getData().getId();
        promptOrderApi.token = mUser.getToken();
        promptOrderApi.userid = mUser.getId();
        // 6 is the channel code sent for wallet purchases; the SDK channels send 1, 2 or 4 through
        // TradeAddApi instead.
        promptOrderApi.paytype = 6;
        promptOrderApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                //消息通知
                ToastUtils.showShort("购买成功");
                // The event is posted before the sheet closes, so subscribers learn of the
                // purchase even though this dialog goes away.
                EventBus.getDefault().post(new EventBusEvent(EventConfig.InBuyPrompt));
                dismiss();
                WaitDialog.dismiss();
            }
            // Failure and network error both close the sheet and the waiting dialog without
            // showing a toast.
            @Override
            public void onFailure(Throwable e) {
                dismiss();
                WaitDialog.dismiss();
            }
            @Override
            public void onBefore() {

            }
            @Override
            public void onNetWorkError() {
                dismiss();
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
