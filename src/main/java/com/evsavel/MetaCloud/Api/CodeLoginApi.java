/*
 * Logs in with an account and a verification code, sending platform and device details with them.
 * parseResult turns the reply into a UserInfoBean, stores its token in shared preferences under
 * "token", and passes the user data to the profile manager.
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

public class CodeLoginApi extends BaseApi {
    public String account;
    public Context context;
    public String code;
    public UserInfoBean user;

    public CodeLoginApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        Map<String, Object> parameter = requestUtils.header();
        parameter.put("account", account);
        parameter.put("code", code);
        // platform is always "android", phonename is the device brand, and version is the app's
        // version code read from the application instance.
        parameter.put("platform", "android");
        parameter.put("phonename",  utils.getDeviceBrand());
        parameter.put("version", SystemUtil.getVersionCode(MyApp.getApplication()));
        super.loadData(getBaseApiService().post_loginbycode(requestUtils.header(), parameter), requestListener);
    }

    @Override
    public void parseResult(String jsonStr) {
        user = new Gson().fromJson(jsonStr, UserInfoBean.class);
        // The token is saved before the manager is updated. A reply without a data object throws
        // NullPointerException here, before any state changes.
        SPUtils.getInstance().put("token",user.getData().getToken());
        PersonalInformationBeanManager.getInstance().onStatuesChange(user.getData());
        PersonalInformationBeanManager.getInstance().setPersonalInformationBean(user.getData());
    }

}
