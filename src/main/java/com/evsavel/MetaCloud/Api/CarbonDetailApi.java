/*
 * Fetches one page of a user's carbon-points history, by default 20 records from page 0, and keeps
 * the parsed records in detailBeans.
 */
package com.evsavel.MetaCloud.Api;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.CarbonDetailBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarbonDetailApi extends BaseApi {
    public int totalElements;
    public Integer page=0;
    public Integer size =20;
    public String token;
    public String userId;
    /**
     * parseResult refills this same list rather than assigning a new one, so a caller holding a
     * reference to it sees each new page.
     */
    public List<CarbonDetailBean.DataDTO> detailBeans = new ArrayList<>();

    public CarbonDetailApi() {
    }

    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        Map<String,Object> parameter = requestUtils.parameter();
        parameter.put("userId",this.userId);
        parameter.put("page",this.page);
        parameter.put("size",this.size);
        super.loadData(getBaseApiService().post_carbon_list(requestUtils.header(),parameter), requestListener);

    }
    @Override
    public void parseResult(String jsonStr) {
        // Clearing first means the list holds only the latest page, not an accumulation of pages.
        // A reply without a data array makes addAll throw.
        detailBeans.clear();
        CarbonDetailBean bean = new Gson().fromJson(jsonStr, CarbonDetailBean.class);
        detailBeans.addAll(bean.getData());
    }


}
