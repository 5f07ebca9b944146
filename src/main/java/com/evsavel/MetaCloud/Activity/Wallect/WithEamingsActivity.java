/*
 * Lets the user withdraw wallet balance to one of three payout channels, keyed by the strings
 * "支付宝", "微信" and "银行卡" with bound-account sources 1, 2 and 3. It shows the withdrawable amount,
 * checks a typed amount against the balance, per-channel amount limits and a daily count, then
 * asks for confirmation and sends the request. initView reads limits and balance from the shared
 * user-info holder, and onResume fetches the bound accounts. The channel tabs and the bind-list
 * callback put the account matching paytype into dataDTO and tv_phone. The confirm handler reads
 * that state plus a count and timestamp kept in SharedPreferences, and initWithDrawAdd updates
 * them and the stored wallet after a successful request.
 */
package com.evsavel.MetaCloud.Activity.Wallect;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Api.Wallect.BindListApi;
import com.evsavel.MetaCloud.Api.Wallect.WithDrawAddApi;
import com.evsavel.MetaCloud.Api.getoneglobalApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.AliPayUserBean;
import com.evsavel.MetaCloud.Bean.GlobalSetBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.GlobalSettingsBeanManager;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.evtalia.mall.utils.MyDialogUtils;
import com.evtalia.mall.utils.PhoneDialogUtils;
import com.evtalia.mall.utils.SPUtils;
import com.evtalia.mall.utils.SmDialogUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

/**
 * Also listens for clicks from three dialog helper types; every handler below dismisses only on
 * the cancel view.
 */
public class WithEamingsActivity extends BaseActivity implements MyDialogUtils.OnCenterItemClickListener, PhoneDialogUtils.OnCenterItemClickListener, SmDialogUtils.OnCenterItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.tv_cz)
    TextView tv_cz;

    @BindView(R.id.tv_xy)
    TextView tv_xy;

    @BindView(R.id.bt_ali_eamings)
    RelativeLayout btAliEamings;

    @BindView(R.id.tv_ali_eamings)
    TextView tvAliEamings;

    @BindView(R.id.bt_wx_eamings)
    RelativeLayout btWxEamings;

    @BindView(R.id.tv_wx_eamings)
    TextView tvWxEamings;

    @BindView(R.id.bt_yhk_eamings)
    RelativeLayout btYhkEamings;

    @BindView(R.id.tv_yhk_eamings)
    TextView tvYhkEamings;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @BindView(R.id.bt_alipay)
    LinearLayout btAlipay;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_alipay)
    EditText et_alipay;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_change_alipay)
    TextView tv_change_alipay;

    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * These three dialog helpers are only referenced as listener sources; nothing in this class
     * builds them.
     */
    private MyDialogUtils myDialogUtils;
    private PhoneDialogUtils phoneDialogUtils;
    private SmDialogUtils smDialogUtils;
    /**
     * User info from PersonalInformationBeanManager; its wallet is rewritten and republished after
     * a successful withdrawal.
     */
    private UserInfoBean.DataDTO personalInformationBean;
    /**
     * Global settings; when non-null the confirm handler also checks its limitwithdrawal flag
     * before showing the dialog.
     */
    private GlobalSetBean globalSetBean;
    /**
     * Withdrawable balance as a decimal string; it caps the typed amount in the text watcher and
     * the fill-all button.
     */
    private String earnings;
    /**
     * Amount read from getInmoney; it is subtracted from the shown balance when limitnum is 4 or
     * less, and added back when the wallet is stored.
     */
    private Double inMoney;
    private String price;
    /**
     * Milliseconds of the last counted withdrawal, read from the "TIME" preference and turned into
     * a string.
     */
    private String times;
    /**
     * Withdrawals counted for the day stored in times, persisted as the "FREQUENCY" preference.
     */
    private int frequency;
    /**
     * Day-only pattern, so two timestamps compare equal whenever they fall on the same calendar
     * date.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Daily withdrawal count limit; it keeps 5 until initView replaces it.
     */
    private int limitnum = 5;
    /**
     * Amount boundary between channels: at most this for "支付宝" and "微信", at least this for "银行卡".
     * It keeps 10000 until initView replaces it.
     */
    private double limitAmount = 10000;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    /**
     * Selected channel; it must be exactly one of the three channel strings, or the confirm and
     * bind handlers do nothing.
     */
    private String paytype = "支付宝";
    /**
     * Bound account chosen for the current channel; initWithDrawAdd reads its account, realname
     * and, for payType 3, its bank.
     */
    private AliPayUserBean.DataDTO dataDTO;
    private getoneglobalApi getoneglobalApi = new getoneglobalApi();

    /**
     * Created in initBindList on each resume, so it exists before any channel tab can be tapped.
     */
    private BindListApi bindListApi;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_witheamings;
    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {
        // Loads the persisted daily-count state that the confirm handler checks against today's
        // date.
        times = String.valueOf(SPUtils.getSharedlongData(getApplicationContext(), "TIME"));
        frequency = SPUtils.getSharedIntData(getApplicationContext(), "FREQUENCY");
        globalSetBean = GlobalSettingsBeanManager.getInstance().getPersonalInformationBean();
        personalInformationBean = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        earnings = personalInformationBean.getWallet();
        inMoney = personalInformationBean.getInmoney();
        // Only with settings loaded are the limits, balance text and rule text filled in;
        // otherwise the defaults of 5 and 10000 stay.
        if (globalSetBean != null) {
            limitnum = personalInformationBean.getLimitnum();
            limitAmount = personalInformationBean.getLimitamount();
            Double aDouble1 = personalInformationBean.getInmoney();
            // With more than 4 daily withdrawals the full wallet is shown; otherwise getInmoney is
            // subtracted, e.g. wallet "120.5" and inmoney 20.5 give earnings formatted from 100.0.
            if (limitnum > 4) {
                tv_money.setText(earnings + "元");
            } else {
                earnings = utils.getDoubleString(Double.valueOf(earnings) - aDouble1);
                tv_money.setText(earnings + "元");
            }

            // Rule line built from the loaded limits and the server's remaining count for today.
            tvText.setText("1.每日可以提现" + limitnum + "次，小额每次最高提现" + limitAmount + "元，今日剩余提现" + personalInformationBean.getEnablenum() + "次");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field above to the views of this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dto) {

    }

    /**
     * Fetches the user's bound payout accounts with the login token and id, and shows the one
     * matching the current channel.
     */
    private void initBindList() {
        bindListApi = new BindListApi();
        bindListApi.token = mUser.getToken();
        bindListApi.userid = mUser.getId();
        bindListApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // The label is cleared first, and each entry whose source matches the channel
                // overwrites dataDTO and the label, so the last match wins. If nothing matches,
                // the label stays empty and dataDTO keeps its previous value.
                if (bindListApi.aliPayUserBean != null) {
                    if (bindListApi.aliPayUserBean.getData().size() > 0) {
                        tv_phone.setText("");
                        if (paytype.equals("支付宝")) {
                            for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                                if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 1) {
                                    dataDTO = bindListApi.aliPayUserBean.getData().get(i);
                                    tv_phone.setText(dataDTO.getAccount());
                                }
                            }

                        } else if (paytype.equals("微信")) {
                            for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                                if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 2) {
                                    dataDTO = bindListApi.aliPayUserBean.getData().get(i);
                                    tv_phone.setText(dataDTO.getAccount());
                                }
                            }

                        } else if (paytype.equals("银行卡")) {
                            for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                                if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 3) {
                                    dataDTO = bindListApi.aliPayUserBean.getData().get(i);
                                    tv_phone.setText(dataDTO.getAccount());
                                }
                            }

                        }
                    } else {
                        // An empty list just clears the label, which the confirm and bind buttons
                        // read as "not bound".
                        tv_phone.setText("");
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from a binding screen refreshes the shown account.
        initBindList();
        super.onResume();
    }

    @Override
    public void setListener() {
        // Keeps the confirm button enabled only for a non-empty, parseable amount no larger than
        // earnings.
        et_alipay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_alipay.getText().toString().equals("")) {
                    tv_change_alipay.setEnabled(false);
                    return;
                }
                String input = et_alipay.getText().toString().trim();
                String alipay = et_alipay.getText().toString();

                try {
                    // Example: with earnings "100", input "80" enables the button, while "150" or
                    // "abc" disables it (the latter through the catch).
                    if (!"".equals(input) && Double.valueOf(alipay).compareTo(Double.valueOf(earnings)) <= 0) {
                        if (Double.valueOf(alipay).compareTo(Double.valueOf(earnings)) <= 0) {
                            tv_change_alipay.setEnabled(true);
                        }

                    } else {
                        tv_change_alipay.setEnabled(false);

                    }
                } catch (NumberFormatException e) {
                    tv_change_alipay.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_change_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each channel needs its bound account shown before it can continue.
                if (paytype.equals("支付宝")) {
                    if (tv_phone.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请先绑定支付宝");
                        return;
                    }
                } else if (paytype.equals("微信") && tv_phone.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请先绑定微信");
                    return;
                } else if (paytype.equals("银行卡") && tv_phone.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请先绑定银行卡");
                    return;
                }

                // Reparses the typed amount; the decimal check below works on this Double's string
                // form.
                Double price = Double.valueOf(et_alipay.getText().toString());

                // 小数位超过两位则不合法
                if ((price + "").length() - (price + "").indexOf(".") - 1 > 2) {
                    ToastUtils.showShort("提现金额不合法，只支持两位小数点");
                    return;
                }

                // The amount, channel-limit, daily-count and maintenance checks run only when an
                // account entry is in dataDTO.
                if (dataDTO != null) {
                    double cashflow = 0;
                    try {
                        // An unparseable amount leaves cashflow at 0, which the zero check below
                        // rejects.
                        cashflow = Double.valueOf(et_alipay.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (cashflow <= 0) {
                        ToastUtils.showShort("提现金额不能为0");
                        return;
                    }

                    // Channel rule with limitAmount 10000: "银行卡" rejects 500 as too small, and
                    // "支付宝" or "微信" reject 20000 as too large; exactly 10000 passes on every
                    // channel.
                    if (!paytype.equals("支付宝") && !paytype.equals("微信")) {
                        if (cashflow < limitAmount) {
                            ToastUtils.showShort("小额提现请使用支付宝或者微信");
                            return;
                        }
                    } else {
                        if (cashflow > limitAmount) {
                            ToastUtils.showShort("小额提现请使用支付宝或者微信");
                            return;
                        }
                    }

                    if (limitAmount <= 0) {
                        ToastUtils.showShort("提现金额不能超过" + limitAmount + "元");
                        return;
                    }


                    // On the same day as the stored timestamp, frequency above limitnum is
                    // rejected. On a later day, the count is reset to 0 and saved before the
                    // remaining-count check below.
                    if (times != null && !times.isEmpty()) {
                        if (simpleDateFormat.format(Long.valueOf(times)).equals(simpleDateFormat.format(System.currentTimeMillis()))) {
                            if (frequency > limitnum) {
                                ToastUtils.showShort("每日最多提现" + limitnum + "次");
                                return;
                            }
                        } else {
                            frequency = 0;
                            SPUtils.setSharedIntData(getApplicationContext(), "FREQUENCY", frequency);
                        }
                    }

                    Double aDouble = Double.valueOf(et_alipay.getText().toString());

                    // Requires at least one withdrawal left, e.g. limitnum 5 and frequency 5 give
                    // 0 and are rejected.
                    if (limitnum - frequency > 0) {
                        // The maintenance flag is checked only when the amount check above passed;
                        // a set flag blocks every channel.
                        if (!paytype.equals("银行卡") && aDouble > limitAmount) {
                            ToastUtils.showShort("提现金额不能超过" + limitAmount + "元");
                            return;
                        } else if (globalSetBean != null) {
                            if (globalSetBean.getData().isLimitwithdrawal()) {
                                ToastUtils.showShort("提现维护中...");
                                return;
                            }
                        }

                    } else {
                        ToastUtils.showShort("每日最多提现" + limitnum + "次");
                        return;
                    }
                }
                // Confirm dialog per channel; "是" shows a wait dialog and sends the request with
                // that channel's source number, and "否" does nothing.
                if (paytype.equals("支付宝")) {
                    MessageDialog.build(WithEamingsActivity.this)
                            .setStyle(DialogSettings.STYLE.STYLE_IOS)
                            .setTheme(DialogSettings.THEME.DARK)
                            .setTitle("提示")
                            .setMessage("是否提现 " + et_alipay.getText().toString() + " 元到\n" + tv_phone.getText().toString() + "支付宝账号")
                            .setOkButton("是", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.show(WithEamingsActivity.this, "支付宝提现中...");
                                    initWithDrawAdd(1);
                                    return false;
                                }
                            })
                            .setCancelButton("否", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {

                                    return false;
                                }
                            })
                            .show();
                } else if (paytype.equals("微信")) {
                    MessageDialog.build(WithEamingsActivity.this)
                            .setStyle(DialogSettings.STYLE.STYLE_IOS)
                            .setTheme(DialogSettings.THEME.DARK)
                            .setTitle("提示")
                            .setMessage("是否提现 " + et_alipay.getText().toString() + " 元到\n" + tv_phone.getText().toString() + "微信账号")
                            .setOkButton("是", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.show(WithEamingsActivity.this, "微信提现中...");
                                    initWithDrawAdd(2);
                                    return false;
                                }
                            })
                            .setCancelButton("否", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {

                                    return false;
                                }
                            })
                            .show();
                } else if (paytype.equals("银行卡")) {
                    MessageDialog.build(WithEamingsActivity.this)
                            .setStyle(DialogSettings.STYLE.STYLE_IOS)
                            .setTheme(DialogSettings.THEME.DARK)
                            .setTitle("提示")
                            .setMessage("是否提现 " + et_alipay.getText().toString() + " 元到\n" + tv_phone.getText().toString() + "银行卡账号")
                            .setOkButton("是", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {

                                    WaitDialog.show(WithEamingsActivity.this, "银行卡提现中...");
                                    initWithDrawAdd(3);
                                    return false;
                                }
                            })
                            .setCancelButton("否", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {

                                    return false;
                                }
                            })
                            .show();
                }

            }
        });


        // Fills the amount with the smaller of earnings and limitAmount on both branches, e.g.
        // earnings 12000 and limit 10000 give 10000, while 800 stays 800.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Double aDouble = Double.valueOf(earnings);
                    if(paytype.equals("银行卡")){
                        if (aDouble > limitAmount) {
                            et_alipay.setText(utils.getDoubleString(limitAmount));
                        } else {
                            et_alipay.setText(utils.getDoubleString(aDouble));
                        }
                    }else{
                        if (aDouble > limitAmount) {
                            et_alipay.setText(utils.getDoubleString(limitAmount));
                        } else {
                            et_alipay.setText(utils.getDoubleString(aDouble));
                        }
                    }

                    // setText has already run the text watcher; this leaves the button enabled
                    // whatever the watcher decided.
                    tv_change_alipay.setEnabled(true);

                } catch (Exception e) {
                    // A non-numeric earnings string lands here and is only logged.
                    Log.e("e", e.getMessage());
                }
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.openLinkActivity(WithEamingsActivity.this, "用户协议", "https://api.vendor.example/agreement/userAgreement.html", "");
            }
        });

        tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.openLinkActivity(WithEamingsActivity.this, "充值协议", "https://api.vendor.example/agreement/rechargeAgreement.html", "");
            }
        });

        // Re-reads the user info, and without a real name sends the user to face recognition on
        // every channel. Otherwise "支付宝" and "银行卡" open their binding screens, flagged with
        // whether an account label is shown, and "微信" shows a maintenance toast.
        btAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUser = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
                if(paytype.equals("支付宝")){
                    if (mUser.getRealname() != null && !mUser.getRealname().isEmpty()) {
                        if (tv_phone != null) {
                            if (tv_phone.getText().toString().isEmpty()) {
                                RouterUtils.openAliNewsActivity(WithEamingsActivity.this, false);
                            } else {
                                RouterUtils.openAliNewsActivity(WithEamingsActivity.this, true);
                            }
                        }
                    } else {
                        RouterUtils.openFaceRecognitionActivity(WithEamingsActivity.this);
                    }
                }else if(paytype.equals("微信")){
                    if (mUser.getRealname() != null && !mUser.getRealname().isEmpty()) {
                        ToastUtils.showShort("系统维护中...");
                    } else {
                        RouterUtils.openFaceRecognitionActivity(WithEamingsActivity.this);
                    }
                }else if(paytype.equals("银行卡")){
                    if (mUser.getRealname() != null && !mUser.getRealname().isEmpty()) {
                        if (tv_phone != null) {
                            if (tv_phone.getText().toString().isEmpty()) {
                                RouterUtils.openBankCardActivity(WithEamingsActivity.this, false);
                            } else {
                                RouterUtils.openBankCardActivity(WithEamingsActivity.this, true);
                            }
                        }
                    } else {
                        RouterUtils.openFaceRecognitionActivity(WithEamingsActivity.this);
                    }
                }

            }
        });

        // Channel tabs: each one highlights itself, greys the other two, sets paytype, and
        // reselects the account from the cached bind list, using the same last-match rule as
        // initBindList.
        btAliEamings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btAliEamings.setBackgroundResource(R.drawable.bg_eamings);
                tvAliEamings.setTextColor(getResources().getColor(R.color.color245));
                btWxEamings.setBackgroundResource(R.drawable.bg_uneamings);
                tvWxEamings.setTextColor(getResources().getColor(R.color.color153));
                btYhkEamings.setBackgroundResource(R.drawable.bg_uneamings);
                tvYhkEamings.setTextColor(getResources().getColor(R.color.color153));

                imgSelect.setImageResource(R.mipmap.icon_ali_pay_pre);
                tvSelectName.setText("支付宝");
                paytype = "支付宝";

                // A null or empty cached list clears the label; dataDTO is left as it was.
                if (bindListApi.aliPayUserBean != null && bindListApi.aliPayUserBean.getData().size() > 0) {
                    tv_phone.setText("");
                    for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                        if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 1) {
                            dataDTO = bindListApi.aliPayUserBean.getData().get(i);
                            tv_phone.setText(dataDTO.getAccount());
                        }
                    }
                } else {
                    tv_phone.setText("");
                }
            }
        });

        btWxEamings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btAliEamings.setBackgroundResource(R.drawable.bg_uneamings);
                tvAliEamings.setTextColor(getResources().getColor(R.color.color153));
                btWxEamings.setBackgroundResource(R.drawable.bg_eamings);
                tvWxEamings.setTextColor(getResources().getColor(R.color.color245));
                btYhkEamings.setBackgroundResource(R.drawable.bg_uneamings);
                tvYhkEamings.setTextColor(getResources().getColor(R.color.color153));

                imgSelect.setImageResource(R.mipmap.icon_wechat_pay_pre);
                tvSelectName.setText("微信");
                paytype = "微信";

                // Same selection as the "支付宝" tab, matching source 2.
                if (bindListApi.aliPayUserBean != null && bindListApi.aliPayUserBean.getData().size() > 0) {
                    tv_phone.setText("");
                    for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                        if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 2) {
                            dataDTO = bindListApi.aliPayUserBean.getData().get(i);
                            tv_phone.setText(dataDTO.getAccount());
                        }
                    }
                } else {
                    tv_phone.setText("");
                }
            }
        });

        btYhkEamings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btAliEamings.setBackgroundResource(R.drawable.bg_uneamings);
                tvAliEamings.setTextColor(getResources().getColor(R.color.color153));
                btWxEamings.setBackgroundResource(R.drawable.bg_uneamings);
                tvWxEamings.setTextColor(getResources().getColor(R.color.color153));
                btYhkEamings.setBackgroundResource(R.drawable.bg_eamings);
                tvYhkEamings.setTextColor(getResources().getColor(R.color.color245));

                imgSelect.setImageResource(R.mipmap.icon_union_pay_pre);
                tvSelectName.setText("银行卡");
                paytype = "银行卡";

                // Same selection, matching source 3; this entry also supplies the bank field used
                // by initWithDrawAdd.
                if (bindListApi.aliPayUserBean != null && bindListApi.aliPayUserBean.getData().size() > 0) {
                    tv_phone.setText("");
                    for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                        if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 3) {
                            dataDTO = bindListApi.aliPayUserBean.getData().get(i);
                            tv_phone.setText(dataDTO.getAccount());
                        }
                    }
                } else {
                    tv_phone.setText("");
                }
            }
        });
    }

    /**
     * Sends the withdrawal for channel payType (1, 2 or 3), using that number as both source and
     * type. It needs dataDTO to hold the chosen account, and the amount is sent as the raw text
     * typed.
     */
    private void initWithDrawAdd(int payType) {
        WithDrawAddApi withDrawAddApi = new WithDrawAddApi();
        // The bank field is filled only for source 3.
        if (payType == 3) {
            withDrawAddApi.bank = dataDTO.getBank();
        }
        withDrawAddApi.source = payType;
        withDrawAddApi.type = payType;
        withDrawAddApi.token = mUser.getToken();
        withDrawAddApi.account = dataDTO.getAccount();
        withDrawAddApi.amount = et_alipay.getText().toString();
        withDrawAddApi.realname = dataDTO.getRealname();
        withDrawAddApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            // On success the count, balance and stored wallet are updated only when a timestamp
            // string is present. The wait dialog is then closed, a success toast shown and the
            // screen finished in every case.
            @Override
            public void onSuccess() {

                // The count is incremented and TIME refreshed while the count has not passed
                // limitnum (the confirm handler has already reset it on a new day).
                if (times != null && !times.isEmpty()) {

                        // Increments while the count is at most limitnum, and stamps TIME with now
                        // so later checks treat today as the counted day.
                        if (frequency <= limitnum) {
                            frequency++;
                            SPUtils.setSharedIntData(getApplicationContext(), "FREQUENCY", frequency);
                            SPUtils.setSharedlongData(getApplicationContext(), "TIME", System.currentTimeMillis());
                        }

                    // New balance is earnings rounded to 2 places HALF_UP minus the typed amount,
                    // e.g. "100" − "30.5" = 69.5, shown as "69.5元".
                    Double aDouble = Double.valueOf(earnings);
                    BigDecimal bigData = new BigDecimal(aDouble);
                    bigData = bigData.setScale(2, BigDecimal.ROUND_HALF_UP);
                    double data1 = bigData.subtract(BigDecimal.valueOf(Double.valueOf(et_alipay.getText().toString()))).doubleValue();
                    tv_money.setText(data1 + "元");
                    // The stored wallet undoes initView's subtraction: with limitnum 4 or less,
                    // 69.5 plus inmoney 20.5 is stored as 90.0; otherwise 69.5 is stored as is.
                    personalInformationBean.setWallet(String.valueOf(limitnum > 4 ? data1 : BigDecimal.valueOf(data1).add(BigDecimal.valueOf(inMoney)).doubleValue()));
                    // Notifies listeners of the changed user info, then replaces the held copy.
                    PersonalInformationBeanManager.getInstance().onStatuesChange(personalInformationBean);
                    PersonalInformationBeanManager.getInstance().setPersonalInformationBean(personalInformationBean);
                }
                WaitDialog.dismiss();
                ToastUtils.showShort("提现成功");
                finish();
            }

            // Failures only close the wait dialog, leaving the screen and the typed amount in
            // place for a retry.
            @Override
            public void onFailure(Throwable e) {
                WaitDialog.dismiss();
            }

            @Override
            public void onNetWorkError() {
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    public void OnCenterItemClick(MyDialogUtils dialog, View view) {
        // No view of this dialog type is handled.
        switch (view.getId()) {

        }
    }

    @Override
    public void OnCenterItemClick(PhoneDialogUtils dialog, View view) {
        switch (view.getId()) {
            // Cancel closes the dialog that raised the click.
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void OnCenterItemClick(SmDialogUtils dialog, View view) {
        switch (view.getId()) {
            // Cancel closes the dialog that raised the click.
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }
}
