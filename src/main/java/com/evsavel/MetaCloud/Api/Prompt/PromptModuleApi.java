/*
 * Fetches the prompt modules using only the token-based header map and stores the parsed reply in
 * promptmoduleBean.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PromptModuleBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptModuleApi extends BaseApi {
    public String token;


    /**
     * Filled by parseResult, and replaced on each parse, unless a caller sets it directly.
     */
    public PromptModuleBean promptmoduleBean;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        super.loadData(getBaseApiService().post_prompt_module(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        promptmoduleBean = new Gson().fromJson(result, PromptModuleBean.class);
    }
}
