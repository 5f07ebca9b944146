/*
 * Posts a new entry made of merchant, product, SKU, cost and time values; parseResult ignores the
 * response text.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class AddOneartApi extends BaseApi {
    public  String token;
    public  String merchantid;
    public String productid;
    public String sku;
    public String cost;
    public long time;
    
    public AddOneartApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        // The token is set before either call to header().
        requestUtils.token = this.token;
        // The map starts from what header() returns and the five fields are added to it, while a
        // second header() call supplies the request headers.
        Map<String,Object> parameter = requestUtils.header();

        parameter.put("merchantid",this.merchantid);
        parameter.put("productid",this.productid);
        parameter.put("sku",this.sku);
        parameter.put("cost",this.cost);
        parameter.put("time",this.time);
        super.loadData(getBaseApiService().post_addoneart(requestUtils.header(),parameter), requestListener);

    }
    @Override
    public void parseResult(String jsonStr) {

    }


}
