/*
 * Requests a page of records and stores the reply as a MerchantsBean. page and pagesize are
 * Strings here and are placed into the parameter map as given, next to the token. The token is
 * also assigned to the RequestUtils instance, which builds the headers sent to post_getmerchants.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.MerchantsBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class GetmerchantsApi extends BaseApi {

    public String token;

    public MerchantsBean merchantsBean;

    public String pagesize;

    public String page;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.parameter();
        header.put("token", token);
        header.put("pagesize", pagesize);
        header.put("page", page);
        loadData(getBaseApiService().post_getmerchants(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        merchantsBean = new Gson().fromJson(data, MerchantsBean.class);


    }
}
