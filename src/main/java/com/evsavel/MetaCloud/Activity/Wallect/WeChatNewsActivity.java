/*
 * Loads the user's bound withdrawal accounts in fillData and shows the account of the WeChat entry
 * in tvPhone. Unbinding asks for confirmation in a dialog and then deletes that same entry by its
 * id. Binding checks the typed account, needs an SMS code obtained through the code button, and
 * sends the account, the code and the user's real name. A 60-second countdown timer and the
 * isCounting flag together keep the code button disabled from a successful send until the
 * countdown ends. A successful bind or unbind shows a toast and closes the screen, while failures
 * change nothing on screen.
 */
package com.evsavel.MetaCloud.Activity.Wallect;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Binds or unbinds the user's withdrawal WeChat account (source 2), the same way AliNewsActivity
 * does for Alipay and on the same layout. The "boolean" extra picks the mode: true unbinds the
 * bound account, false binds a new one with an SMS code sent to the logged-in account.
 */
public class WeChatNewsActivity extends BaseActivity {
    private View fakeStatusBar;
    private TextView title;
    private TextView tvZhanghao;
    private EditText etCode;
    private TextView tvCode;
    private TextView tvLogin;
    private EditText edtAccount;
    private RelativeLayout btFinish;
    private TextView tvName;
    private TextView tvPhone;
    private LinearLayout viewCode;
    private TextView tvTishi;
    /**
     * Set once in initView from the intent; it decides both which views are visible and what the
     * main button does.
     */
    private boolean isBound;
    /**
     * Kept so that unbind can read the loaded list; it is null until fillData runs, and unbind
     * checks its result for null before using it.
     */
    private BindListApi bindListApi;
    /**
     * One request object is reused for every send, so its isLoading state blocks a second send
     * while one is still pending.
     */
    private SmsCodeApi smsCodeApi = new SmsCodeApi();
    /**
     * True from a successful send until the countdown ends; the account watcher reads it so that
     * typing cannot re-enable the code button in the middle of a countdown.
     */
    private boolean isCounting;
    /**
     * Counts down 60 seconds in ticks of 1 second.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tvCode.setEnabled(false);
            // Shows the remaining whole seconds: for example, 42500 ms left shows 42.
            tvCode.setText((l / 1000) + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            isCounting = false;
            tvCode.setText("获取验证码");
            // Re-enabled only if an account has been typed, which is the same rule the account
            // watcher applies.
            tvCode.setEnabled(!edtAccount.getText().toString().trim().isEmpty());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_news;
    }

    @Override
    public void initPresenter() {
        fakeStatusBar = findViewById(R.id.fake_status_bar);
        title = findViewById(R.id.title);
        tvZhanghao = findViewById(R.id.tv_zhanghao);
        etCode = findViewById(R.id.et_alipay_code);
        tvCode = findViewById(R.id.tv_code);
        tvLogin = findViewById(R.id.tv_login);
        edtAccount = findViewById(R.id.edt_apipay_news);
        btFinish = findViewById(R.id.bt_finish);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        viewCode = findViewById(R.id.view_code);
        tvTishi = findViewById(R.id.tv_tishi);
    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        title.setText("微信");
        tvZhanghao.setText("微信账号");
        edtAccount.setHint("请输入微信账号");
        tvTishi.setText("请绑定本人实名认证的微信账号");
        isBound = getIntent().getBooleanExtra("boolean", false);
        // Bound mode shows the bound account and unbinds without a code.
        viewCode.setVisibility(isBound ? View.GONE : View.VISIBLE);
        edtAccount.setVisibility(isBound ? View.GONE : View.VISIBLE);
        tvTishi.setVisibility(isBound ? View.GONE : View.VISIBLE);
        tvPhone.setVisibility(isBound ? View.VISIBLE : View.GONE);
        // In bind mode the button starts disabled and is enabled later by the code watcher; in
        // unbind mode it can be used at once.
        tvLogin.setEnabled(isBound);
        tvLogin.setText(isBound ? "解绑微信" : "绑定微信");
    }

    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown so it does not keep updating the views of a finishing
                // activity.
                timer.cancel();
                finish();
            }
        });
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" during a countdown leaves the button disabled, because
                // isCounting is still true.
                tvCode.setEnabled(!isCounting && !s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a code of exactly 4 characters enables the submit button, and any other
                // length disables it again.
                tvLogin.setEnabled(s.length() == 4);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a tap that utils.isFastDoubleClick reports as too quick, so a rapid
                // repeat does not open a second dialog or start a second request.
                if (utils.isFastDoubleClick()) {
                    return;
                }
                if (isBound) {
                    MessageDialog.build(WeChatNewsActivity.this)
                            .setStyle(DialogSettings.STYLE.STYLE_IOS)
                            .setTheme(DialogSettings.THEME.DARK)
                            .setTitle("提示")
                            .setMessage("确定解绑该提现微信账户？")
                            .setOkButton("解绑", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The delete request runs only after the user confirms in the
                                    // dialog.
                                    unbind();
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
                    bind();
                }
            }
        });
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {
        // The name comes from the cached user, while the account line waits for the bind list.
        tvName.setText(mUser.getRealname());
        bindListApi = new BindListApi();
        bindListApi.token = mUser.getToken();
        bindListApi.userid = mUser.getId();
        bindListApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // Cleared first, so the field stays empty when the list has no WeChat entry.
                tvPhone.setText("");
                // Scans every entry; if several have source 2, the account of the last one is
                // shown.
                for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                    if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 2) { //微信
                        tvPhone.setText(bindListApi.aliPayUserBean.getData().get(i).getAccount());
                    }
                }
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

    private void sendCode() {
        // Drops taps while the previous send is still in flight.
        if (smsCodeApi.isLoading()) {
            return;
        }
        // The code is sent to the logged-in account, not to the account typed in the field.
        smsCodeApi.account = mUser.getAccount();
        smsCodeApi.channel = 3;
        smsCodeApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                String account = mUser.getAccount();
                // Masks characters 4 to 7: an 11-character account abcdefghijk is shown as
                // abc****hijk, and the account must have at least 7 characters for the second
                // substring.
                ToastUtils.showShort("验证码已发送至： " + account.substring(0, 3) + "****" + account.substring(7));
                // The flag and the disabled state are set before the timer starts, so no keystroke
                // in between can re-enable the button.
                isCounting = true;
                tvCode.setEnabled(false);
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
    }

    /**
     * A WeChat ID (a letter, then 5 to 19 letters, digits, "_" or "-") or a mobile number.
     */
    private void bind() {
        String account = edtAccount.getText().toString().trim();
        // Input is rejected only when it fails both checks, so a value that
        // RegexUtils.isMobileSimple accepts passes even if it is not a WeChat ID.
        if (!account.matches("^[a-zA-Z][-_a-zA-Z0-9]{5,19}$") && !RegexUtils.isMobileSimple(account)) {
            ToastUtils.showShort("请输入正确的微信账号");
            return;
        }
        BindAddApi bindAddApi = new BindAddApi();
        bindAddApi.token = mUser.getToken();
        bindAddApi.source = 2;  //2微信
        // The code is read exactly as typed; the 4-character rule lives only in the watcher that
        // enables the button.
        bindAddApi.code = etCode.getText().toString().trim();
        bindAddApi.realname = mUser.getRealname();
        bindAddApi.account = account;
        bindAddApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("绑定成功");
                // Closes on success; on failure the screen stays open and keeps its input.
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

    /**
     * Unbinds the last WeChat entry of the loaded list; nothing is sent before the list has come.
     */
    private void unbind() {
        // Confirming before fillData's response has filled the list does nothing.
        if (bindListApi.aliPayUserBean == null) {
            return;
        }
        BindDeleteApi bindDeleteApi = new BindDeleteApi();
        bindDeleteApi.token = mUser.getToken();
        // Uses the same scan as fillData, so the entry deleted is the one whose account is
        // displayed.
        for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
            if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 2) {
                bindDeleteApi.id = bindListApi.aliPayUserBean.getData().get(i).getId();
            }
        }
        // With no WeChat entry there is nothing to delete, and no request is sent.
        if (bindDeleteApi.id == null) {
            return;
        }
        bindDeleteApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("微信解绑成功");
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

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its callbacks stop once the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
