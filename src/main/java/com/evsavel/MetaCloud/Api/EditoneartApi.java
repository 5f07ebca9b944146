/*
 * Edits an existing entry. Depending on whether istop is set, the request changes either its full
 * set of values or only its top flag.
 */
package com.evsavel.MetaCloud.Api;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class EditoneartApi extends BaseApi {
    
    public String userid;
    public String cost;
    public String token;
    public String merchantid;
    public String productid;
    public long time;
    public String sku;
    public String istop;
    
    public EditoneartApi() {
    
    }
    
    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        Map<String, Object> parameter = requestUtils.header();
        // With istop null the request carries merchantid, sku, cost and time. With istop set it
        // carries only id and istop, so changing the flag never resends the other values.
        if (istop == null) {
            parameter.put("merchantid", this.merchantid);
            // productid is sent under the key "id" in both branches.
            parameter.put("id", this.productid);
            parameter.put("sku", this.sku);
            parameter.put("cost", this.cost);
            parameter.put("time", this.time);
        } else {
            parameter.put("id", this.productid);
            parameter.put("istop", this.istop);
        }
        super.loadData(getBaseApiService().post_editoneart(requestUtils.header(), parameter), requestListener);
        
    }
    
    @Override
    public void parseResult(String jsonStr) {
        
    }
    
    
}
