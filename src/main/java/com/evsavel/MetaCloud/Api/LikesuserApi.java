/*
 * Posts a user id and a source value to post_likesuser. parseResult is empty, so this request
 * keeps no result field.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class LikesuserApi extends BaseApi {

    public String id;
    public int source;
    public String token;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        // The field id is sent under the key userid, not id.
        header.put("userid", id);
        header.put("source", source);
        loadData(getBaseApiService().post_likesuser(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {

    }
}
