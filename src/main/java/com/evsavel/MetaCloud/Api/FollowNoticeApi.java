/*
 * Fetches one page of follow notices by sending page and pagesize, and parses the reply into
 * noticeBean with Gson.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.NoticeBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class FollowNoticeApi extends BaseApi {

    public  String token;
    /**
     * page and pagesize both default to 0, so callers set them before loadData.
     */
    public  int page ;

    public int pagesize ;
    public NoticeBean noticeBean;

    public FollowNoticeApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        Map<String,Object> parameter = requestUtils.header();
        parameter.put("page",this.page);
        parameter.put("pagesize",this.pagesize);
        super.loadData(getBaseApiService().post_definenotice_follow(requestUtils.header(),parameter), requestListener);

    }
    @Override
    public void parseResult(String jsonStr) {
        // Each reply replaces noticeBean with a new object, and JSON fields it lacks stay at their
        // defaults.
        noticeBean = new Gson().fromJson(jsonStr, NoticeBean.class);
    }


}
