/*
 * Updates the user's profile name, brief and avatar. Name and brief go through the API service and
 * parseResult. The avatar goes as a multipart POST on a background thread whose reply updates the
 * profile manager directly and never reaches requestListener. Each reply becomes a UserInfoBean,
 * which the manager receives first as a status change and then as the stored profile.
 */
package com.evsavel.MetaCloud.Api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Bean.UserInfoBean;
import com.evsavel.MetaCloud.Manager.PersonalInformationBeanManager;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class EdituserinfoApi extends BaseApi {
    public List<LocalMedia> logo;
    public String name;
    public String brief;
    public String token;
    public UserInfoBean user;
    public Context context;
    
    public EdituserinfoApi() {
        
    }
    
    @Override
    public void loadData(OnRequestListener requestListener) {
        RequestUtils requestUtils = new RequestUtils();
        requestUtils.token = this.token;
        // One map serves both text requests, so when name and brief are both set, two requests go
        // out and the second carries both fields.
        Map<String, Object> parameter = new HashMap<>();
        
        if (name != null) {
            parameter.put("name", name);
            super.loadData(getBaseApiService().post_edituserinfo1(requestUtils.header(), parameter), requestListener);
        }
        
        if (brief != null) {
            parameter.put("brief", brief);
            super.loadData(getBaseApiService().post_edituserinfo1(requestUtils.header(), parameter), requestListener);
        }
        
        if (logo != null) {
            // The avatar is uploaded as multipart form data outside the API service
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            // Only the first LocalMedia is used, and its cut path is both the form file name and
            // the file that is read. An empty list throws IndexOutOfBoundsException on the calling
            // thread, outside the try block.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("pic", logo.get(0).getCutPath(),
                            RequestBody.create(MediaType.parse("application/octet-stream"),
                                    new File(logo.get(0).getCutPath())))
                    .build();
            Request request = new Request.Builder().header("Content-Type", "application/x-www-form-urlencoded").header("token", token)
                    .url(MyApp.myApp.getHost() + "user/edituserinfo")
                    .method("POST", body)
                    .build();
            
            // execute() blocks, and Android refuses network calls on the main thread, so the
            // upload runs on its own thread.
            new Thread(() -> {
                try {
                    String string = client.newCall(request).execute()
                            .body()
                            .string();
                    // A body that is not a JSON object throws here, before the profile is replaced,
                    // and is caught below.
                    JSON.parseObject(string);
                    user = new UserInfoBean();
                    user = new Gson().fromJson(string, UserInfoBean.class);
                    PersonalInformationBeanManager.getInstance().onStatuesChange(user.getData());
                    PersonalInformationBeanManager.getInstance().setPersonalInformationBean(user.getData());
                    
                    
                } catch (IOException | RuntimeException e) {
                    // Failures are only printed and the caller gets no callback; if the reply
                    // cannot be parsed, the stored profile is left as it was.
                    e.printStackTrace();
                }
            }).start();
            
        }
        
    }
    
    @Override
    public void parseResult(String jsonStr) {
        // Mirrors the upload thread: parse the reply, announce the status change, then store the
        // profile.
        user = new UserInfoBean();
        user = new Gson().fromJson(jsonStr, UserInfoBean.class);
        PersonalInformationBeanManager.getInstance().onStatuesChange(user.getData());
        PersonalInformationBeanManager.getInstance().setPersonalInformationBean(user.getData());
        
    }
    
    
}
