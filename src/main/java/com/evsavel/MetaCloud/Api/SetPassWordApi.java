/*
 * Posts a new password to post_editpassword. The token is set on the RequestUtils instance before
 * its header() maps are built, and the password is added to the body map. parseResult keeps
 * nothing.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

//      设置密码、修改密码
public class SetPassWordApi extends BaseApi {

    public String password;
    public String token;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("password", password);
        loadData(getBaseApiService().post_editpassword(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {

    }
}
