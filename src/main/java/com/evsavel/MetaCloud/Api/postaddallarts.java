/*
 * Sends the allarts string for a merchant id through post_addallarts, using the header map built
 * with the token, and leaves the reply unparsed.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.Bean.GlobalSetBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class postaddallarts extends BaseApi {
    public String token;
    public String merchantid;
    public String allarts;
    public GlobalSetBean globalSetBean;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        map.put("merchantid",merchantid);
        map.put("allarts",allarts);
        super.loadData(getBaseApiService().post_addallarts(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {

    }

}
