/*
 * Posts a productid and the token to post_uncollect. The body comes from the RequestUtils
 * parameter map and the headers from the same instance, after the token has been assigned. No
 * result field is kept from the reply.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class UnCollectShopApi extends BaseApi {
    public String token;
    public String productid;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.parameter();
        header.put("token", token);
        header.put("productid", productid);
        loadData(getBaseApiService().post_uncollect(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        Gson gson = new Gson();


    }
}
