/*
 * Requests the keywords under one parent id and parses the reply into a KeyWordBean, which callers
 * read from keyWordBean once parseResult has run.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.KeyWordBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class GetappkeywordApi extends BaseApi {
    public String id;
    public String token;
    public KeyWordBean keyWordBean;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // The id is sent as "aboveid", so it names the parent whose child keywords are listed.
        header.put("aboveid", id);
        // Page 0 with a page size of 10000 asks for up to 10000 keywords in a single page rather
        // than paging through them.
        header.put("page", 0);
        header.put("pagesize",10000);
        super.loadData(getBaseApiService().post_keyword_list(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result ) {
        keyWordBean = new Gson().fromJson(result, KeyWordBean.class);
    }
}
