/*
 * A phone-number login screen that plays a background video and signs the user in with either an
 * SMS code or a password. Views and click handling are wired by ButterKnife in onCreate; initView
 * restores the last chosen mode from the SharedPreferences key "isPassword", and setListener's
 * text watchers turn the code and login buttons on or off as the user types. onClick routes every
 * tappable view: requesting a code calls SmsCodeApi and, on success, starts the shared 60-second
 * timer, while logging in needs the consent toggle and then calls passwordLogin or codeLogin. The
 * timer is started by the SMS callback and cancelled by onDestroy and the back-key exit path.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Api.CodeLoginApi;
import com.evsavel.MetaCloud.Api.PassWordLoginApi;
import com.evsavel.MetaCloud.Api.SmsCodeApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evsavel.MetaCloud.widget.JZMediaSystemAssertFolder;
import com.evsavel.MetaCloud.widget.JzvdStdAssert;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtalia.mall.api.OnRequestListener;

@SuppressWarnings("ALL")
public class LoginActivity extends BaseActivity {


    /**
     * Public so LoginActivity_ViewBinding can assign it; initView removes its click listener and
     * disables it.
     */
    @BindView(R.id.view)
    public RelativeLayout view;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;

    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.et_logn_phone)
    EditText etLognPhone;
    @BindView(R.id.view_phone)
    LinearLayout viewPhone;
    @BindView(R.id.et_logn_code)
    EditText etLognCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.view_smcode)
    LinearLayout viewSmcode;
    @BindView(R.id.et_logn_password)
    EditText etLognPassword;

    @BindView(R.id.view_password)
    LinearLayout viewPassword;
    @BindView(R.id.bt_cutover_login)
    TextView btCutoverLogin;

    @BindView(R.id.img_consent)
    ImageView imgConsent;
    @BindView(R.id.tv_md)
    TextView tvMd;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Background video player, started in initView and started again on every onResume.
     */
    @BindView(R.id.videoview)
    public JzvdStdAssert videoview;

    @BindView(R.id.bt_look_pwd)
    ImageView btLookPwd;
    @BindView(R.id.bt_forgot_password)
    TextView btForgotPassword;

    /**
     * Nothing in this class sets this to true, so the !isForget checks in the code watcher always
     * pass.
     */
    private boolean isForget = false;

    /**
     * Receives smsCodeApi.code after a successful SMS request.
     */
    private String code;


    /**
     * True while the password panel is shown; each mode switch writes it to SharedPreferences as
     * "isPassword" and initView reads it back.
     */
    private boolean isPassword = false;
    /**
     * Agreement toggle state; tv_login refuses to log in while this is false.
     */
    private boolean consent = false;
    /**
     * True while the password is masked, so the first tap on bt_look_pwd reveals it.
     */
    private boolean isLook = true;


    /**
     * One request object of each kind per activity; its public fields are filled in just before
     * each loadData call.
     */
    private SmsCodeApi smsCodeApi = new SmsCodeApi();
    private CodeLoginApi codeLoginApi = new CodeLoginApi();
    private PassWordLoginApi passWordLoginApi = new PassWordLoginApi();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // LoginActivity_ViewBinding; until this runs, those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Guards against the field not being bound, or already cleared by unbind.
        if (videoview != null) {
            videoview.startVideo();//开始播放视频
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish do not run against a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(UserInfoBean.DataDTO mData) {
        setAndroidNativeLightStatusBar(false);
        view.setOnClickListener(null);
        view.setEnabled(false);

        // Static Jzvd setting, so it applies to every Jzvd player, not only this one.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        // Uses an empty title and hands JZMediaSystemAssertFolder to the player as its media
        // class.
        videoview.setUp("login_bg_video1.mp4", "", Jzvd.SCREEN_NORMAL, JZMediaSystemAssertFolder.class);
        videoview.startVideo();

        // Both branches set isPassword from the same key, so it always matches the panel shown.
        // Only the password branch sets the forgot-password link's visibility; the SMS branch
        // leaves it as the layout set it.
        if (SPUtils.getInstance().getBoolean("isPassword")) {
            viewPassword.setVisibility(View.VISIBLE);
            viewSmcode.setVisibility(View.GONE);
            btCutoverLogin.setText("验证码登陆");
            btForgotPassword.setVisibility(View.VISIBLE);
            isPassword = SPUtils.getInstance().getBoolean("isPassword");
        } else {
            viewPassword.setVisibility(View.GONE);
            viewSmcode.setVisibility(View.VISIBLE);
            btCutoverLogin.setText("密码登陆");
            isPassword = SPUtils.getInstance().getBoolean("isPassword");
        }

    }

    @Override
    public void fillData(UserInfoBean.DataDTO mData) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setListener() {
        // The code button is enabled only at exactly 11 characters and disabled only when the
        // field is blank. Other lengths leave it as it was: typing 11 digits enables it, and
        // deleting one down to 10 keeps it enabled. During a countdown, reaching 11 enables it
        // again until the next onTick, at most one second later, disables it.
        etLognPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ("".equals(etLognPhone.getText().toString().trim())
                        && etLognPhone.getText().toString().length() < 11) {
                    tvCode.setEnabled(false);
                } else if (etLognPhone.getText().toString().length() == 11) {
                    tvCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Login is enabled when the trimmed text is non-empty and the raw length is at least 6.
        // For example, "12345" disables it, "123456" enables it, and six spaces trim to empty and
        // disable it. This watcher and the code watcher both set tvLogin, so the last field edited
        // decides its state.
        etLognPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!"".equals(etLognPassword.getText().toString().trim())
                        && etLognPassword.getText().toString().length() >= 6) {
                    if (etLognPassword.getText().toString().length() >= 6) {
                        tvLogin.setEnabled(true);
                    }
                } else {
                    tvLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A non-blank code of exactly 4 characters enables login. A longer code such as "12345"
        // leaves the current state unchanged, and a blank or shorter code disables login.
        etLognCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!"".equals(etLognCode.getText().toString().trim())
                        && etLognCode.getText().toString().length() >= 4) {
                    if (etLognCode.getText().toString().length() == 4 && !isForget) {
                        tvLogin.setEnabled(true);
                    }
                } else if (!isForget) {
                    tvLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.bt_forgot_password, R.id.bt_finish, R.id.tv_code, R.id.tv_login, R.id.tv_ys, R.id.tv_md, R.id.img_consent, R.id.bt_cutover_login, R.id.bt_look_pwd})
    public void onClick(View view) {
        // Each case matches a view ID listed in @OnClick; the binder routes clicks from those nine
        // views here.
        switch (view.getId()) {
            case R.id.bt_look_pwd:
                if (isLook) {
                    isLook = false;
                    btLookPwd.setImageResource(R.mipmap.icon_pwd_pre);
                    etLognPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isLook = true;
                    btLookPwd.setImageResource(R.mipmap.icon_pwd);
                    etLognPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.bt_cutover_login:
                // The mode is chosen from the SMS panel's visibility rather than from isPassword;
                // the new mode is saved at once, so the next launch opens in it.
                if (viewSmcode.getVisibility() == View.VISIBLE) {
                    viewPassword.setVisibility(View.VISIBLE);
                    viewSmcode.setVisibility(View.GONE);
                    btCutoverLogin.setText("验证码登陆");
                    isPassword = true;
                    btForgotPassword.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put("isPassword", isPassword);
                } else {
                    viewPassword.setVisibility(View.GONE);
                    viewSmcode.setVisibility(View.VISIBLE);
                    btCutoverLogin.setText("密码登陆");
                    isPassword = false;
                    SPUtils.getInstance().put("isPassword", isPassword);
                    btForgotPassword.setVisibility(View.GONE);
                }
                break;
            case R.id.img_consent:
                if (consent) {
                    imgConsent.setImageResource(R.mipmap.icon_recharge_choice);
                    consent = false;
                } else {
                    imgConsent.setImageResource(R.mipmap.icon_recharge_choice_pre);
                    consent = true;
                }
                break;
            case R.id.tv_md:
                // isFastDoubleClick stops a quick second tap from opening the page twice.
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openLinkActivity((AppCompatActivity) mContext, "用户协议", "https://api.appvendor.example/docs/userAgreement.html", "");
                }
                break;
            case R.id.tv_ys:
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openLinkActivity((AppCompatActivity) mContext, "隐私政策", "https://api.appvendor.example/docs/privacyAgreement.html", "");
                }
                break;
            case R.id.tv_login:
                // Consent is checked first, then the phone number, then the password or code.
                // Trimming makes whitespace-only input count as empty. Unlike tv_code, this path
                // does not check the phone number's format.
                if (consent) {
                    if (isPassword) {
                        if (etLognPhone.getText().toString().trim().isEmpty()) {
                            ToastUtils.showShort("请输入手机号");
                            return;
                        } else if (etLognPassword.getText().toString().trim().isEmpty()) {
                            ToastUtils.showShort("请输入登陆密码");
                            return;
                        } else {
                            passwordLogin();
                        }
                    } else {
                        if (etLognPhone.getText().toString().trim().isEmpty()) {
                            ToastUtils.showShort("请输入手机号");
                            return;
                        } else if (etLognCode.getText().toString().trim().isEmpty()) {
                            ToastUtils.showShort("请输入验证码");
                            return;
                        } else {
                            codeLogin();
                        }
                    }
                } else {
                    ToastUtils.showShort("请勾选相关协议");
                }

                break;
            case R.id.bt_finish:
                finish();
                break;
            case R.id.tv_code:
                // Length is checked before the regex, so both a 10-digit entry and an 11-digit
                // entry that fails RegexUtils.isMobileExact show the same message.
                if (etLognPhone.getText().toString().length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else if (!RegexUtils.isMobileExact(etLognPhone.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else {
                    // The account and channel are written before the isLoading check, so a tap
                    // during a pending request overwrites these fields but sends nothing new.
                    smsCodeApi.account = this.etLognPhone.getText().toString();
                    smsCodeApi.channel = 1;
                    if (smsCodeApi.isLoading()) {
                        return;
                    }
                    smsCodeApi.loadData(new OnRequestListener() {
                        @Override
                        public void onBefore() {

                        }

                        @Override
                        public void onSuccess() {
                            // Disabling the button before starting the timer stops a second
                            // request before the first onTick runs.
                            code = smsCodeApi.code;
                            tvCode.setEnabled(false);
                            timer.start();
                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }

                        @Override
                        public void onNetWorkError() {

                        }
                    });
                }
                break;
            case R.id.bt_forgot_password:
                if (!utils.isFastDoubleClick()) {
                    RouterUtils.openForgotPasswordActivity(this);
                }
                break;
        }
    }


    /**
     * Counts 60,000 ms in 1,000 ms ticks; integer division shows whole seconds, so 45,500 ms
     * remaining shows 45. This field is initialized before binding, which is why the callbacks
     * null-check tvCode.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                tvCode.setEnabled(false);
                tvCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }
        }

        // Restores the label and re-applies the phone watcher's rule: exactly 11 characters
        // enables the button, a blank field disables it, and 1–10 characters keep it disabled from
        // the last onTick.
        public void onFinish() {
            timer.cancel();
            if (tvCode != null) {
                tvCode.setText("获取验证码");
                if ("".equals(etLognPhone.getText().toString().trim())
                        && etLognPhone.getText().toString().length() < 11) {
                    tvCode.setEnabled(false);
                } else if (etLognPhone.getText().toString().length() == 11) {
                    tvCode.setEnabled(true);
                }
            }
        }
    };


    /**
     * Time of the last back press; it starts at 0, so the first press always shows the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2,000 ms exits, for example presses at t and t+1,500.
            // Later presses only reset the window. Returning true consumes the key, so the default
            // back action never runs.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                timer.cancel();
                if (ActivityUtils.isActivityExistsInStack(LoginAgainDialogActivity.class)) {
                    ActivityUtils.finishActivity(LoginAgainDialogActivity.class);
                }
                // After the timer is cancelled and any LoginAgainDialogActivity is finished, every
                // activity is finished and the process is ended with System.exit(0).
                ActivityUtils.finishAllActivities();
                System.exit(0); // 退出程序
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the trimmed password as its utils.MD5 hash, never the plain text. On success, a true
     * "first_logn" flag together with haspassword == 0 opens the set-password screen; otherwise
     * the main screen opens. Both paths finish this activity. The failure callbacks are empty, so
     * the screen stays as it is.
     */
    private void passwordLogin() {
        String data = etLognPassword.getText().toString().trim();
        String md5 = utils.MD5(data);
        passWordLoginApi.account = etLognPhone.getText().toString().trim();
        passWordLoginApi.password = md5;
        passWordLoginApi.context = LoginActivity.this;
        passWordLoginApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {

                boolean isLogin = SPUtils.getInstance().getBoolean("first_logn");
                if (isLogin && passWordLoginApi.user.getData().getHaspassword() == 0) {
                    RouterUtils.openSetPassWordActivity(LoginActivity.this);
                    finish();
                } else {
                    RouterUtils.openMianActivity(LoginActivity.this);
                    finish();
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

    /**
     * Like passwordLogin, but sends the trimmed code. It first checks mUser, which is not declared
     * in this class: when it is null, the login screen is opened again and this one is finished.
     * Otherwise it uses the same "first_logn" / haspassword rule to choose the set-password or
     * main screen.
     */
    private void codeLogin() {
        codeLoginApi.account = etLognPhone.getText().toString().trim();
        codeLoginApi.code = etLognCode.getText().toString().trim();
        codeLoginApi.context = LoginActivity.this;
        codeLoginApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                boolean isLogin = SPUtils.getInstance().getBoolean("first_logn");

                if (mUser == null) {
                    RouterUtils.openLoginActivity(LoginActivity.this);
                    finish();
                } else {
                    if (isLogin && codeLoginApi.user.getData().getHaspassword() == 0) {

                        RouterUtils.openSetPassWordActivity(LoginActivity.this);
                        finish();
                    } else {
                        RouterUtils.openMianActivity(LoginActivity.this);
                        finish();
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

}
