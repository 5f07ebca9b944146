/*
 * Builds its form from RequestUtils.parameter() rather than header() and calls post_getproducts,
 * then parses the reply into homeItemBean.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.HomeItemBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class getCollectListApi extends BaseApi {
    public String token;

    public HomeItemBean homeItemBean;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.parameter();
        // The token goes into the form as a field, in addition to being set on RequestUtils.
        map.put("token", token);
        super.loadData(getBaseApiService().post_getproducts(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        Gson gson = new Gson();
        homeItemBean = gson.fromJson(jsonObjectresult,HomeItemBean.class);
    }
}
