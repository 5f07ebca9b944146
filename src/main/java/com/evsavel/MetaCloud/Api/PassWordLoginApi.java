/*
 * Logs in with an account and password, then stores the returned user and passes it on. loadData
 * sends the credentials along with the platform name, a device label and the app version code; no
 * token is set on RequestUtils here. parseResult keeps the reply in user, saves its token in
 * SPUtils under the key token, and hands the user data to PersonalInformationBeanManager.
 */
package com.evsavel.MetaCloud.Api;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evsavel.MetaCloud.utils.utils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.SystemUtil;

import java.util.Map;

public class PassWordLoginApi extends BaseApi {

    public UserInfoBean user;
    public String account;
    public String password;
    public Context context;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        Map<String, Object> params = mt.header();
        params.put("account", account);
        params.put("password", password);
        params.put("platform", "android");
        // The device label joins brand and model with " / ", so brand X and model Y give "X / Y".
        params.put("phonename", utils.getDeviceBrand() + " / " + utils.getSystemModel());
        params.put("version", SystemUtil.getVersionCode(MyApp.getApplication()));

        loadData(getBaseApiService().post_loginbypassword(mt.header(),params), listener);
    }

    @Override
    public void parseResult(String data) {
        Gson gson = new Gson();
        user = gson.fromJson(data, UserInfoBean.class);
        SPUtils.getInstance().put("token", user.getData().getToken());
        // The same data object goes to onStatuesChange first and is then stored with
        // setPersonalInformationBean.
        PersonalInformationBeanManager.getInstance().onStatuesChange(user.getData());
        PersonalInformationBeanManager.getInstance().setPersonalInformationBean(user.getData());
    }
}
