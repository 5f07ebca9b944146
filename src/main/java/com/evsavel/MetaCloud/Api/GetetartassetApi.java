/*
 * Posts a userid to post_getartasset and uses Gson to parse the reply into artassetBean. The token
 * is assigned to the RequestUtils instance before either header() call. One call builds the body
 * map and the other supplies the headers, so callers must set token and userid before loadData.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.ArtassetBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

//所有资产详情
public class GetetartassetApi extends BaseApi {

    public ArtassetBean artassetBean;
    public String token;
    public String userid;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("userid", userid);
        loadData(getBaseApiService().post_getartasset(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        artassetBean = new Gson().fromJson(data, ArtassetBean.class);

    }

}
