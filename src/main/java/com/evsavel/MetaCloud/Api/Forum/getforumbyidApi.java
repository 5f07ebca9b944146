/*
 * Loads the detail of one forum entry by id through post_getforumbyid and parses the reply into
 * rorumDetailBean.
 */
package com.evsavel.MetaCloud.Api.Forum;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.RorumDetailBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class getforumbyidApi  extends BaseApi {


    public String token;
    public String id;

    public RorumDetailBean rorumDetailBean;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        map.put("id",id);
        super.loadData(getBaseApiService().post_getforumbyid(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        Gson gson = new Gson();
        // Gson maps the whole reply string onto RorumDetailBean, so that class has to mirror the
        // reply's top-level shape; the field is overwritten on each parse.
        rorumDetailBean = gson.fromJson(jsonObjectresult,RorumDetailBean.class);
    }
}
