/*
 * Keeps a token field, but loadData and parseResult are both empty, so calling loadData sends
 * nothing and never notifies the listener.
 */
package com.evsavel.MetaCloud.faceRecognition;

import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

public class AuthGetApi extends BaseApi {

    public String token;
    @Override
    public void parseResult(String result) {

    }

    @Override
    public void loadData(OnRequestListener listener) {
    }
}
