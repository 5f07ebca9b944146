/*
 * Fetches one page of reviews for the item whose id is sent as "byid". It parses the reply into a
 * ReviewsForumBean plus a flat list of its entries. The caller sets token, id, page and pagesize
 * before loadData.
 */
package com.evsavel.MetaCloud.Api.Forum;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.ReviewsForumBean;
import com.evsavel.MetaCloud.Bean.ReviewsForumData;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetreviewsforumApi extends BaseApi {

    public String token;
    public String userid;
    public String id;
    public int page;
    public int pagesize;

    public ReviewsForumBean reviewsForumBean;

    public List<ReviewsForumData> mlist = new ArrayList<>();

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        map.put("page",page);
        map.put("pagesize",pagesize);
        map.put("byid",id);
        super.loadData(getBaseApiService().post_getreviews(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        Gson gson = new Gson();
        // The list is emptied before each parse, so it holds only the latest page rather than
        // collecting pages.
        mlist.clear();
        reviewsForumBean = gson.fromJson(jsonObjectresult,ReviewsForumBean.class);
        mlist.addAll(reviewsForumBean.getData());
    }


}
