/*
 * Reports a share through post_shareforum, carrying only the header map built with the token and
 * no entry id; the reply is ignored.
 */
package com.evsavel.MetaCloud.Api.Forum;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class shareforumApi extends BaseApi {
    public String token;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        super.loadData(getBaseApiService().post_shareforum(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {

    }
}
