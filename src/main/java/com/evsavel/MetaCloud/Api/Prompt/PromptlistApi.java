/*
 * Loads one page of prompts, optionally filtered by user, class and plate, and parses the reply
 * into promptBean. Each filter is sent only when its field is non-null, so any mix of filters can
 * be combined.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptlistApi extends BaseApi {
    public String token;
    public String userid;
    public String classid;
    public String plateid;
    public int page ;
    public int pagesize ;
    public PromptBean promptBean;
    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // Null filters are skipped key by key. For example, with only classid set, the map gains
        // "classid", "page" and "pagesize" but no "userid" or "plateid".
        if (userid!=null) {
            header.put("userid", userid);
        }
        if (classid!=null) {
            header.put("classid", classid);
        }
        if (plateid!=null) {
            header.put("plateid", plateid);
        }
        header.put("page", page);
        header.put("pagesize", pagesize);
        super.loadData(getBaseApiService().post_prompt_list(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        promptBean = new Gson().fromJson(result, PromptBean.class);
    }
}
