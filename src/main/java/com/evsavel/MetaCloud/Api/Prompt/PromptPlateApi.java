/*
 * Fetches the prompt plates using only the token-based header map. It parses the reply into a
 * PromptBean, the same type that the prompt list requests use.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptPlateApi extends BaseApi {


    public String token;
    public PromptBean promptBean;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        super.loadData(getBaseApiService().post_prompt_plate(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        // Each parse replaces any earlier promptBean with the new result.
        promptBean = new Gson().fromJson(result, PromptBean.class);

    }
}
