/*
 * Searches by name and stores the reply as a HomeItemBean. The body map comes from
 * RequestUtils.parameter() and carries the token and the name. The same token is assigned to the
 * RequestUtils instance, whose header() result is sent with the body to post_seachproducts.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.HomeItemBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class SeachproductsApi extends BaseApi {
    public String token;

    public String name;

    public HomeItemBean homeItemBean;


    @Override
    public void loadData(OnRequestListener listener) {

        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.parameter();
        header.put("token", token);
        header.put("name", name);
        loadData(getBaseApiService().post_seachproducts(mt.header(), header), listener);

    }

    @Override
    public void parseResult(String data) {
        Gson gson = new Gson();

        homeItemBean = gson.fromJson(data, HomeItemBean.class);
    }
}
