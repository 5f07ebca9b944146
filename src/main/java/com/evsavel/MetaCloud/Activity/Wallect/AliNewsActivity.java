/*
 * Lets the user bind or unbind an Alipay withdrawal account, with the mode chosen by a boolean
 * intent extra. In bind mode the user types an account and requests an SMS code for their own
 * login account. A 60-second countdown then blocks another request, and the account goes to
 * BindAddApi together with the code. In bound mode the screen shows the account found by
 * BindListApi. After a confirmation dialog, it sends that entry's id through BindDeleteApi. The
 * code button's enabled state is shared by the account watcher, the countdown and the send
 * callback through isCounting.
 */
package com.evsavel.MetaCloud.Activity.Wallect;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.Api.SmsCodeApi;
import com.evsavel.MetaCloud.Api.Wallect.BindAddApi;
import com.evsavel.MetaCloud.Api.Wallect.BindDeleteApi;
import com.evsavel.MetaCloud.Api.Wallect.BindListApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

public class AliNewsActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.et_alipay_code)
    EditText etAlipayCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.edt_apipay_news)
    EditText edtApipayNews;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view_code)
    LinearLayout viewCode;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    /**
     * True means an account is already bound, so the screen unbinds instead of binding; it is read
     * once in initView.
     */
    private boolean isBound;
    /**
     * Kept as a field because initUntieAli later reads the list this request loaded.
     */
    private BindListApi bindListApi;
    private SmsCodeApi smsCodeApi = new SmsCodeApi();
    /**
     * True from a successful code request until the countdown finishes. While it is true, the
     * account watcher never re-enables tvCode.
     */
    private boolean isCounting;
    /**
     * Counts 60 seconds in 1-second ticks. Each tick keeps tvCode disabled and shows whole seconds
     * left by integer division, e.g. 42500 ms shows 42.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // The view fields stay null until ButterKnife has bound them, hence the check.
            if (tvCode != null) {
                tvCode.setEnabled(false);
                tvCode.setText((l / 1000) + "秒后重新获取");
            }
        }

        @Override
        public void onFinish() {
            // Clearing isCounting first lets the account watcher enable tvCode again on the next
            // edit.
            isCounting = false;
            if (tvCode != null) {
                timer.cancel();
                tvCode.setText("获取验证码");
                // Re-checks the current account text. Blank text disables the button, and a simple
                // mobile number or an email enables it. Other text such as "abc" matches neither
                // branch, so the button stays disabled from the ticks.
                if ("".equals(edtApipayNews.getText().toString().trim()) && edtApipayNews.getText().toString().length() < 11) {
                    tvCode.setEnabled(false);
                } else if (RegexUtils.isMobileSimple(edtApipayNews.getText().toString()) || RegexUtils.isEmail(edtApipayNews.getText().toString())) {
                    tvCode.setEnabled(true);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler against this activity's window, so
        // the layout has to be set by this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps ticks from touching the views once the activity is being destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_news;
    }

    @Override
    public void setListener() {

    }

    /**
     * Attaches the two input watchers that drive tvCode and tvLogin as the user types, and the
     * finish button handler.
     */
    @Override
    public void initPresenter() {
        //支付宝账号监听事件
        edtApipayNews.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A blank account disables the code button. A simple mobile match or more than 6
                // characters enables it unless the countdown is running. Any other text leaves the
                // button as it was.
                if ("".equals(edtApipayNews.getText().toString().trim()) && edtApipayNews.getText().toString().length() < 6) {
                    tvCode.setEnabled(false);
                } else if (!isCounting && (RegexUtils.isMobileSimple(edtApipayNews.getText().toString()) || edtApipayNews.getText().toString().length() > 6)) {
                    tvCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //登录验证码监听事件
        etAlipayCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Login is enabled only at exactly 4 characters and disabled at any other length.
                if (etAlipayCode.getText().toString().length() != 4) {
                    tvLogin.setEnabled(false);
                } else if (etAlipayCode.getText().toString().length() == 4) {
                    tvLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the countdown before finishing, as the back key path does, so both exits
                // stop the timer.
                timer.cancel();
                AliNewsActivity.this.finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听重写物理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed by returning true after the timer is cancelled and the
            // screen finished, so default back handling never runs; other keys fall through.
            timer.cancel();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(UserInfoBean.DataDTO mData) {
        // Sizes the fake status bar view to the system status bar height.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // A missing extra yields false, so the screen opens in bind mode.
        isBound = getIntent().getBooleanExtra("boolean", false);
        // Bound mode hides the code entry and account input and shows the existing account. Login
        // is enabled at once because unbinding needs no code. In bind mode, it starts disabled and
        // its state is then left to the code watcher.
        if (isBound) {
            tvTishi.setVisibility(View.GONE);
            viewCode.setVisibility(View.GONE);
            edtApipayNews.setVisibility(View.GONE);
            tvPhone.setVisibility(View.VISIBLE);
            tvLogin.setEnabled(true);
            tvLogin.setText("解绑支付宝");
        } else {
            tvTishi.setVisibility(View.VISIBLE);
            viewCode.setVisibility(View.VISIBLE);
            edtApipayNews.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.GONE);
            // Login starts enabled only if the code field already holds exactly 4 characters, the
            // same rule the code watcher applies.
            tvLogin.setEnabled(etAlipayCode.getText().toString().length() == 4);
            tvLogin.setText("绑定支付宝");
        }
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mData) {
        // Shows the name first, then starts the list request, whose reply arrives later through
        // its listener.
        initalipayUserConfig();
        initBindList();  //绑定列表
    }

    /**
     * 获取到用户真实姓名
     */
    private void initalipayUserConfig() {
        // mUser comes from BaseActivity. The real name is shown here and is also what initAddBind
        // sends.
        tvName.setText(mUser.getRealname());
    }

    /**
     * 绑定列表
     */
    private void initBindList() {
        // A new request object replaces any earlier one, so initUntieAli reads the most recently
        // loaded list.
        bindListApi = new BindListApi();
        bindListApi.token = mUser.getToken();
        bindListApi.userid = mUser.getId();
        bindListApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (bindListApi.aliPayUserBean != null) {
                    // The loop has no break, so if several entries have source 1 the last one is
                    // shown. An empty list clears the account text, and a null result leaves it as
                    // it was.
                    if (bindListApi.aliPayUserBean.getData().size() > 0) {
                        for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                            if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 1) { //支付宝
                                tvPhone.setText(bindListApi.aliPayUserBean.getData().get(i).getAccount());
                            }
                        }
                    } else {
                        tvPhone.setText("");
                    }
                }
            }

            @Override
            public void onBefore() {
            }

            // Failures and network errors are ignored, leaving tvPhone unchanged.
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onNetWorkError() {
            }
        });
    }

    @OnClick({R.id.tv_code, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The code is requested for the logged-in user's own account, not the text typed
                // in edtApipayNews. The channel value 3 is passed as is.
                smsCodeApi.account = mUser.getAccount();
                smsCodeApi.channel = 3;
                // While a request is in flight the tap does nothing, so repeated taps before the
                // countdown starts send only one request.
                if (smsCodeApi.isLoading()) {
                    return;
                }
                smsCodeApi.loadData(new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        // Masks the account by keeping characters 0 to 2 and everything from index
                        // 7, e.g. 13812345678 becomes 138****5678. The account must be at least 7
                        // characters or substring throws.
                        String substring = mUser.getAccount().substring(0, 3) + "****" + mUser.getAccount().substring(7, mUser.getAccount().length());
                        ToastUtils.showShort("验证码已发送至： " + substring);
                        // The countdown starts only after the request succeeds, so a failed or
                        // unanswered send leaves tvCode as it was.
                        isCounting = true;
                        if (tvCode != null) {
                            tvCode.setEnabled(false);
                        }
                        timer.start();
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onNetWorkError() {
                    }
                });
                break;
            case R.id.tv_login:
                // Proceeds only when utils.isFastDoubleClick() returns false; this check comes on
                // top of the binding's own click debouncing.
                if (!utils.isFastDoubleClick()) {
                    if (isBound) { //代表解绑
                        // Unbinding asks for confirmation first, and only the OK button goes on to
                        // initUntieAli.
                        MessageDialog.build(AliNewsActivity.this)
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setTheme(DialogSettings.THEME.DARK)
                                .setTitle("提示")
                                .setMessage("确定解绑该提现支付宝账户？")
                                .setOkButton("解绑", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        initUntieAli();
                                        // Returning false lets the dialog close after the button
                                        // is handled.
                                        return false;
                                    }
                                })
                                .setCancelButton("取消", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        return false;
                                    }
                                })
                                .show();
                    } else {
                        initBindAli();
                    }
                }
                break;
        }
    }

    /**
     * 解绑支付宝接口
     */
    private void initUntieAli() {
        // Relies on the list from initBindList. With a null or empty result nothing is sent and
        // the screen stays open.
        if (bindListApi.aliPayUserBean != null) {
            if (bindListApi.aliPayUserBean.getData().size() > 0) {
                BindDeleteApi bindDeleteApi = new BindDeleteApi();
                bindDeleteApi.token = mUser.getToken();
                // Takes the id of the last entry with source 1. If no entry has source 1, id keeps
                // whatever BindDeleteApi starts with.
                for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                    if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 1) { //支付宝
                        bindDeleteApi.id = bindListApi.aliPayUserBean.getData().get(i).getId();
                    }
                }
                bindDeleteApi.loadData(new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("支付宝解绑成功");
                        // On success the screen closes; failure and network errors are ignored.
                        finish();
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onNetWorkError() {

                    }
                });
            }
        }
    }

    /**
     * 绑定支付宝账号
     */
    private void initBindAli() {
        // Accepts either an email or a simple mobile number; any other text shows a toast and
        // sends nothing.
        if (RegexUtils.isEmail(edtApipayNews.getText().toString()) || RegexUtils.isMobileSimple(edtApipayNews.getText().toString())) {
            // 1 is the same source value the bind list is filtered on when showing and deleting
            // accounts.
            initAddBind(1);
        } else {
            ToastUtils.showShort("请输入正确的支付宝账号");
        }
    }

    private void initAddBind(int source) {
        BindAddApi bindAddApi = new BindAddApi();
        bindAddApi.token = mUser.getToken();
        bindAddApi.source = source;  //1支付宝
        // The code is trimmed, but the account is sent as typed, the same untrimmed text the regex
        // check in initBindAli accepted.
        bindAddApi.code = etAlipayCode.getText().toString().trim();
        bindAddApi.realname = mUser.getRealname();
        bindAddApi.account = edtApipayNews.getText().toString();
        bindAddApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("绑定成功");
                // The countdown is stopped before the screen closes on success.
                timer.cancel();
                finish();
            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onFailure(Throwable e) {
                // Only this failure path tells the user; a network error shows nothing and keeps
                // the screen open.
                ToastUtils.showShort("绑定失败");
            }

            @Override
            public void onNetWorkError() {
            }
        });
    }

}
