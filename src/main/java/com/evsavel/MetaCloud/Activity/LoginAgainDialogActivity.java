/*
 * Shown when the user has to sign in again. initView removes the stored "token" preference.
 * Tapping tv_againsure opens the login screen through RouterUtils and finishes this activity. The
 * back key is held back from the default handling, so that tap is the way forward.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;

public class LoginAgainDialogActivity extends BaseActivity {
    @BindView(R.id.tv_againsure)
    TextView tvAgainsure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_again_dialog;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        //清除用户信息
        SPUtils.getInstance().remove("token");
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {

    }

    @Override
    public void setListener() {
        tvAgainsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is opened first and this screen finished right after, so it does not stay
                // beneath the login screen.
                RouterUtils.openLoginActivity(LoginAgainDialogActivity.this);
                finish();
            }
        });
    }
    //禁用返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the back key from reaching Activity's
            // own handling, which would otherwise close the screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
