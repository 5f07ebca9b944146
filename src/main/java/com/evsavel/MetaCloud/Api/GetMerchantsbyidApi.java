/*
 * Fetches one record by id and stores the reply as a PlatformInformationBean. Callers set token
 * and id before loadData. The token is assigned to the RequestUtils instance and is also put into
 * the parameter map. The headers for post_getmerchantsbyid are built by that same instance.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PlatformInformationBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class GetMerchantsbyidApi extends BaseApi {

    public String token;

    public PlatformInformationBean platformInformationBean;

    public String id;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.parameter();
        header.put("token", token);
        header.put("id", id);
        loadData(getBaseApiService().post_getmerchantsbyid(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        platformInformationBean = new Gson().fromJson(data, PlatformInformationBean.class);

    }
}
