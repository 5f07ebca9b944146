/*
 * Sends a request to post_logoff with the token set on a RequestUtils instance and the maps that
 * instance builds. No extra keys are added, and parseResult keeps nothing from the reply.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

//注销
public class LogoffApi extends BaseApi {

    public String token;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        loadData(getBaseApiService().post_logoff(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {

    }
}
