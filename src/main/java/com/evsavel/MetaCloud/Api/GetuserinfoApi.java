/*
 * Fetches user information and stores it as a UserInfoBean. userid is optional. The token is set
 * on the RequestUtils instance before its header() maps are built for post_getuserinfo.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class GetuserinfoApi extends BaseApi {

    public UserInfoBean userInfoBean;

    public String token;
    public String userid;

    //    空为个人
    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        // When userid is null, the key is left out entirely, so the body holds only what
        // RequestUtils.header() supplies.
        if (userid != null)
            header.put("userid", userid);
        loadData(getBaseApiService().post_getuserinfo(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        Gson gson = new Gson();
        userInfoBean = gson.fromJson(data, UserInfoBean.class);
    }

}
