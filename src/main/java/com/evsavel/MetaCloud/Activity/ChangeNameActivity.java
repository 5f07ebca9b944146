/*
 * A name-change screen that currently only binds its views and sizes the fake status bar. fillData
 * and setListener are empty, so neither the edit field nor the change button does anything yet.
 */
package com.evsavel.MetaCloud.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;
import com.evtalia.mall.utils.BarHeightUtils;

public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.bt_finish)
    RelativeLayout btFinish;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.bt_change)
    TextView btChange;

    @Override
    public void initView(UserInfoBean.DataDTO dataDTO) {
        // The status bar style is set before the placeholder height, using the shared status bar
        // helper from the base class.
        setAndroidNativeLightStatusBar(false);
        BarHeightUtils.setStatusBarHeight(fakeStatusBar,getStatusBarHeight());
    }

    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the four fields are filled only once the base
        // class has finished its setup.
        ButterKnife.bind(this);


    }

    @Override
    public void initPresenter() {

    }



    @Override
    public int getLayoutId() {
        return  R.layout.activity_change_name;
    }

    @Override
    public void setListener() {


    }
}
