/*
 * Changes a password through post_editpasswordbycode using an account and a code. The new
 * password, the account and the code go into the header map with the token set on RequestUtils.
 * The reply is not parsed.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class editpasswordbycodeApi extends BaseApi {
    
    public String account;
    public String password;
    public String code;
    public String token;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        map.put("password",password);
        map.put("account",account);
        map.put("code",code);
        super.loadData(getBaseApiService().post_editpasswordbycode(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {

    }
}
