/*
 * Settings screen that shows the account with its middle characters masked and a toggle persisted
 * in SPUtils. Its rows open profile, real-name verification, password, policy pages, account
 * cancellation and logout. All rows go through one onClick switch; most of the cases first drop
 * fast repeat clicks. Real-name verification is refused when the user already has a real name;
 * otherwise it needs storage and camera permission from checkPublishPermission. Logout asks for
 * confirmation and calls exitloginApi with the user's token. On success it removes the saved
 * token, routes to login and closes the screens back to MainActivity.
 */
package com.evsavel.MetaCloud.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.evsavel.MetaCloud.Api.ExitloginApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_personal_attestation)
    RelativeLayout tvPersonalAttestation;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    ImageView btFinish;
    @BindView(R.id.tv_personal_information)
    RelativeLayout tvPersonalInformation;
    @BindView(R.id.tv_password_set)
    RelativeLayout tvPasswordSet;
    @BindView(R.id.tv_privacy_policy)
    RelativeLayout tvPrivacyPolicy;
    @BindView(R.id.tv_user_agreement)
    RelativeLayout tvUserAgreement;
    @BindView(R.id.tv_account_cancellation)
    RelativeLayout tvAccountCancellation;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.switche_gexing)
    SwitchButton switcheGexing;
    /**
     * Request object reused for every logout attempt; its token is set just before each call.
     */
    private ExitloginApi exitloginApi = new ExitloginApi();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO mUser) {
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // Toggle state under key ISGEXING, defaulting to on when nothing was saved; setListener
        // writes it back on each change.
        boolean isgexing = SPUtils.getInstance().getBoolean("ISGEXING", true);
        switcheGexing.setChecked(isgexing);
        // Keeps the first three characters and everything from index 7 on, hiding indexes 3 to 6:
        // 12345678901 becomes 123****8901. The account must have at least 7 characters, or
        // substring throws.
        String account = mUser.getAccount().substring(0, 3) + "****" + mUser.getAccount().substring(7, mUser.getAccount().length());
        tvPhone.setText(account);
    }

    @Override
    public void fillData(UserInfoBean.DataDTO mUser) {

    }

    /**
     * One handler for all eight rows; each id listed here needs a matching case below. The binding
     * class calls this method through its debouncing listeners.
     */
    @OnClick({R.id.bt_finish, R.id.tv_log_out, R.id.tv_account_cancellation, R.id.tv_password_set, R.id.tv_personal_attestation, R.id.tv_privacy_policy, R.id.tv_user_agreement, R.id.tv_personal_information})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_finish:
                finish();
                break;
//            个人资料
            case R.id.tv_personal_information:
                if (utils.isFastDoubleClick())
                    return;
                RouterUtils.openPersonalInformationActivity(this);
                break;
//            实名认证
            case R.id.tv_personal_attestation:
                if (utils.isFastDoubleClick())
                    return;
                // A non-empty real name means verification is done, so only a toast appears and
                // nothing opens.
                if (mUser.getRealname() != null && !mUser.getRealname().isEmpty()) {
                    ToastUtils.showShort("已完成实名认证");
                    return;
                }
                // The face recognition screen opens only when both permissions are already
                // granted; otherwise the permission request is shown and this click ends.
                if (checkPublishPermission()) {
                    RouterUtils.openFaceRecognitionActivity(this);
                }
                break;
//            密码设置
            case R.id.tv_password_set:
                if (utils.isFastDoubleClick())
                    return;
                RouterUtils.openForgotPasswordActivity(this);
                break;
//            用户隐私
            case R.id.tv_privacy_policy:
                if (utils.isFastDoubleClick())
                    return;
                RouterUtils.openLinkActivity(this, "隐私政策", "https://api.app.example/legal/privacyAgreement.html", "");
                break;
//            用户协议
            case R.id.tv_user_agreement:
                if (utils.isFastDoubleClick())
                    return;
                RouterUtils.openLinkActivity(this, "用户协议", "https://api.app.example/legal/userAgreement.html", "");
                break;
//            注销账号
            case R.id.tv_account_cancellation:
                if (utils.isFastDoubleClick())
                    return;
                RouterUtils.openLogOutActivity(this);
                break;
//            退出登录
            case R.id.tv_log_out:
                MessageDialog.build(SetActivity.this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)//设置对话框风格/主题
                        .setTheme(DialogSettings.THEME.DARK)
                        .setTitle("提示")
                        .setMessage("是否退出登录")
                        .setOkButton("是", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Sends the current user's token with the logout request.
                                exitloginApi.token = mUser.getToken();
                                exitloginApi.loadData(new OnRequestListener() {
                                    @Override
                                    public void onBefore() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Drops the stored token and opens login. It then finishes
                                        // the activities back to MainActivity, and the true
                                        // argument finishes MainActivity as well, so back does not
                                        // return to signed-in screens.
                                        SPUtils.getInstance().remove("token");
                                        RouterUtils.openLoginActivity(SetActivity.this);
                                        ActivityUtils.finishToActivity(MainActivity.class, true);

                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                        // On failure the user stays signed in and only a toast is
                                        // shown; a network error does nothing.
                                        ToastUtils.showShort("退出登录失败");
                                    }

                                    @Override
                                    public void onNetWorkError() {

                                    }
                                });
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

                break;
        }
    }

    /**
     * 动态权限申请
     */
    private boolean checkPublishPermission() {
        // Runtime checks run only from KITKAT_WATCH (SDK 20) on. Below that the method always
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Collects only the permissions not yet granted, so the request asks for just those.
            List<String> PermissionString = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionString.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionString.add(Manifest.permission.CAMERA);
            }
            if (PermissionString.size() != 0) {
                // Request code 100; onRequestPermissionsResult only passes the result to super, so
                // the user has to tap the row again after granting.
                ActivityCompat.requestPermissions(this, PermissionString.toArray(new String[0]), 100);
                return false;
//                如果没有允许相关权限的话，直接返回false
            }

        }

        return true;
//有相关权限的话就返回true
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setListener() {
        switcheGexing.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Writes the same ISGEXING key that initView reads.
                if (isChecked) {
                    SPUtils.getInstance().put("ISGEXING", true);
                } else {
                    SPUtils.getInstance().put("ISGEXING", false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick wiring through SetActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }


}
