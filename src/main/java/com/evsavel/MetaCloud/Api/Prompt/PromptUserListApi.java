/*
 * Loads one page of a user's prompts and parses the reply into promptBean. userid is optional,
 * while page and pagesize are always sent, defaulting to 0 when unset.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PromptBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptUserListApi extends BaseApi {

    public String token;
    public String userid;

    public int page ;


    public int pagesize;

    public PromptBean promptBean;
    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // A null userid leaves the key out of the map rather than adding a null entry, so the
        // request carries only the paging values.
        if (userid!=null) {
            header.put("userid", userid);
        }
        header.put("page", page);
        header.put("pagesize", pagesize);
        super.loadData(getBaseApiService().post_prompt_user_list(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        promptBean = new Gson().fromJson(result, PromptBean.class);
    }
}
