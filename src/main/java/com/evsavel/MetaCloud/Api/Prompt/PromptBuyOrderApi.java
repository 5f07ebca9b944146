/*
 * Loads one page of a user's prompt purchase records and parses the reply into purchaseRecordBean.
 * Callers set userid, page and pagesize before loadData, because loadData copies them into the
 * request map at call time.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.PurchaseRecordBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptBuyOrderApi extends BaseApi {
    public String userid;
    public String token;
    public int page;
    public int pagesize;
    public PurchaseRecordBean purchaseRecordBean;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // userid is put even when null, unlike the list requests that skip a null userid.
        header.put("userid",userid);
        header.put("page", page);
        header.put("pagesize", pagesize);
        super.loadData(getBaseApiService().prompt_buy_order(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        purchaseRecordBean = new Gson().fromJson(result, PurchaseRecordBean.class);
    }
}
