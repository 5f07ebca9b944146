/*
 * Fetches one page of notices using page and pagesize, and parses the reply into a NoticeBean held
 * in noticeBean.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.NoticeBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class WholeNoticeApi extends BaseApi {
    public String token;
    public int page;
    public int pagesize;

    public NoticeBean noticeBean;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        map.put("page",page);
        map.put("pagesize",pagesize);
        super.loadData(getBaseApiService().post_notice_all(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        Gson gson = new Gson();
        // Each parse replaces noticeBean, so only the latest page is kept.
        noticeBean = gson.fromJson(jsonObjectresult,NoticeBean.class);
    }
}
