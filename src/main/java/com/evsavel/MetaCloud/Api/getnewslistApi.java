/*
 * Fetches a page of news items for one class id and parses the reply into newsListBean.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.NewsListBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class getnewslistApi extends BaseApi {
    public NewsListBean newsListBean;
    public String token;
    public String id;
    public int page;
    public int pagesize;
    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.parameter();
        map.put("token",token);
        // id is sent under "classid", and page and pagesize go in as integers.
        map.put("classid", id);
        map.put("page",page);
        map.put("pagesize",pagesize);
        super.loadData(getBaseApiService().post_getnewslist(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        Gson gson = new Gson();
        newsListBean = gson.fromJson(jsonObjectresult, NewsListBean.class);
    }


}
