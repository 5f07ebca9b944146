/*
 * Posts an id and the token to post_getreadnews. The body is built from RequestUtils.parameter()
 * and the headers from header(), both on one RequestUtils instance.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.BannerBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class GetReadNewsApi extends BaseApi {

    public BannerBean bannerBean;
    public String id, token;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.parameter();
        header.put("token", token);
        header.put("id", id);
        loadData(getBaseApiService().post_getreadnews(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        // No field is assigned here, so this call leaves bannerBean as it was.
        Gson gson = new Gson();
    }
}
