/*
 * Requests one page of forum entries using page and pagesize, and turns the reply into a ForumBean
 * stored in forumBean for the caller to read.
 */
package com.evsavel.MetaCloud.Api.Forum;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.ForumBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class getforumApi  extends BaseApi {
    public String token;
    public int page;
    public int pagesize;

    public ForumBean forumBean;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        map.put("page", page);
        map.put("pagesize", pagesize);
        super.loadData(getBaseApiService().post_getforums(utils.header(), map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        Gson gson = new Gson();
        // forumBean is replaced on every parse, so earlier pages are not kept here.
        forumBean = gson.fromJson(jsonObjectresult, ForumBean.class);
    }
}
