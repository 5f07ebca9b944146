/*
 * Asks the auth_verify service about one user. The token goes into RequestUtils before its
 * parameter map and header are built, and userid is added to that map. The call and the listener
 * are then passed to BaseApi.loadData, and parseResult ignores the reply.
 */
package com.evsavel.MetaCloud.faceRecognition;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class AuthVerifyApi extends BaseApi {

    public String token;
    public String userid;

    @Override
    public void parseResult(String result) {
        
    }

    @Override
    public void loadData(OnRequestListener listener) {

        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> parameter = requestUtils.parameter();
        parameter.put("userid", userid);

        super.loadData(getBaseApiService().auth_verify(requestUtils.header(), parameter), listener);
    }

}
