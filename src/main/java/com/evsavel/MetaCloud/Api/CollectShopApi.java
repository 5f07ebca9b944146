/*
 * Sends a collect request for one product, carrying productid and the token.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class CollectShopApi extends BaseApi {

    public  String token;
    public String productid;
    public CollectShopApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        // Here the map is seeded from parameter() rather than header(), and the token appears both
        // in the map and on RequestUtils.
        Map<String,Object> parameter = requestUtils.parameter();
        parameter.put("token",this.token);
        parameter.put("productid",this.productid);
       super.loadData(getBaseApiService().post_collect(requestUtils.header(),parameter), requestListener);

    }
        @Override
        public void parseResult(String jsonStr) {
         Gson gson = new Gson();
        }


}
