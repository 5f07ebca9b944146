/*
 * Loads one page of a user's prompt sales records and parses the reply into purchaseRecordBean,
 * the same bean type that the purchase record request fills.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PurchaseRecordBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptSellOrderApi extends BaseApi {
    public String token;
    public String userid;

    public int page;

    public int pagesize;

    public PurchaseRecordBean purchaseRecordBean;
    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // userid, pagesize and page are all put unconditionally, so a null userid or zero paging
        // values are sent as they are.
        header.put("userid", userid);
        header.put("pagesize", pagesize);
        header.put("page", page);
        super.loadData(getBaseApiService().prompt_sell_order(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        purchaseRecordBean = new Gson().fromJson(result, PurchaseRecordBean.class);
    }
}
