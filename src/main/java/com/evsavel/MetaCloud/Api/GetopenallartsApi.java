/*
 * Posts a merchantid and a blockaddress to post_getopenallarts and keeps only the data entry of
 * the reply, as a String. The reply is parsed with fastjson instead of Gson, and the data key is
 * read through JSONUtils.getString, so no bean type is involved.
 */
package com.evsavel.MetaCloud.Api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.JSONUtils;

import java.util.Map;

public class GetopenallartsApi extends BaseApi {

    public String merchantid;
    public String blockaddress;
    public String token;

    public String userid;
    public String data;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.parameter();
        header.put("merchantid", merchantid);
        header.put("blockaddress", blockaddress);
        loadData(getBaseApiService().post_getopenallarts(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        // this.data is required because the parameter named data shadows the field; without it the
        // field would never be assigned.
        this.data = JSONUtils.getString("data", jsonObject);


    }
}
