/*
 * Posts to post_getcode with only the token set on a RequestUtils instance and the maps it builds.
 * No account or channel is added here, unlike SmsCodeApi, and parseResult ignores the reply.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PhoneLoginApi extends BaseApi {

    public String token;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> params = mt.header();
        loadData(getBaseApiService().post_getcode(mt.header(),params), listener);
    }


    @Override
    public void parseResult(String data) {
    }


}
