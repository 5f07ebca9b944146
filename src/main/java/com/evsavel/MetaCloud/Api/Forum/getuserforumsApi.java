/*
 * Pages through the forum entries of one user and parses each reply into a ForumBean, the same
 * type the all-forums request uses.
 */
package com.evsavel.MetaCloud.Api.Forum;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.ForumBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class getuserforumsApi  extends BaseApi {
    public String token;
    public String id;

    public int page;
    public int pagesize;

    public ForumBean forumBean;



    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        // The id field goes out under the key "userid", so it must hold a user's id rather than an
        // entry id.
        map.put("userid",id);
        map.put("page",page);
        map.put("pagesize",pagesize);
        super.loadData(getBaseApiService().post_getuserforums(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        Gson gson = new Gson();
        forumBean = gson.fromJson(jsonObjectresult,ForumBean.class);
    }


}
