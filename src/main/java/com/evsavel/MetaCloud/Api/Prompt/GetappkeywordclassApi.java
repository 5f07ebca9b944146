/*
 * Fetches the keyword classes using only the token-based header map and parses the reply into
 * keyClassBean, which parseResult replaces on each call.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.KeyClassBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class GetappkeywordclassApi extends BaseApi {
    public String token;
    public KeyClassBean keyClassBean;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        // No extra entries are added here, so the request body is just the map returned by
        // header().
        Map<String, Object> header = requestUtils.header();
        super.loadData(getBaseApiService().post_keyword_class(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result ) {
        keyClassBean = new Gson().fromJson(result, KeyClassBean.class);
    }
}
