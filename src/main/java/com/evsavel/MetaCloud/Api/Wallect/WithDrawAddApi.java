/*
 * Sends a withdrawal request to withdraw_add. The parameters start from RequestUtils.header() and
 * get the account fields. parseResult stores nothing, so the caller sees only the listener's
 * success or failure.
 */
package com.evsavel.MetaCloud.Api.Wallect;

import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

/**
 * Asks for a withdrawal of amount to the bound account. bank is sent only when set (bank cards,
 * source 3).
 */
public class WithDrawAddApi extends BaseApi {

    public String token;
    public int source;
    public int type;
    public String account;
    /**
     * A String, so the amount goes out exactly as the caller formatted it.
     */
    public String amount;
    public String realname;
    public String bank;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils mt = new RequestUtils();
        mt.token = token;
        Map<String, Object> header = mt.header();
        header.put("source", source);
        header.put("type", type);
        header.put("account", account);
        header.put("amount", amount);
        header.put("realname", realname);
        // A null bank leaves the key out of the map, rather than sending it with a null value.
        if (bank != null)
            header.put("bank", bank);
        loadData(getBaseApiService().withdraw_add(mt.header(), header), listener);
    }

    @Override
    public void parseResult(String data) {

    }
}
