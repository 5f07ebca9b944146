/*
 * Sends the userId, on top of RequestUtils' base parameters built after the token is set, through
 * post_prompt_plate with the request header. The call and the listener go to BaseApi.loadData, and
 * parseResult ignores the reply.
 */
package com.evsavel.MetaCloud.faceRecognition;

import com.alibaba.fastjson.JSON;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class FaceRecordApi extends BaseApi {
    public String token;
    private String encryptByPublicKey;
    public String userId;

    @Override
    public void parseResult(String result) {
        
    }

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> parameter = requestUtils.parameter();
        parameter.put("userId", userId);
        JSON.toJSONString(parameter);
        super.loadData(getBaseApiService().post_prompt_plate(requestUtils.header(),parameter),listener);
    }

}
