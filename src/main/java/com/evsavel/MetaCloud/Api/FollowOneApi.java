/*
 * Posts a follow request for the target given in byid, together with a source number; parseResult
 * ignores the reply.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class FollowOneApi extends BaseApi {
    public int source;
    public  String byid;
    public  String token;
    public FollowOneApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        Map<String,Object> parameter = requestUtils.header();

        parameter.put("byid",this.byid);
        // source is an int, so it is sent as 0 when the caller never sets it.
        parameter.put("source",this.source);
        super.loadData(getBaseApiService().post_follow_one(requestUtils.header(),parameter), requestListener);

    }
            @Override
            public void parseResult(String jsonStr) {

            }


}
