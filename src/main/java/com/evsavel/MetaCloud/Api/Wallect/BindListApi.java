package com.evsavel.MetaCloud.Api.Wallect;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.AliPayUserBean;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

/**
 * Loads the user's bound withdrawal accounts (source 1 支付宝, 2 微信, 3 银行卡) into aliPayUserBean,
 * which stays null until a reply has been parsed.
 */
public class BindListApi extends BaseApi {

    public String token;
    public String userid;

    public AliPayUserBean aliPayUserBean;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("userid", userid);
        loadData(getBaseApiService().bind_list(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {
        aliPayUserBean = new Gson().fromJson(data, AliPayUserBean.class);
    }
}
