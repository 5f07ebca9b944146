/*
 * Fetches one prompt's details by id and parses the reply into promptDetailBean. Set token and id
 * before calling loadData, which reads both at call time.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PromptDetailBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptDetailApi extends BaseApi {
    public String token;
    public String id;

    public PromptDetailBean promptDetailBean;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // The id goes in unchecked, so a null id is sent as a null entry.
        header.put("id", id);
        super.loadData(getBaseApiService().post_prompt_detail(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        promptDetailBean = new Gson().fromJson(result, PromptDetailBean.class);
    }
}
