/*
 * First screen of the account logout flow: a title bar whose back button finishes the activity and
 * a next-step button that opens the logout reminder screen through RouterUtils.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.utils.RouterUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.utils.BarHeightUtils;

public class LogOutActivity extends BaseActivity {
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_next_step)
    TextView btNextStep;


    @Override
    public int getLayoutId() {
        return R.layout.activity_log_out;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO data) {
        setAndroidNativeLightStatusBar(false);
        // The placeholder view is sized to the status bar height so the content starts below the
        // status bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
    }

    @Override
    public void setListener() {
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops rapid repeat taps, so a double tap opens the reminder
                // screen only once.
                if(!utils.isFastDoubleClick()){
                    RouterUtils.openLogoutReminderActivity(LogOutActivity.this);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void fillData(UserInfoBean.DataDTO data) {

    }


}
