/*
 * Decides at launch whether to show the consent dialog or to route straight into the app. On first
 * launch, when the stored flag "first_logn" is unset, the dialog's agree button stores consent,
 * initialises the SDKs and opens SplashActivity, and its exit button closes the task. Otherwise
 * consent is recorded and the stored token picks the route: no token opens login, while a token
 * fetches user info. After that fetch succeeds, a banner request made 1100 ms later chooses
 * between the advertising screen and the main screen. A failed user-info request falls back to
 * login, and a failed banner request falls back to main.
 */
package com.evsavel.MetaCloud.Activity;

import android.content.Intent;
import android.os.Handler;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Api.BannerApi;
import com.evsavel.MetaCloud.Api.GetuserinfoApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.BannerBean;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Dialog.PrivateDialog;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evtalia.mall.api.OnRequestListener;

public class LaunchActivity extends BaseActivity {

    /**
     * One BannerApi instance for the activity; its token and site are set just before the single
     * load in initUserInfo.
     */
    private BannerApi bannerApi = new BannerApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {

    }


    /**
     * Builds and shows the consent dialog; the policy and agreement links open in-app pages
     * through RouterUtils, and the dialog stays the only way forward on first launch.
     */
    private void getDialog() {
        PrivateDialog.getInstace()
                .message("")
                .sure("同意")
                .cancle("退出应用")
                .setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                    @Override
                    public void termsClick() {
                        RouterUtils.openLinkActivity(LaunchActivity.this, "隐私政策", "https://api.appvendor.example/docs/privacyAgreement.html", "");
                    }

                    @Override
                    public void userClick() {
                        RouterUtils.openLinkActivity(LaunchActivity.this, "用户协议", "https://api.appvendor.example/docs/userAgreement.html", "");
                    }

                    @Override
                    public void cancleClick() {
                        // finishAffinity closes this activity and those below it in the task with
                        // the same affinity, so declining exits the app instead of falling back to
                        // an earlier screen.
                        finishAffinity();
                    }

                    @Override
                    public void sureClick() {
                        //APP首次安装同意协议之后再去初始化SDK
                        SPUtils.getInstance().put("isAgree", true);
                        MyApp.myApp.initSDK();
                        // Once first_logn is stored, later launches skip the dialog and take the
                        // token branch in fillData.
                        SPUtils.getInstance().put("first_logn", true);
                        Intent intent = new Intent(LaunchActivity.this, SplashActivity.class);
                        startActivity(intent);
                        SPUtils.getInstance().put("first_logn", true);
                    }
                }).create(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {
        // SPUtils getBoolean yields false for a missing key, so a fresh install takes the dialog
        // branch; the isFinishing check keeps a dialog from being shown on an activity that is
        // already closing.
        if (!SPUtils.getInstance().getBoolean("first_logn")) {
            if (!isFinishing()) {
                getDialog();
            }
        } else {
            // Returning users have already agreed, so the consent flag is written again before
            // routing.
            SPUtils.getInstance().put("isAgree", true);
            initData();
        }

    }

    private void initData() {
        // An empty stored token sends the user to login; any other token is checked by fetching
        // the user's info.
        String token = SPUtils.getInstance().getString("token");
        if (!token.isEmpty()) {
            initUserInfo(token);
        } else {
            RouterUtils.openLoginActivity(LaunchActivity.this);
        }
    }

    /**
     * Loads user info with the given token; success stores it and continues to the banner step,
     * while a network error or any other failure opens login without finishing this activity.
     */
    private void initUserInfo(String token) {
        GetuserinfoApi getuserinfoApi = new GetuserinfoApi();
        getuserinfoApi.token = token;
        getuserinfoApi.loadData(new OnRequestListener() {
            @Override
            public void onNetWorkError() {
                RouterUtils.openLoginActivity(LaunchActivity.this);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                UserInfoBean userInfoBean = getuserinfoApi.userInfoBean;
                // The manager is told about the status change with the new data first, and only
                // then stores that data as the current bean.
                PersonalInformationBeanManager.getInstance().onStatuesChange(userInfoBean.getData());
                PersonalInformationBeanManager.getInstance().setPersonalInformationBean(userInfoBean.getData());
                // The banner request is posted 1100 ms later through a Handler on the calling
                // thread's Looper, and it uses the token from the freshly loaded user info rather
                // than the stored one.
                new Handler().postDelayed(() -> {
                    bannerApi.token = userInfoBean.getData().getToken();
                    bannerApi.site = 1;
                    bannerApi.loadData(new OnRequestListener() {
                        @Override
                        public void onNetWorkError() {
                            RouterUtils.openMianActivity(LaunchActivity.this);
                            finish();
                        }

                        @Override
                        public void onBefore() {

                        }

                        @Override
                        public void onSuccess() {
                            BannerBean bannerBean = bannerApi.bannerBean;
                            // A non-empty list opens the advertising screen with the first entry,
                            // e.g. three banners shows item 0; that branch does not call finish(),
                            // while the empty list and both error callbacks open main and finish
                            // this activity.
                            if (bannerBean.getData().size() > 0) {
                                RouterUtils.openAdvertisingActivity(LaunchActivity.this, bannerBean.getData().get(0));
                            } else {
                                RouterUtils.openMianActivity(LaunchActivity.this);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            RouterUtils.openMianActivity(LaunchActivity.this);
                            finish();
                        }
                    });
                }, 1100);
            }

            @Override
            public void onFailure(Throwable e) {
                RouterUtils.openLoginActivity(LaunchActivity.this);
            }
        });


    }
}
