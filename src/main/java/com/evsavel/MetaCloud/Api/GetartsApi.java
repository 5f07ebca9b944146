/*
 * Requests one page of records using the int page and pagesize, and keeps the reply as a
 * MyAssetsBean. The token is set on the RequestUtils instance before its header() call builds the
 * body map. A second header() call on the same instance supplies the request headers for
 * post_getarts.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.MyAssetsBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class GetartsApi extends BaseApi {

    public int page;
    public int pagesize;
    public String token;

    public MyAssetsBean myAssetsBean;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("page", page);
        header.put("pagesize", pagesize);
        loadData(getBaseApiService().post_getarts(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        myAssetsBean = new Gson().fromJson(data, MyAssetsBean.class);
    }
}
