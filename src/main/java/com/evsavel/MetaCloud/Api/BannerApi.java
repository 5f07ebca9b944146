/*
 * Requests advertisement banners for a site number and parses the reply into bannerBean with Gson.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.BannerBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class BannerApi extends BaseApi {
    public String token;
    public int site;
    public BannerBean bannerBean;
    
    public BannerApi() {

    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        // The token is both set on RequestUtils and sent in the map under the key "token".
        requestUtils.token = this.token;
        Map<String,Object> parameter = requestUtils.parameter();
        parameter.put("token",this.token);
        parameter.put("site",this.site);
        super.loadData(getBaseApiService().post_getadvertise(requestUtils.header(),parameter), requestListener);

    }
    @Override
    public void parseResult(String jsonStr) {
        // Each reply replaces bannerBean with a new object, and fields missing from the JSON stay
        // at their defaults.
        bannerBean = new Gson().fromJson(jsonStr, BannerBean.class);
    }


}
