/*
 * Lets a signed-in user set a login password, or skip it, before going to the main screen. Taps on
 * the change button are filtered for double clicks, then initSetPassword checks both fields and
 * sends an MD5 hash with the user's token through SetPassWordApi. On success it updates the shared
 * user record and replaces this screen with the main one. The skip button goes straight to the
 * main screen.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.Api.SetPassWordApi;
import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.BarHeightUtils;

public class SetPassWordActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_again_password)
    EditText edtAgainPassword;
    @BindView(R.id.bt_change)
    TextView btChange;
    @BindView(R.id.bt_skip)
    TextView btSkip;
    /**
     * One request object is reused for every submit, and its token and password fields are
     * overwritten before each loadData call.
     */
    private SetPassWordApi setPassWordApi=new SetPassWordApi();
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO dataDTO) {
        // Sizes the placeholder view to the status bar height so the content starts below the
        // system bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar,getStatusBarHeight());
    }

    @Override
    public void setListener() {
        //设置密码
        btChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that utils.isFastDoubleClick() reports as too quick is dropped, so one
                // tap does not send two requests.
                if (!utils.isFastDoubleClick()){
                    initSetPassword();
                }
            }
        });
        btSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!utils.isFastDoubleClick()){
                    // Skipping opens the main screen without touching the user's password flag,
                    // and finish removes this screen so Back cannot return to it.
                    RouterUtils.openMianActivity(SetPassWordActivity.this);
                    finish();
                }
            }
        });
    }

    private void initSetPassword(){
        // Each check shows a toast and returns early. Both fields are compared after trimming, so
        // "abc " and "abc" count as a match.
        if (edtPassword.getText().toString().trim().isEmpty()){
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (edtAgainPassword.getText().toString().trim().isEmpty()){
            ToastUtils.showShort("请再次输入密码");
            return;
        }
        if (!edtPassword.getText().toString().trim().equals(edtAgainPassword.getText().toString().trim())){
            ToastUtils.showShort("两次密码输入不一致");
            return;
        }
        // Only the MD5 hash of the trimmed password goes into the request, paired with the current
        // user's token.
        String password_md5 = utils.MD5(edtPassword.getText().toString().trim());
        setPassWordApi.token=mUser.getToken();
        setPassWordApi.password=password_md5;
        setPassWordApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("设置密码成功");
                // The cached user is marked as having a password, stored in the
                // PersonalInformationBeanManager singleton and announced through onStatuesChange
                // before the main screen opens.
                mUser.setHaspassword(1);
                PersonalInformationBeanManager.getInstance().setPersonalInformationBean(mUser);
                PersonalInformationBeanManager.getInstance().onStatuesChange(mUser);
                RouterUtils.openMianActivity(SetPassWordActivity.this);
                finish();
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }
    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields through
        // SetPassWordActivity_ViewBinding.
        ButterKnife.bind(this);

    }
}
