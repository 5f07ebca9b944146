/*
 * Withdraws a like from the review named by id through post_unlikedreview, sending the
 * token-bearing header map plus the id and leaving the reply unparsed.
 */
package com.evsavel.MetaCloud.Api.Forum;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class UnLikereviewApi extends BaseApi {
    public String token;
    public String id;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        map.put("id",id);
        super.loadData(getBaseApiService().post_unlikedreview(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {

    }
}
