/*
 * A password-change screen that supplies only its layout id; every other lifecycle hook is empty.
 */
package com.evsavel.MetaCloud.Activity;

import com.evsavel.MetaCloud.Base.BaseActivity;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.R;

public class ChangePasswordActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(UserInfoBean.DataDTO dataDTO) {

    }

    @Override
    public void fillData(UserInfoBean.DataDTO dataDTO) {

    }

    @Override
    public int getLayoutId() {
        // The content view comes from this layout alone.
        return R.layout.activity_change_password;
    }

    @Override
    public void setListener() {

    }
}
