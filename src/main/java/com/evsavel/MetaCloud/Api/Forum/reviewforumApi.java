/*
 * Posts a review of an entry, or a reply to another review, and reads the created review back from
 * the reply's "data" field into dataDTO.
 */
package com.evsavel.MetaCloud.Api.Forum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.ReviewsForumData;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class reviewforumApi extends BaseApi {
    public String token;
    public String content;
    public String byid;
    public String byuserid;
    public String byreplyid;
    public boolean isroot;




    public ReviewsForumData dataDTO;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        map.put("content",content);
        map.put("byid",byid);
        // byuserid and byreplyid are sent only when set, so a top-level review leaves both keys
        // out.
        if (byuserid != null){
            map.put("byuserid",byuserid);
        }
        if (byreplyid != null){
            map.put("byreplyid",byreplyid);
        }
        // isroot is sent only when false; when true the key is omitted, so the server sees either
        // false or no value.
        if (!isroot){
            map.put("isroot",isroot);
        }
        super.loadData(getBaseApiService().post_reviewforum(utils.header(),map), listener);
    }

    @Override
    public void parseResult(String jsonObjectresult) {
        // fastjson pulls "data" out as a string, which Gson then maps onto ReviewsForumData.
        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(JSON.parse(jsonObjectresult));
        String aa = jsonObject.getString("data");
        Gson gson = new Gson();
        dataDTO = gson.fromJson(aa,ReviewsForumData.class);
    }
}
