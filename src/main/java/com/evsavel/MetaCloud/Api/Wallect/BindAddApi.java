package com.evsavel.MetaCloud.Api.Wallect;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

/**
 * Binds a withdrawal account, confirmed by the SMS code of channel 3. bank is sent only when set
 * (bank cards, source 3).
 */
public class BindAddApi extends BaseApi {

    public String token;
    public int source;
    public String code;
    public String realname;
    public String account;
    public String bank;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("source", source);
        header.put("code", code);
        header.put("realname", realname);
        header.put("account", account);
        if (bank != null)
            header.put("bank", bank);
        loadData(getBaseApiService().bind_add(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {

    }
}
