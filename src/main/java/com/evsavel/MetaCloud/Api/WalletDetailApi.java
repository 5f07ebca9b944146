package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.DetailBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

/**
 * Requests one page of the user's wallet history, with page and pagesize sent as ints; the reply
 * is parsed into detailBean.
 */
public class WalletDetailApi extends BaseApi {

    public int page;
    public int pagesize;
    public String token;

    public DetailBean detailBean;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("page", page);
        header.put("pagesize", pagesize);
        loadData(getBaseApiService().getwalletsdetail(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        detailBean = new Gson().fromJson(data, DetailBean.class);
    }
}
