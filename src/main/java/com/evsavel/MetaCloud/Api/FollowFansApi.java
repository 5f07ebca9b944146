/*
 * Requests one page of a follower list and parses the reply into followsourceBean with Gson.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.FollowsourceBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class FollowFansApi extends BaseApi {
    public int page;
    public  String userid;
    public  String token;
    public FollowsourceBean followsourceBean;
    public int source;
    public int pagesize;
    public FollowFansApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        // The map starts from header(), and the token is set on RequestUtils beforehand.
        Map<String,Object> parameter = requestUtils.header();

        // page and pagesize have no defaults here, so both are 0 unless the caller sets them.
        parameter.put("page",this.page);
        parameter.put("pagesize",this.pagesize);
        super.loadData(getBaseApiService().post_getfanssource(requestUtils.header(),parameter), requestListener);

    }
    @Override
    public void parseResult(String jsonStr) {
        // Each reply replaces followsourceBean entirely.
        followsourceBean = new Gson().fromJson(jsonStr, FollowsourceBean.class);
    }


}
