/*
 * Removes a like from a user through post_unlikesuser and ignores the reply.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class UnLikesuserApi extends BaseApi {

    public String id;
    public String token;
    public int source;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        // id goes out under "userid", and source is sent as an integer next to it.
        map.put("userid",id);
        map.put("source",source);
        super.loadData(getBaseApiService().post_unlikesuser(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {

    }
}
