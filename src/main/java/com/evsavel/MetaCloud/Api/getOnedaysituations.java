/*
 * Sends a product id and token through post_getonedaysituations and maps the reply onto the
 * AATrend held in aaTrend.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class getOnedaysituations extends BaseApi {
    public String token;
    public String productid;
    public com.evsavel.MetaCloud.Bean.AATrend aaTrend;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        // As in the collect-list request, the form starts from parameter() and carries the token
        // as a field, with productid added after it.
        Map map = utils.parameter();
        map.put("token", token);
        map.put("productid", productid);
        super.loadData(getBaseApiService().post_getonedaysituations(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        Gson gson = new Gson();
        aaTrend = gson.fromJson(jsonObjectresult, com.evsavel.MetaCloud.Bean.AATrend.class);
    }

}
