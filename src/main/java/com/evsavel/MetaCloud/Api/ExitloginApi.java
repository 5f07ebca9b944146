/*
 * Posts a logout request carrying only the token on RequestUtils and whatever header() puts into
 * the map; parseResult ignores the reply.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class ExitloginApi extends BaseApi {

    public  String token;
    public ExitloginApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        // No fields are added, so this header() map is the whole parameter map.
        Map<String,Object> parameter = requestUtils.header();

        super.loadData(getBaseApiService().post_exitlogin(requestUtils.header(),parameter), requestListener);

    }
        @Override
        public void parseResult(String jsonStr) {

        }


}
