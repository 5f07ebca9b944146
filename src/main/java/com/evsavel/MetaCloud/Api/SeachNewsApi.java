/*
 * Searches by name and keeps the reply as a NewsListBean in the field homeItemBean. The token is
 * put into the parameter map and also assigned to the RequestUtils instance. The name is sent
 * under the key name to post_seachnews, with headers from that same instance.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.NewsListBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class SeachNewsApi extends BaseApi {
    public String token;

    public String name;

    public NewsListBean homeItemBean;


    @Override
    public void loadData(OnRequestListener listener) {

        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.parameter();
        header.put("token", token);
        header.put("name", name);
        loadData(getBaseApiService().post_seachnews(mt.header(), header), listener);

    }

    @Override
    public void parseResult(String data) {
        Gson gson = new Gson();

        homeItemBean = gson.fromJson(data, NewsListBean.class);
    }
}
