/*
 * Posts a carbon-points record for a user. loadData copies the public fields into a request map
 * and hands the service call to BaseApi, and parseResult does nothing with the response text.
 */
package com.evsavel.MetaCloud.Api;

import com.alibaba.fastjson.JSON;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class AddCarbonApi extends BaseApi {
    public  int type;
    public  String token;
    public  String userId;
    public long productNum;
    public int source;
    public String note;
    private String encryptByPublicKey;
    public AddCarbonApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        Map<String,Object> parameter = requestUtils.parameter();
        // The token is kept on the RequestUtils instance, not in the map, and is assigned before
        // header() is called for the request.
        requestUtils.token = this.token;
        parameter.put("userid",this.userId);
        // Source 1 adds the product count and source 5 adds the note; any other source sends
        // neither extra field, only userid, source and type.
        if (source==1) {
            parameter.put("productnum",productNum);
        } else if (source==5) {
            parameter.put("note",note);
        }
        parameter.put("source",source);
        parameter.put("type",type);

        String json = JSON.toJSONString(parameter);
        super.loadData(getBaseApiService().post_addcarbon(requestUtils.header(),parameter), requestListener);

    }
    @Override
    public void parseResult(String jsonStr) {

    }


}
