/*
 * Waits 1.1 seconds after the activity fills its data, then routes the user according to the
 * stored login token. With no token it opens login at once; otherwise it asks the server for the
 * user's info with that token, hands the result to the shared personal-information manager and
 * opens the main screen. A network error or failure opens login instead, and each path finishes
 * this activity.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Handler;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.MetaCloud.Api.GetuserinfoApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evtalia.mall.api.OnRequestListener;

/**
 * Opened once, right after the privacy consent. After a short pause it continues the way the
 * launcher does on later runs: with a stored token the user is loaded and Main opens, otherwise
 * Login opens. It finishes itself either way.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Runs the delayed routing on the thread that created it; onDestroy clears its queue.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {
        // A 1100 ms pause before routing; the pending callback is removed in onDestroy, so a
        // destroyed activity does not route.
        handler.postDelayed(this::initData, 1100);
    }

    private void initData() {
        String token = SPUtils.getInstance().getString("token");
        // SPUtils returns an empty string for a missing key, so this branch covers the case of no
        // stored token.
        if (token.isEmpty()) {
            RouterUtils.openLoginActivity(SplashActivity.this);
            finish();
            return;
        }
        GetuserinfoApi getuserinfoApi = new GetuserinfoApi();
        getuserinfoApi.token = token;
        getuserinfoApi.loadData(new OnRequestListener() {
            @Override
            public void onNetWorkError() {
                RouterUtils.openLoginActivity(SplashActivity.this);
                finish();
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                UserInfoBean userInfoBean = getuserinfoApi.userInfoBean;
                // The manager is first notified of the new user data and then keeps it as the
                // current user, and only after that does the main screen open.
                PersonalInformationBeanManager.getInstance().onStatuesChange(userInfoBean.getData());
                PersonalInformationBeanManager.getInstance().setPersonalInformationBean(userInfoBean.getData());
                RouterUtils.openMianActivity(SplashActivity.this);
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                // An expired or unknown token: log in again.
                RouterUtils.openLoginActivity(SplashActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the pending routing callback so that it cannot open another screen after this one
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
