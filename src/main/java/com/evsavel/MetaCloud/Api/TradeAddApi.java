/*
 * Creates a trade and keeps the reply as an AliPayBean. paytype, ordertype and userid are always
 * sent, while price and promptid go out only when non-null. The token is set on the RequestUtils
 * instance before its maps are built for trade_add.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.AliPayBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class TradeAddApi extends BaseApi {

    public String token;
    public int paytype;
    public int ordertype;
    public String price;
    public String promptid;
    public String userid;

    public AliPayBean aliPayBean;


    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        // paytype and ordertype are ints, so any left unset are sent as 0.
        header.put("paytype", paytype);
        header.put("ordertype", ordertype);
        if (price != null)
            header.put("price", price);
        if (promptid != null)
            header.put("productid", promptid);
        header.put("userid", userid);
        loadData(getBaseApiService().trade_add(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        Gson gson = new Gson();
        aliPayBean = gson.fromJson(data, AliPayBean.class);

    }
}
