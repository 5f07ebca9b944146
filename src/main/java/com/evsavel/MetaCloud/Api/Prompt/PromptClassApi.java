/*
 * Fetches the prompt classes using only the token-based header map and parses the reply into
 * promptClassBean.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PromptClassBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptClassApi extends BaseApi {
    /**
     * loadData copies this field into RequestUtils as the token; the class has no field named
     * token, so callers must set toekn.
     */
    public String toekn;
    public PromptClassBean promptClassBean;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = toekn;
        Map<String, Object> header = requestUtils.header();
        super.loadData(getBaseApiService().prompt_class(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        promptClassBean = new Gson().fromJson(result,PromptClassBean.class);
    }
}
