/*
 * Resets an account password with an SMS code. Tapping tvCode sends the shown account through
 * SmsCodeApi with channel 2; on success the button is disabled and a 60-second countdown starts.
 * Tapping tvLogin requires a non-empty code and password, hashes the trimmed password with
 * utils.MD5, and sends account, code, hash and mUser's token through editpasswordbycodeApi,
 * closing the screen on success. tvLogin is enabled only while the password field holds at least
 * six characters. The timer is cancelled in onDestroy so its callbacks stop with the screen.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Api.SmsCodeApi;
import com.evsavel.MetaCloud.Api.editpasswordbycodeApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

public class ForgotPasswordActivity extends BaseActivity {
    /**
     * True while the password is masked; each tap on btLookPwd flips it together with the icon and
     * the transformation method.
     */
    private boolean isLook = true;
    /**
     * One instance per screen, reused for every tap: its public fields are overwritten before each
     * loadData.
     */
    private SmsCodeApi smsCodeApi = new SmsCodeApi();
    private editpasswordbycodeApi editpasdApi = new editpasswordbycodeApi();

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_login_phone)
    TextView etLoginPhone;

    @BindView(R.id.et_logn_code)
    EditText etLognCode;

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.bt_look_pwd)
    ImageView btLookPwd;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        title.setText("修改密码");
        // With no user the account field stays as the layout leaves it, and an empty account is
        // still sent when a code is requested.
        if (mUser != null) {
            etLoginPhone.setText(mUser.getAccount());
        }
        tvCode.setEnabled(true);
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUser) {

    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are assigned before the isLoading check. A tap while a request is in
                // flight only overwrites them and returns, without starting a second request.
                smsCodeApi.account = etLoginPhone.getText().toString();
                smsCodeApi.channel = 2;
                if (smsCodeApi.isLoading()) {
                    return;
                }
                smsCodeApi.loadData(new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        String code = smsCodeApi.code;
                        try {
                            if (tvCode != null) {
                                // Disabling here and again on every tick keeps the button inactive
                                // for the whole countdown.
                                tvCode.setEnabled(false);
                            }
                            timer.start();
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Any failure only shows a short toast. The button stays enabled and no
                        // countdown starts, so the user can tap again.
                        ToastUtils.showShort("拼命加载中...");
                    }

                    @Override
                    public void onNetWorkError() {

                    }
                });

            }
        });


        btLookPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Masked to visible: HideReturnsTransformationMethod shows the plain characters;
                // the else branch restores bullet masking.
                if (isLook) {
                    isLook = false;
                    btLookPwd.setImageResource(R.mipmap.icon_pwd_pre);
                            etPassword.setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                } else {
                    isLook = true;
                    btLookPwd.setImageResource(R.mipmap.icon_pwd);
                    etPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }

            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks trim, so whitespace-only input counts as empty and shows a toast
                // instead of sending a request.
                if (etLognCode.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (etPassword.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // Falls back to an empty token when no user is available, so the request can still
                // be sent.
                editpasdApi.token = mUser == null ? "" : mUser.getToken();
                editpasdApi.account = etLoginPhone.getText().toString();
                editpasdApi.code = etLognCode.getText().toString().trim();
                // The hash covers the trimmed text: typing " abc123 " sends MD5 of "abc123".
                String s = utils.MD5(etPassword.getText().toString().trim());
                editpasdApi.password = s;
                editpasdApi.loadData(new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("修改密码成功");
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
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts untrimmed characters: five characters disable tvLogin and six enable it.
                // Six spaces would therefore enable it, yet the trimmed empty check above stops
                // the request.
                if(etPassword.getText().toString().length()<6){
                    tvLogin.setEnabled(false);
                }else if(etPassword.getText().toString().length()>=6){
                    tvLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops pending onTick and onFinish calls from touching views after the
        // activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Runs 60000 ms with a tick every 1000 ms. onTick shows whole seconds left by integer
     * division, so 59400 ms remaining displays 59.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            if (tvCode != null) {
                tvCode.setEnabled(false);
                tvCode.setText(l / 1000 + "秒后重新获取");
            }
        }

        @Override
        public void onFinish() {
            timer.cancel();
            if (tvCode != null) {
                tvCode.setText("获取验证码");
                // After the countdown the button is re-enabled only for an account of exactly 11
                // characters. Empty text disables it, and any other length leaves it disabled from
                // the last tick; for example, 10 characters stays disabled.
                if ("".equals(etLoginPhone.getText().toString().trim()) && etLoginPhone.getText().toString().length() < 11) {
                    tvCode.setEnabled(false);
                } else if (etLoginPhone.getText().toString().length() == 11) {
                    tvCode.setEnabled(true);
                }
            }
        }
    };
}
