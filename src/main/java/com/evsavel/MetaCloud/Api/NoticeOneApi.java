/*
 * Requests one page of entries for a merchantid and stores the reply as a NoticeBean. The body map
 * comes from RequestUtils.header() and receives merchantid plus the int page and pagesize. A
 * second header() call on the same instance, made after the token was assigned, produces the
 * headers for post_notice_one.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.NoticeBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class NoticeOneApi extends BaseApi {
    public String merchantid;
    public int page;
    public int pagesize;
    public String token;

    public NoticeBean noticeBean;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("merchantid", merchantid);
        header.put("page", page);
        header.put("pagesize", pagesize);
        loadData(getBaseApiService().post_notice_one(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        noticeBean = new Gson().fromJson(data, NoticeBean.class);
    }
}
