/*
 * Loads one page of the prompts in a single plate and parses the reply into promptBean. Callers
 * set id, page and pagesize before loadData.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class getplatepromptApi extends BaseApi {
    public String token;
    public PromptBean promptBean;
    public String id;
    public int page ;
    public int pagesize ;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // The id is sent under the key "plateid", so it names a plate rather than a prompt, and a
        // null id is still put.
        header.put("plateid", id);
        header.put("page", page);
        header.put("pagesize", pagesize);
        super.loadData(getBaseApiService().getplateprompt(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        promptBean = new Gson().fromJson(result, PromptBean.class);

    }
}
