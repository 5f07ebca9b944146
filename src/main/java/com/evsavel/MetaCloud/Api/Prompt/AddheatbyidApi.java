/*
 * Sends a prompt id to the keyword heat endpoint along with the token-based header map.
 * parseResult is empty, so no field of this class keeps the reply.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class AddheatbyidApi extends BaseApi {
    public String id;
    public String token;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // The id is put into the request map under the key "id", and a null id is put as it is.
        header.put("id", id);
        super.loadData(getBaseApiService().post_keyword_heat(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {

    }
}
