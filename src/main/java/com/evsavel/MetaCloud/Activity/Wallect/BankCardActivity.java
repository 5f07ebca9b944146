/*
 * Lets the user bind a bank card as a withdrawal account, or unbind the one on record, depending
 * on a boolean intent extra. In bind mode the user types an account number, and its bank name is
 * looked up once it reaches six characters. The user then requests an SMS code and submits. In
 * bound mode the inputs are hidden and the stored account is shown instead. fillData loads the
 * user's bound entries into bindListApi, and the unbind path later reads that same object to find
 * the record to delete. One 60-second CountDownTimer throttles code requests and is cancelled on
 * back and on destroy.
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
import com.evsavel.MetaCloud.utils.BankInfo;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

/**
 * 银行卡
 */
public class BankCardActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_type_xinxi)
    TextView tvTypeXinxi;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.edt_apipay_news)
    EditText edtApipayNews;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_alipay_code)
    EditText etAlipayCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.view_code)
    LinearLayout viewCode;
    @BindView(R.id.tv_kaihuhang)
    TextView tvKaihuhang;
    @BindView(R.id.edt_kaihu_news)
    TextView edtKaihuNews;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    /**
     * 是否绑定
     */
    private boolean isBound;
    /**
     * Created by initBindList and read again by initUntie, which only proceeds once its
     * aliPayUserBean is non-null.
     */
    private BindListApi bindListApi;

    @Override
    public void initPresenter() {
        etAlipayCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bind button is enabled only at exactly 4 characters and disabled at any
                // other length.
                if (etAlipayCode.getText().toString().length() != 4) {
                    tvBind.setEnabled(false);
                } else if (etAlipayCode.getText().toString().length() == 4)
                    tvBind.setEnabled(true);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtApipayNews.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Below six characters the bank label is cleared, so deleting from 6 digits down
                // to 5 removes a name found earlier. From six upward, every keystroke repeats the
                // lookup on the full text, starting at index 0. The label text is what gets sent
                // as the bank on bind.
                if (edtApipayNews.getText().toString().length() >= 6) {
                    String addressName = BankInfo.getNameOfBank(edtApipayNews.getText().toString().toCharArray(),0);
                    edtKaihuNews.setText(addressName);
                } else {
                    edtKaihuNews.setText(null);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancelling the timer before finishing stops further ticks from rewriting tvCode.
        // Returning true consumes the back key so the default handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timer.cancel();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // A missing extra reads as false, so the screen opens in bind mode unless the caller
        // passes true under the key "boolean".
        isBound = getIntent().getBooleanExtra("boolean", false);
        tvCode.setEnabled(true);
        // In bound mode, no SMS code is entered, so the button is enabled at once. In bind mode,
        // it starts disabled and its state is then left to the code watcher.
        if (isBound) {
            tvTishi.setVisibility(View.GONE);
            viewCode.setVisibility(View.GONE);
            edtApipayNews.setVisibility(View.GONE);
            tvPhone.setVisibility(View.VISIBLE);
            tvBind.setEnabled(true);
            tvBind.setText("解绑银行卡");
        } else {
            tvTishi.setVisibility(View.VISIBLE);
            viewCode.setVisibility(View.VISIBLE);
            edtApipayNews.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.GONE);
            tvBind.setEnabled(etAlipayCode.getText().toString().length() == 4);
            tvBind.setText("绑定银行卡");
        }
        tvName.setText(mUser.getRealname());
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUser) {

        // initBindList must run before any unbind tap, since it creates the bindListApi object
        // that initUntie reads.
        initalipayUserConfig();
        initBindList();
    }

    private String encryptByPublicKey;

    private void initalipayUserConfig() {
    }

    private SmsCodeApi smsCodeApi = new SmsCodeApi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up through the window's decor view, so the layout must already be set
        // when binding runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not keep running after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Counts down 60 seconds in 1-second steps. Each tick shows whole seconds left by integer
     * division, so 45500 ms remaining reads 45. onFinish restores the label and re-enables the
     * code button.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the update once tvCode has been cleared, as the generated unbind sets it to
            // null.
            if (tvCode != null) {
                tvCode.setEnabled(false);
                tvCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }
        }

        @Override
        public void onFinish() {
            if (tvCode != null) {
                timer.cancel();
                tvCode.setText("获取验证码");
                tvCode.setEnabled(true);
            }
        }


    };

    @OnClick({R.id.tv_code, R.id.tv_bind, R.id.edt_apipay_news})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                try {
                    // The code is requested for the logged-in account on channel 3. While a
                    // request is still loading the tap is dropped, so repeated taps before the
                    // reply send nothing more.
                    smsCodeApi.account = mUser.getAccount();
                    smsCodeApi.channel = 3;
                    if (smsCodeApi.isLoading())
                        return;
                    smsCodeApi.loadData(new OnRequestListener() {
                        @Override
                        public void onSuccess() {
                            // The button stays disabled for the whole countdown and is re-enabled
                            // only by onFinish. If the request fails, the button is left enabled
                            // for another try.
                            tvCode.setEnabled(false);
                            timer.start();
                        }

                        @Override
                        public void onBefore() {

                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                        }

                        @Override
                        public void onNetWorkError() {

                        }
                    });
                } catch (Exception ignored) {
                }
                break;

            case R.id.tv_bind:
                // Rapid repeat taps are filtered before either path runs. Bound mode asks for
                // confirmation, and only its OK button starts the delete request. Bind mode
                // submits directly.
                if (!utils.isFastDoubleClick()) {
                    if (isBound) {
                        MessageDialog.build(this)
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setTheme(DialogSettings.THEME.DARK)
                                .setTitle("提示")
                                .setMessage("确定解绑该提现银行卡？")
                                .setOkButton("解绑", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        initUntie();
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
                        initBind();
                    }
                }

                break;
        }
    }

    private void initBind() {
        // An empty account number stops here with a prompt. The four-character code length is
        // already enforced through the button's enabled state.
        if (edtApipayNews.getText().toString().isEmpty()) {
            ToastUtils.showShort("请绑定绑定银行卡");
            return;
        }
        // Source 3 is the same value the bound-list loader and unbind match on, so the new record
        // is the one this screen later shows and deletes.
        initAddBind(3);

    }

    private void initAddBind(int i) {
        BindAddApi bindAddApi = new BindAddApi();
        bindAddApi.token = mUser.getToken();
        bindAddApi.source = i;
        // The code is trimmed, but the account number is sent exactly as typed.
        bindAddApi.code = etAlipayCode.getText().toString().trim();
        bindAddApi.realname = mUser.getRealname();
        bindAddApi.account = edtApipayNews.getText().toString();
        bindAddApi.bank = edtKaihuNews.getText().toString();
        // Only success gives feedback: a toast, then the screen closes. The failure and network
        // callbacks leave the form as it is.
        bindAddApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("绑定成功");
                finish();
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });

    }

    private void initUntie() {
        // With no loaded bean or an empty list, no delete request is made.
        if (bindListApi.aliPayUserBean != null) {
            if (bindListApi.aliPayUserBean.getData().size() > 0) {
                BindDeleteApi bindDeleteApi = new BindDeleteApi();
                bindDeleteApi.token = mUser.getToken();
                // The whole list is scanned and each source-3 entry overwrites id, so with several
                // such entries the last one is deleted. If none has source 3, id is not assigned
                // here before the request is sent.
                for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                    if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 3) {
                        bindDeleteApi.id = bindListApi.aliPayUserBean.getData().get(i).getId();
                    }
                }
                bindDeleteApi.loadData(new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("银行卡解绑成功");
                        finish();
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onNetWorkError() {

                    }
                });
            }
        }
    }

    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    /**
     * Copies the account and bank of the source-3 entry into the read-only views, and as in
     * initUntie the last matching entry wins. An empty list clears the account view but leaves the
     * bank label as it was.
     */
    private void initBindList() {
        bindListApi = new BindListApi();
        bindListApi.token = mUser.getToken();
        bindListApi.userid = mUser.getId();
        bindListApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                if (bindListApi.aliPayUserBean != null) {
                    if (bindListApi.aliPayUserBean.getData().size() > 0) {
                        for (int i = 0; i < bindListApi.aliPayUserBean.getData().size(); i++) {
                            if (bindListApi.aliPayUserBean.getData().get(i).getSource() == 3) {
                                tvPhone.setText(bindListApi.aliPayUserBean.getData().get(i).getAccount());
                                edtKaihuNews.setText(bindListApi.aliPayUserBean.getData().get(i).getBank());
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

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

}
