/*
 * Posts the token-based header map to the keyword scene endpoint with no further entries.
 * parseResult is empty, so no field of this class holds the reply.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class KeywordscenApi extends BaseApi {
    public String token;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        super.loadData(getBaseApiService().post_keyword_scene(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {

    }
}
