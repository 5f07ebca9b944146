/*
 * Requests sign information and stores the reply as a SignInfoBean. signInfoBean starts as an
 * empty bean, so it is non-null before any reply. parseResult replaces it with the Gson result.
 * Callers set token, and set source and productNum only when those keys should be sent.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.SignInfoBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class SignInfoAPI extends BaseApi {
    public String userId;
    //商品数量
    public long productNum;
    public int source;
    public String token;
    public SignInfoBean signInfoBean = new SignInfoBean();

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        // With source 0 or less, neither key is sent.
        if (source > 0) {
            // For example, source 2 with productNum 5 sends productnum 5 and source 2; the key is
            // lowercase productnum.
            header.put("productnum", productNum);
            header.put("source", source);
        }
        loadData(getBaseApiService().getSignInfo(mt.header(), header), listener);

    }

    @Override
    public void parseResult(String data) {
        signInfoBean = new Gson().fromJson(data, SignInfoBean.class);

    }
}
