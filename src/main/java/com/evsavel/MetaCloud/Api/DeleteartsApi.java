/*
 * Posts a deletion of the entries named in ids for the given user; parseResult ignores the reply.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class DeleteartsApi extends BaseApi {
    public  String userid;
    public  String token;
    public String ids;

    public DeleteartsApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        Map<String,Object> parameter = requestUtils.header();

        parameter.put("userid",this.userid);
        // ids travels as a single string, so the caller must already have joined several
        // identifiers into the form the server expects.
        parameter.put("ids",this.ids);
        super.loadData(getBaseApiService().post_deletearts(requestUtils.header(),parameter), requestListener);

    }
    @Override
    public void parseResult(String jsonStr) {

    }


}
