/*
 * Shows the user's wallet balance and runs a top-up. The user picks one of four preset amounts or
 * types a whole-number amount, then chooses one of four payment options. Every change recomputes
 * totalAmount as the amount minus a 1% fee, shown as the credited figure, while tvMunber keeps the
 * gross amount that is sent as the order price. initView builds the presets, setListener wires
 * selection, scrolling and payment, and onResume refreshes the balance from the server. A tvCode
 * tap checks locally saved records and global settings, creates an order through TradeAddApi, runs
 * the returned string through the Alipay PayTask on a worker thread, and hands the result to
 * mHandler, which adds totalAmount to the cached balance on success.
 */
package com.evsavel.MetaCloud.Activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Adapter.WalletAdapter;
import com.evsavel.MetaCloud.Api.GetuserinfoApi;
import com.evsavel.MetaCloud.Api.TradeAddApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.AliPayBean;
import com.evsavel.MetaCloud.Bean.DianmindBean;
import com.evsavel.MetaCloud.Bean.GlobalSetBean;
import com.evsavel.MetaCloud.Bean.SaveIdBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Dialog.InMoneyDialog;
import com.evsavel.MetaCloud.GreenDaoUtils.SaveIdController;
import com.evsavel.MetaCloud.Manager.GlobalSettingsBeanManager;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.PayResult;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.lxj.xpopup.XPopup;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.base.BaseAdapter;
import com.evtalia.mall.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity {


    /**
     * The views below are injected by ButterKnife using the ids in their annotations; each payment
     * option is a group of ll row, icon, tv label and a short-named check image.
     */
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.img_my_bg)
    public ImageView imgMyBg;
    @BindView(R.id.and)
    public TextView and;
    @BindView(R.id.bt_finish)
    public RelativeLayout btFinish;
    @BindView(R.id.bt_set)
    public RelativeLayout btSet;
    @BindView(R.id.img_detailed)
    public TextView tvDetailed;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.bt_withdrawal)
    TextView btWithdrawal;
    @BindView(R.id.view_price)
    public LinearLayout viewPrice;
    @BindView(R.id.point_out_3)
    public TextView pointOut3;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.et_je)
    public EditText etJe;
    @BindView(R.id.tv_munber)
    public TextView tvMunber;
    @BindView(R.id.tv_d)
    public TextView tvD;
    @BindView(R.id.img_wx)
    public ImageView imgWx;
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.img_w)
    public ImageView imgW;
    @BindView(R.id.ll_wx)
    public LinearLayout llWx;
    @BindView(R.id.img_zhb)
    public ImageView imgZhb;
    @BindView(R.id.tv_zfb)
    public TextView tvZfb;
    @BindView(R.id.img_z)
    public ImageView imgZ;
    @BindView(R.id.ll_zhb)
    public LinearLayout llZhb;
    @BindView(R.id.img_yl)
    public ImageView imgYl;
    @BindView(R.id.tv_yl)
    public TextView tvYl;
    @BindView(R.id.img_y)
    public ImageView imgY;
    @BindView(R.id.ll_yl)
    public LinearLayout llYl;
    @BindView(R.id.img_kj)
    public ImageView imgKj;
    @BindView(R.id.tv_kj)
    public TextView tvKj;
    @BindView(R.id.img_k)
    public ImageView imgK;
    @BindView(R.id.ll_kj)
    public LinearLayout llKj;
    @BindView(R.id.tv_xy)
    public TextView tvXy;
    @BindView(R.id.tv_cz)
    public TextView tvCz;
    @BindView(R.id.tv_inMoney)
    public TextView tvInMoney;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.fake_status_bar)
    public View fakeStatusBar;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    /**
     * Adapter over dianmindBeanList; each selection change mutates the beans' select flags first
     * and then calls notifyDataSetChanged so the grid redraws.
     */
    private WalletAdapter walletAdapter;
    /**
     * One instance is reused for every order: initPay overwrites its request fields before each
     * loadData, and its onSuccess reads aliPayBean back from this same object.
     */
    private TradeAddApi tradeAddApi = new TradeAddApi();
     /**
      * Refilled from SaveIdController on each tvCode tap.
      */
     private List<SaveIdBean> users;
     /**
      * Ids of saved records whose isInMoney flag is set; appended on every tvCode tap without
      * being cleared, and only membership is checked, so repeated ids do not change the outcome.
      */
     private List<String> muserlist = new ArrayList<>();
    /**
     * The four presets built in initView; after a preset tap exactly one bean is selected, and
     * none are while a custom amount is typed.
     */
    private List<DianmindBean> dianmindBeanList = new ArrayList<>();
    /**
     * Position of the last tapped preset; it starts at 0, matching the 100 preset that setDiamond
     * marks selected, and the watcher returns to it when the custom field is emptied.
     */
    private int index;
    /**
     * Amount after the 1% fee, e.g. 500 gives 500 - 5.0 = 495.0; payment is blocked while it is
     * zero or less, and it is what mHandler adds to the cached wallet on success.
     */
    private double totalAmount;
    /**
     * Label of the chosen payment option, compared by string in the tvCode handler to pick paytype
     * 1 to 4; with this default, paytype 1 is used until another option row is tapped.
     */
    private String tradeType = "支付宝";
    /**
     * Last custom amount that parsed as a whole number.
     */
    private Double etmoney;
    private UserInfoBean.DataDTO personalInformationBean;
    private XPopup.Builder builder;
    /**
     * msg.what tag for the payment result posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Global settings read in initView; initPayway checks its per-channel switches, so initView
     * must have run before a payment is started.
     */
    private GlobalSetBean globalset;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Parses the raw result string that the pay thread put in msg.obj.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.contains("9000")) {
                        // Re-reads the cached bean so the addition starts from the latest balance,
                        // including any refresh done by initUserInfo.
                        personalInformationBean = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
                        // The wallet string is parsed and re-rendered through Double.toString so
                        // that operand is the shortest decimal form, while new
                        // BigDecimal(totalAmount) takes the exact binary value of the double; the
                        // sum returns to double, e.g. wallet "10" plus 99.0 gives 109.0.
                        double money = new BigDecimal(Double.toString(Double.parseDouble(personalInformationBean.getWallet())))
                                .add(new BigDecimal(totalAmount)).doubleValue();
                        // Writes the new balance back as text, notifies the manager's listeners,
                        // then replaces the cached bean with it.
                        personalInformationBean.setWallet(String.valueOf(money));
                        PersonalInformationBeanManager.getInstance().onStatuesChange(personalInformationBean);
                        PersonalInformationBeanManager.getInstance().setPersonalInformationBean(personalInformationBean);
                        tvMoney.setText(utils.getDoubleString(Double.parseDouble(personalInformationBean.getWallet())));
                        tvD.setText("到账：" + 0 + "元");
                        tvMunber.setText(0 + "");
                        // Clearing the field fires the text watcher's empty branch, which
                        // reselects the preset at index and rewrites tvD and tvMunber from it.
                        etJe.setText("");
                        etJe.setHint("自定义金额");
                        ToastUtils.showShort("支付成功");
                    } else {
                        // The other codes are tested one after another, not with else-if; each
                        // code found in the status shows its own toast, and a status containing
                        // none of them shows nothing.
                        if (resultStatus.contains("8000")) {
                            ToastUtils.showShort("支付结果确认中");

                        }
                        if (resultStatus.contains("6001")) {
                            ToastUtils.showShort("交易取消");

                        }
                        if (resultStatus.contains("6002")) {
                            ToastUtils.showShort("网络出错");

                        }
                        if (resultStatus.contains("4000")) {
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


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {
        // Moves btSet down by the status bar height so it sits below the status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btSet.getLayoutParams();
        params.topMargin = getStatusBarHeight();
        btSet.setLayoutParams(params);
        // The cached bean supplies the first balance; with nothing cached the text is left as laid
        // out, and onResume fetches it from the server.
        personalInformationBean = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        if (personalInformationBean != null) {
            tvMoney.setText(utils.getDoubleString(Double.valueOf(personalInformationBean.getWallet())));
        }
        // Four fixed presets; setDiamond marks only 100 selected, which matches index 0.
        dianmindBeanList.add(setDiamond(100));
        dianmindBeanList.add(setDiamond(500));
        dianmindBeanList.add(setDiamond(1000));
        dianmindBeanList.add(setDiamond(5000));
        try {
            // Four columns, one per preset, so the presets share a single row.
            recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
            walletAdapter = new WalletAdapter(dianmindBeanList, this);
            recyclerview.setAdapter(walletAdapter);
            walletAdapter.notifyDataSetChanged();
            // Starting figures for the preselected 100: fee 1.0, totalAmount 99.0, tvD shows the
            // credited 99.0 and tvMunber the preset amount.
            Double rechargefee = dianmindBeanList.get(0).getWallet() * 0.01;
            totalAmount = dianmindBeanList.get(0).getWallet() - rechargefee;
            tvD.setText("到账：" + totalAmount);
            tvMunber.setText(dianmindBeanList.get(0).getWallet() + "");
            etJe.setHint("自定义金额");
            etJe.setText("");
            globalset = GlobalSettingsBeanManager.getInstance().getPersonalInformationBean();
            tvInMoney.setText(utils.getDoubleString(personalInformationBean.getInmoney()));
        } catch (Exception e) {
            Log.e("walletDetail", e.getMessage());
        }


    }
    @Override
    protected void onResume() {
        // Refreshes user info every time the screen returns, e.g. after the withdrawal or detail
        // screens opened from here.
        initUserInfo();
        super.onResume();
    }
    private void initUserInfo() {
        GetuserinfoApi getuserinfoApi = new GetuserinfoApi();
        // Uses the token of the inherited mUser.
        getuserinfoApi.token = mUser.getToken();
        getuserinfoApi.loadData(new OnRequestListener() {

            @Override
            public void onSuccess() {
                UserInfoBean being = getuserinfoApi.userInfoBean;

                // Notifies the manager's listeners and replaces the cached bean, so a later
                // mHandler addition starts from this server balance.
                PersonalInformationBeanManager.getInstance().onStatuesChange(being.getData());
                PersonalInformationBeanManager.getInstance().setPersonalInformationBean(being.getData());
                tvMoney.setText(utils.getDoubleString(Double.valueOf(being.getData().getWallet())));
            }

            // Failure and the other callbacks do nothing, so the cached balance stays on screen.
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
    public void fillData(UserInfoBean.DataDTO data) {

    }

    @Override
    public void setListener() {
        btWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastDoubleClick filters rapid repeat taps so the target screen is opened once.
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openWithEamingsActivity(WalletActivity.this);
                }
            }
        });
        tvDetailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openWalletDetailsActivity(WalletActivity.this);
                }
            }
        });
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Kept across callbacks; because the check also passes when the previous position was
            // below h, one more update runs after a fling jumps past h, and the colours settle at
            // full opacity.
            int lastScrollY = 0;
            // 渐变区域的高度
            int h = DensityUtil.dp2px(WalletActivity.this, 200);
            // Only the RGB bits are kept; the alpha byte is supplied per scroll position in the
            // callback.
            int color = ContextCompat.getColor(WalletActivity.this, R.color.white) & 0x00ffffff;
            int color2 = ContextCompat.getColor(WalletActivity.this, R.color.theme) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (lastScrollY < h || scrollY < h) {
                    // Clamps to h so the alpha tops out at 255.
                    scrollY = Math.min(h, scrollY);
                    int scrollYtemp = scrollY > h ? h : scrollY;
                    // At the very top the status bar turns transparent.
                    if (scrollY <= 0) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
                    } else {
                        // Alpha grows linearly with scroll; multiplication and division bind
                        // tighter than <<, so with h of 400 px and scrollY 200 the alpha is
                        // 200*255/400 = 127, i.e. 0x7F000000 ORed with the theme RGB.
                        getWindow().setStatusBarColor((scrollYtemp * 255 / h << 24) | color2);
                    }
                    if (btSet != null) {
                        btSet.setBackgroundColor((scrollYtemp * 255 / h << 24) | color2);
                    }
                }
                // Stored after clamping, so it never exceeds h.
                lastScrollY = scrollY;
            }
        });
        etJe.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty input means a custom amount, which clears every preset selection.
                if (!etJe.getText().toString().equals("")) {
                    for (int i = 0, size = dianmindBeanList.size(); i < size; i++) {

                        dianmindBeanList.get(i).setSelect(false);
                        walletAdapter.notifyDataSetChanged();
                    }
                    walletAdapter.notifyDataSetChanged();
                    try {
                        // Only whole numbers parse, e.g. 200 gives fee 2.0 and 198.0; input such
                        // as 12.5 throws, is swallowed, and leaves totalAmount, tvD and tvMunber
                        // at their previous values.
                        etmoney = Double.valueOf(Integer.parseInt(etJe.getText().toString()));
                        Double rechargefee = etmoney * 0.01;
                        totalAmount = etmoney - rechargefee;
                        tvD.setText("到账：" + utils.getDoubleString(totalAmount));
                        // tvMunber takes the typed text, which initPay later sends as the price.
                        tvMunber.setText(etJe.getText().toString());
                    } catch (Exception e) {

                    }

                } else {
                    // Empty input restores the preset at index and recomputes the figures from it.
                    dianmindBeanList.get(index).setSelect(true);
                    walletAdapter.notifyDataSetChanged();
                    Double rechargefee = dianmindBeanList.get(index).getWallet() * 0.01;
                    totalAmount = dianmindBeanList.get(index).getWallet() - rechargefee;
                    tvD.setText("到账：" + utils.getDoubleString(totalAmount));
                    tvMunber.setText(dianmindBeanList.get(index).getWallet() + "");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only taps on an item's tv_money view reach this listener.
        walletAdapter.setOnItemClickListener(R.id.tv_money, new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {

                for (int i = 0, size = dianmindBeanList.size(); i < size; i++) {
                    dianmindBeanList.get(i).setSelect(false);
                    walletAdapter.notifyDataSetChanged();
                }
                dianmindBeanList.get(position).setSelect(true);
                walletAdapter.notifyDataSetChanged();
                // index must be updated before the field is cleared below, because clearing runs
                // the watcher's empty branch, which reselects and recomputes from index.
                index = position;
                Double rechargefee = dianmindBeanList.get(position).getWallet() * 0.01;
                totalAmount = dianmindBeanList.get(position).getWallet() - rechargefee;
                tvD.setText("到账：" + totalAmount);
                tvMunber.setText(dianmindBeanList.get(position).getWallet() + "");
                etJe.setHint("自定义金额");
                // Clearing also fires onTextChanged with empty text, which repeats the computation
                // for this preset with getDoubleString formatting.
                etJe.setText("");

            }
        });
        // Each option handler gives its own row the selected drawable, highlighted icon, colour
        // and check image, resets the other three rows, then records tradeType; the four handlers
        // differ only in which row is highlighted.
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgW.setImageResource(R.mipmap.icon_choice_pre);
                imgWx.setImageResource(R.mipmap.icon_wechat_pay_pre);
                llWx.setBackgroundResource(R.drawable.shape_wallet_selector);
                llZhb.setBackgroundResource(R.drawable.shape_wallet_unselector);
                tvWx.setTextColor(getResources().getColor(R.color.color0EA));
                imgZ.setImageResource(R.mipmap.icon_choice_art2);
                imgZhb.setImageResource(R.mipmap.icon_ali_pay);
                tvZfb.setTextColor(getResources().getColor(R.color.colorHui));
                imgYl.setImageResource(R.mipmap.icon_union_pay);
                llYl.setBackgroundResource(R.drawable.shape_wallet_unselector);
                tvYl.setTextColor(getResources().getColor(R.color.colorHui));
                imgY.setImageResource(R.mipmap.icon_choice_art2);
                tvKj.setTextColor(getResources().getColor(R.color.colorHui));
                imgKj.setImageResource(R.mipmap.icon_union_pay);
                llKj.setBackgroundResource(R.drawable.shape_wallet_unselector);
                imgK.setImageResource(R.mipmap.icon_choice_art2);
                tradeType = "微信";
            }
        });
        llZhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgW.setImageResource(R.mipmap.icon_choice_art2);
                imgWx.setImageResource(R.mipmap.icon_wechat_pay);
                tvWx.setTextColor(getResources().getColor(R.color.colorHui));
                llWx.setBackgroundResource(R.drawable.shape_wallet_unselector);
                llZhb.setBackgroundResource(R.drawable.shape_wallet_selector);
                imgZ.setImageResource(R.mipmap.icon_choice_pre);
                imgZhb.setImageResource(R.mipmap.icon_ali_pay_pre);
                tvZfb.setTextColor(getResources().getColor(R.color.color0EA));
                imgYl.setImageResource(R.mipmap.icon_union_pay);
                llYl.setBackgroundResource(R.drawable.shape_wallet_unselector);
                tvYl.setTextColor(getResources().getColor(R.color.colorHui));
                imgY.setImageResource(R.mipmap.icon_choice_art2);
                tvKj.setTextColor(getResources().getColor(R.color.colorHui));
                imgKj.setImageResource(R.mipmap.icon_union_pay);
                llKj.setBackgroundResource(R.drawable.shape_wallet_unselector);
                imgK.setImageResource(R.mipmap.icon_choice_art2);
                tradeType = "支付宝";
            }
        });
        llYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgW.setImageResource(R.mipmap.icon_choice_art2);
                imgWx.setImageResource(R.mipmap.icon_wechat_pay);
                tvWx.setTextColor(getResources().getColor(R.color.colorHui));
                llWx.setBackgroundResource(R.drawable.shape_wallet_unselector);
                llZhb.setBackgroundResource(R.drawable.shape_wallet_unselector);
                imgZ.setImageResource(R.mipmap.icon_choice_art2);
                imgZhb.setImageResource(R.mipmap.icon_ali_pay);
                tvZfb.setTextColor(getResources().getColor(R.color.colorHui));
                imgYl.setImageResource(R.mipmap.icon_union_pay_pre);
                llYl.setBackgroundResource(R.drawable.shape_wallet_selector);
                tvYl.setTextColor(getResources().getColor(R.color.color0EA));
                imgY.setImageResource(R.mipmap.icon_choice_pre);
                tvKj.setTextColor(getResources().getColor(R.color.colorHui));
                imgKj.setImageResource(R.mipmap.icon_union_pay);
                llKj.setBackgroundResource(R.drawable.shape_wallet_unselector);
                imgK.setImageResource(R.mipmap.icon_choice_art2);
                tradeType = "银行卡";
            }
        });
        llKj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgW.setImageResource(R.mipmap.icon_choice_art2);
                imgWx.setImageResource(R.mipmap.icon_wechat_pay);
                tvWx.setTextColor(getResources().getColor(R.color.colorHui));
                llWx.setBackgroundResource(R.drawable.shape_wallet_unselector);
                llZhb.setBackgroundResource(R.drawable.shape_wallet_unselector);
                imgZ.setImageResource(R.mipmap.icon_choice_art2);
                imgZhb.setImageResource(R.mipmap.icon_ali_pay);
                tvZfb.setTextColor(getResources().getColor(R.color.colorHui));
                imgYl.setImageResource(R.mipmap.icon_union_pay);
                llYl.setBackgroundResource(R.drawable.shape_wallet_unselector);
                tvYl.setTextColor(getResources().getColor(R.color.colorHui));
                imgY.setImageResource(R.mipmap.icon_choice_art2);
                imgKj.setImageResource(R.mipmap.icon_union_pay_pre);
                llKj.setBackgroundResource(R.drawable.shape_wallet_selector);
                tvKj.setTextColor(getResources().getColor(R.color.color0EA));
                imgK.setImageResource(R.mipmap.icon_choice_pre);
                tradeType = "银闪付";
            }
        });

        tvXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in the in-app link screen with this title.
                RouterUtils.openLinkActivity(WalletActivity.this, "用户协议", "https://api.wallet.example/docs/userAgreement.html", "");
            }
        });
        tvCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.openLinkActivity(WalletActivity.this, "充值协议", "https://api.wallet.example/docs/rechargeAgreement.html", "");
            }
        });
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no saved records, or none flagged isInMoney for the current user id, a
                // dialog that ignores outside touches and the back key is shown instead of paying.
                users = SaveIdController.getInstance(WalletActivity.this).searchAll();
                if (users.size() == 0) {
                    builder = new XPopup.Builder(WalletActivity.this);
                    builder.dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .asCustom(new InMoneyDialog(WalletActivity.this))
                            .show();
                } else {
                    for (int i = 0; i < users.size(); i++) {
                        if (users.get(i).getIsInMoney()) {
                            muserlist.add(users.get(i).getUserId());
                        }
                    }
                    if (!muserlist.contains(mUser.getId())) {
                        builder = new XPopup.Builder(WalletActivity.this);
                        builder.dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                .asCustom(new InMoneyDialog(WalletActivity.this))
                                .show();
                    } else {
                        // A totalAmount of zero or less, such as a custom 0, blocks payment with a
                        // toast.
                        if (totalAmount <= 0) {
                            ToastUtils.showShort("请充值/输入金额");
                        } else {
                            // Maps the option label to the paytype code sent with the order.
                            if (tradeType.equals("支付宝")) {
                                initPayway(1);
                            } else if (tradeType.equals("微信")) {
                                initPayway(2);
                            } else if (tradeType.equals("银行卡")) {
                                initPayway(3);
                            } else if (tradeType.equals("银闪付")) {
                                initPayway(4);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Each channel has a switch in globalset: 1 proceeds to initPay, 0 shows a maintenance toast,
     * and 2 or any other value does nothing; paytype 4 has no switch and always proceeds.
     */
    private void initPayway(int paytype) {
        if (paytype == 1) {
            if (globalset.getData().getAliway() == 1) {

                initPay(paytype);
            } else if (globalset.getData().getAliway() == 2) {
            } else if (globalset.getData().getAliway() == 0) {
                ToastUtils.showShort("系统维护中");
            }
        } else if (paytype == 2) {
            if (globalset.getData().getWxway() == 1) {

                initPay(paytype);
            } else if (globalset.getData().getWxway() == 2) {
            } else if (globalset.getData().getWxway() == 0) {
                ToastUtils.showShort("系统维护中");
            }
        } else if (paytype == 3) {
            if (globalset.getData().getUnionpayway() == 1) {

                initPay(paytype);
            } else if (globalset.getData().getUnionpayway() == 2) {
            } else if (globalset.getData().getUnionpayway() == 0) {
                ToastUtils.showShort("系统维护中");
            }
        } else if (paytype == 4) {
                initPay(paytype);
        }
    }

    private void initPay(int paytype) {
        // price is tvMunber's text, the amount before the fee, and ordertype is fixed at 1.
        tradeAddApi.token = mUser.getToken();
        tradeAddApi.userid = mUser.getId();
        tradeAddApi.price = tvMunber.getText().toString();
        tradeAddApi.paytype = paytype;
        tradeAddApi.ordertype = 1;
        tradeAddApi.loadData(new OnRequestListener() {

            @Override
            public void onSuccess() {
                // Holds the pay string returned with the created order.
                AliPayBean aliPayBean = tradeAddApi.aliPayBean;
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(WalletActivity.this);
                        // PayTask.pay blocks until the payment flow ends, which is why it runs on
                        // its own thread; its result string travels to mHandler in msg.obj.
                        String result = alipay.pay(aliPayBean.getData().getAliresult(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }

                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                // The loading dialog is closed as soon as the thread starts, before the payment
                // result arrives.
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed order request closes the loading dialog and shows a failure toast
                // without starting payment.
                dismissLoadingDialog();
                ToastUtils.showShort("支付失败");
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
     * Builds one preset bean for the amount; only 100 starts selected, so 100 must stay first in
     * initView to match index 0.
     */
    private DianmindBean setDiamond(int diamond) {
        DianmindBean bean = new DianmindBean();
        bean.setWallet(diamond);
        if (diamond == 100) {
            bean.setSelect(true);
        }
        return bean;
    }
}
