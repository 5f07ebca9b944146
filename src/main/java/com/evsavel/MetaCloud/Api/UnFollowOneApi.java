/*
 * Posts a byid and a source value to post_un_follow_one. The token goes onto the RequestUtils
 * instance before its header() maps are built. source is an int, so it is sent as 0 when left
 * unset.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

//取关
public class UnFollowOneApi extends BaseApi {

    public String byid;

    public String token;


    public int source;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("byid", byid);
        header.put("source", source);
        loadData(getBaseApiService().post_un_follow_one(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
//   无返回信息

    }
}
