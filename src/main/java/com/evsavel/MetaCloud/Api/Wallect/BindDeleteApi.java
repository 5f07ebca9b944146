/*
 * Sends the delete request. The map from one header() call gets id and goes out as the parameters,
 * and a second header() call supplies the headers. The reply is not parsed, so the caller learns
 * only success or failure through the listener.
 */
package com.evsavel.MetaCloud.Api.Wallect;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

/**
 * Removes one bound withdrawal account by its id.
 */
public class BindDeleteApi extends BaseApi {

    public String token;
    public String id;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("id", id);
        loadData(getBaseApiService().bind_delete(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {

    }
}
