/*
 * Posts the deletion of a single item identified by id, with the token set on RequestUtils;
 * parseResult ignores the response text.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class DeletereviewApi extends BaseApi {
    public  String token;
    public String id;

    public DeletereviewApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        // The request map is seeded from header() before id is added to it.
        Map<String,Object> parameter = requestUtils.header();

        parameter.put("id",this.id);
        super.loadData(getBaseApiService().post_deletereview(requestUtils.header(),parameter), requestListener);

    }
    @Override
    public void parseResult(String jsonStr) {

    }


}
