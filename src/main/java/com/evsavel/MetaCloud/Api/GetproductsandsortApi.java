/*
 * Requests a sorted page of items and stores the reply as a HomeItemBean. Callers set page,
 * pagesize and token, and may leave sortkey and direction null. loadData puts the values into the
 * parameter map and posts it through post_getproductsandsort.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.HomeItemBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class GetproductsandsortApi extends BaseApi {

    public String pagesize;
    public String page;
    public String sortkey;
    public String direction;
    public String id;

    public String token;

    public HomeItemBean homeItemBean;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.parameter();
        header.put("pagesize", pagesize);
        header.put("page", page);
        // sortkey and direction are checked separately, so either can be left out on its own. For
        // example, a non-null sortkey with a null direction sends only sortkey.
        if (sortkey != null)
            header.put("sortkey", sortkey);
        if (direction != null)
            header.put("direction", direction);
        loadData(getBaseApiService().post_getproductsandsort(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        Gson gson = new Gson();

        homeItemBean = gson.fromJson(data, HomeItemBean.class);

    }
}
