/*
 * Account cancellation screen. Tapping img_consent flips the consent flag and its icon, and tv_md
 * opens the cancellation agreement in RouterUtils' link screen. bt_log_out goes ahead only with
 * consent and shows a confirm dialog. After OK a wait dialog appears and, 3000 ms later, LogoffApi
 * is called with the user's token. Success removes the stored token, opens login and finishes the
 * activities ActivityUtils tracks, while failure or a network error closes the wait dialog.
 * bt_finish simply closes the screen.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.kongzue.dialog.v3.WaitDialog;
import com.evsavel.MetaCloud.Api.LogoffApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

public class LogoutReminderActivity extends BaseActivity {

    /**
     * Starts unchecked, so the consent image must be tapped before bt_log_out does anything; it
     * flips together with the image resource.
     */
    private boolean consent = false;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_consent)
    ImageView imgConsent;
    @BindView(R.id.tv_md)
    TextView tvMd;
    @BindView(R.id.bt_log_out)
    TextView btLogOut;
    /**
     * One instance is reused; its token is set from mUser right before each request.
     */
    private LogoffApi logoffApi = new LogoffApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout_reminder;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        setAndroidNativeLightStatusBar(false);
        // Sizes the placeholder view to the status bar height so the layout starts below the bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {

    }

    @OnClick({R.id.img_consent, R.id.tv_md, R.id.bt_log_out})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_consent:
                // 切换勾选状态
                if (consent) {
                    // 当前状态为已勾选，切换为未勾选状态
                    imgConsent.setImageResource(R.mipmap.icon_recharge_choice);
                    consent = false;
                } else {
                    // 当前状态为未勾选，切换为已勾选状态
                    imgConsent.setImageResource(R.mipmap.icon_recharge_choice_pre);
                    consent = true;
                }
                break;
            case R.id.tv_md:
                // Quick repeat taps are dropped here and on bt_log_out, but not on the consent
                // toggle.
                if (utils.isFastDoubleClick()) return;
                RouterUtils.openLinkActivity(this, "注销协议", "https://api.example/legal/cancelNotice.html", "");
                break;
            case R.id.bt_log_out:
                if (utils.isFastDoubleClick()) return;
                // Without consent only a toast shows; no dialog opens and no request is sent.
                if (!consent) {
                    ToastUtils.showShort("请阅读并同意《用户注销协议》");
                    return;
                }
                Dialog();
                break;
        }
    }

    private void Dialog() {
        MessageDialog.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setTheme(DialogSettings.THEME.DARK)
                .setTitle("提示")
                .setMessage("是否注销账号")
                .setOkButton("确定", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        WaitDialog.show(LogoutReminderActivity.this, "注销中。。。");
                        // The Handler is created on the click's thread, the main thread, and the
                        // request goes out 3000 ms after OK while the wait dialog is already
                        // visible.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //execute the task
                                logoffApi.token = mUser.getToken();
                                // The token is read when the delayed task runs, not when OK was
                                // tapped.
                                logoffApi.loadData(new OnRequestListener() {
                                    @Override
                                    public void onSuccess() {
                                        //清除用户信息
                                        SPUtils.getInstance().remove("token");
                                        RouterUtils.openLoginActivity(LogoutReminderActivity.this);
                                        // After opening login, ActivityUtils is asked to finish
                                        // every activity it tracks.
                                        ActivityUtils.finishAllActivities();
                                    }
                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        // Failure and network error both close the wait dialog and
                                        // leave the user here to try again; only failure shows a
                                        // toast.
                                        WaitDialog.dismiss();
                                        ToastUtils.showShort("注销失败，请重试");
                                    }
                                    @Override
                                    public void onBefore() {
                                    }
                                    @Override
                                    public void onNetWorkError() {
                                        WaitDialog.dismiss();
                                    }
                                });
                            }
                        }, 3000);
                        // A false return does not intercept the dialog's own close after OK, so
                        // the message dialog goes away while the wait dialog shows.
                        return false;
                    }
                }).show();
    }

    @Override
    public void setListener() {
        // bt_finish closes only this screen and is wired by hand, not through the debounced
        // @OnClick binding.
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding also attaches the @OnClick handler to the three ids listed on onClick.
        ButterKnife.bind(this);
    }
}
