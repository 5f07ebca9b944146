/*
 * Deletes a prompt by sending its id with the token-based header map. parseResult is empty, so no
 * field of this class holds the outcome.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptDeleteApi extends BaseApi {
    public String token;
    public String id;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // No check guards the id, so a null id is still put into the map.
        header.put("id", id);
        super.loadData(getBaseApiService().post_prompt_delete(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {

    }
}
