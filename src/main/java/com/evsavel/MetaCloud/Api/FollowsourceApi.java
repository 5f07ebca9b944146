/*
 * Requests a paged list for one source value and keeps the reply as a FollowsourceBean. Callers
 * set source, page, pagesize and token before loadData. loadData copies these into the map from
 * RequestUtils.header() and posts it through post_getfollowsource. parseResult then fills
 * followsourceBean and sets follow to 1 on each entry's merchant.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.FollowsourceBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class FollowsourceApi extends BaseApi {

    public int source;
    public int page;
    public int pagesize;
    public String userid;

    public String token;

    public FollowsourceBean followsourceBean;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("source", source);
        header.put("page", page);
        header.put("pagesize", pagesize);
        loadData(getBaseApiService().post_getfollowsource(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        followsourceBean = new Gson().fromJson(data, FollowsourceBean.class);

        // every merchant returned here is already followed
        for (int i = 0; i < followsourceBean.getData().size(); i++) {
            // Entries whose MerchantDto is null are passed over, so only entries carrying a
            // merchant get the flag.
            if (followsourceBean.getData().get(i).getMerchantDto() != null)
                followsourceBean.getData().get(i).getMerchantDto().setFollow(1);

        }


    }
}
