/*
 * Searches prompts by title and parses the matches into promptBean, replacing any earlier result
 * on each parse.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class getsearchApi extends BaseApi {
    public String token;
    public PromptBean promptBean;
    public String title;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // The title is put even when null or empty, with no trimming, so it is sent exactly as
        // set.
        header.put("title", title);
        super.loadData(getBaseApiService().getsearch(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        promptBean = new Gson().fromJson(result, PromptBean.class);

    }
}
