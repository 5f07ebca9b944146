/*
 * Places an order for a prompt with a pay type, then updates the cached user profile from the
 * wallet and carbon balances in the reply. parseResult reads the profile from
 * PersonalInformationBeanManager, changes it in place, passes it to onStatuesChange and stores it
 * back. It therefore needs a profile already held by the manager.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.google.gson.Gson;
import com.evsavel.MetaCloud.Bean.UpDataWallect;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.util.Map;

public class PromptOrderApi extends BaseApi {
    public String token;
    public String userid;
    public int paytype;
    public String id;

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = token;
        Map<String, Object> header = requestUtils.header();
        // The prompt id is sent under the key "promptid", not "id".
        header.put("promptid", id);
        header.put("paytype", paytype);
        super.loadData(getBaseApiService().prompt_order(requestUtils.header(), header), onRequestListener);
    }

    @Override
    public void parseResult(String result) {
        UpDataWallect upDataWallect = new Gson().fromJson(result, UpDataWallect.class);
        UserInfoBean.DataDTO dataDTO = PersonalInformationBeanManager.getInstance().getPersonalInformationBean();
        // Only positive balances overwrite the cached ones. A returned wallet of 0 leaves the old
        // wallet string in place, while 25 is stored as its String.valueOf text.
        if (upDataWallect.getData().getWallet()>0){
            dataDTO.setWallet(String.valueOf(upDataWallect.getData().getWallet()));
        }
        // The carbon balance follows the same rule, written into the profile's carbon field only
        // when it is above zero.
        if (upDataWallect.getData().getCarbonbalance()>0){
            dataDTO.setCarbon(String.valueOf(upDataWallect.getData().getCarbonbalance()));
        }
        // Both manager calls receive the same object that was modified in place above, with
        // onStatuesChange called before setPersonalInformationBean.
        PersonalInformationBeanManager.getInstance().onStatuesChange(dataDTO);
        PersonalInformationBeanManager.getInstance().setPersonalInformationBean(dataDTO);
    }
}
