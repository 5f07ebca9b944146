/*
 * Requests one page of classes and keeps the reply as a NewsClassBean. loadData places the int
 * page and pagesize into the map from RequestUtils.parameter(). Unlike GetmerchantsApi, it does
 * not put the token into that map; the token is only assigned to the RequestUtils instance whose
 * header() goes to post_getnewsclass.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.NewsClassBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class GetnewsclassApi extends BaseApi {

    public int pagesize;
    public int page;
    public String token;

    public NewsClassBean newsClassBean;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.parameter();
        header.put("page", page);
        header.put("pagesize", pagesize);
        loadData(getBaseApiService().post_getnewsclass(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        newsClassBean = new Gson().fromJson(data, NewsClassBean.class);

    }
}
