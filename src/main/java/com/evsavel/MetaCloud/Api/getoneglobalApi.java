/*
 * Loads the global settings and parses them into a GlobalSetBean. It also hands that bean to the
 * GlobalSettingsBeanManager singleton, so other code can read it without holding this object.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.GlobalSetBean;
import com.evsavel.MetaCloud.Manager.GlobalSettingsBeanManager;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class getoneglobalApi extends BaseApi {
    public String token;
    public GlobalSetBean globalSetBean;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        Map map = utils.header();
        super.loadData(getBaseApiService().post_getoneglobal(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        Gson gson = new Gson();
        globalSetBean = gson.fromJson(jsonObjectresult,GlobalSetBean.class);
        // Storing the bean in the manager is a side effect of parsing, so each parse replaces the
        // shared settings.
        GlobalSettingsBeanManager.getInstance().setPersonalInformationBean(globalSetBean);
    }


}
