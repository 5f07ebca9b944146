/*
 * Requests a code for an account over a numeric channel through post_getcode, with no token set.
 * parseResult does not build a bean. It reads the msg key of the reply with fastjson and stores
 * that string in code.
 */
package com.evsavel.MetaCloud.Api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.utils.JSONUtils;

import java.util.Map;

public class SmsCodeApi extends BaseApi {
    public String account;
    public int channel;
    public String code;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        Map<String, Object> params = mt.header();
        params.put("account", account);
        params.put("channel", channel);
        loadData(getBaseApiService().post_getcode(mt.header(), params), listener);
    }


    @Override
    public void parseResult(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        code = JSONUtils.getString("msg", jsonObject);


    }


}
