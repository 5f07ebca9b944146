/*
 * Publishes a new prompt by uploading its images and text fields as a multipart form through
 * OkHttp directly, instead of the BaseApi service call the other requests use. The blocking
 * request runs on a new thread. On code "0" it shows a toast, posts event 8 on EventBus and closes
 * activities back to CreatePromptActivity. Code "401" reports failure and flags a login status
 * change, and other codes report failure with the server's msg.
 */
package com.evsavel.MetaCloud.Api.Prompt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Activity.CreatePromptActivity;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.managers.UserManager;
import com.evtalia.mall.utils.JSONUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PromptaddApi extends BaseApi {
    public String token;
    public List<LocalMedia> filePath;
    public String title;
    public String platename;
    public String detail;
    public String plateid;
    public String price;
    public String prompt;
    public String carbon;
    public String classid;
    public String picture;
    public List picsize;//详情图片大小

    @Override
    public void loadData(OnRequestListener onRequestListener) {
        // A null list returns at once without calling the listener, so the caller gets no callback
        // at all.
        if (filePath == null) {
            return;
        }
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each image becomes an "images" part named by its compressed path and filled from that
        // file. The compressed file must exist when the body is written, and an error from reading
        // it lands in the thread's catch.
        for (int i = 0; i < filePath.size(); i++) {
            builder.addFormDataPart("images", filePath.get(i).getCompressPath()
                    , RequestBody.create(MediaType.parse("application/octet-stream"),
                            new File(filePath.get(i).getCompressPath())));
        }
        builder.addFormDataPart("title", title);
        builder.addFormDataPart("platename", platename);
        builder.addFormDataPart("detail", detail);
        builder.addFormDataPart("plateid", plateid);
        builder.addFormDataPart("price", price);
        builder.addFormDataPart("prompt", prompt);
        builder.addFormDataPart("carbon", carbon);
        builder.addFormDataPart("classid", classid);

        // picsize goes out as one JSON text field; for example, a list of two sizes becomes a
        // single JSON array string.
        builder.addFormDataPart("picsize", new Gson().toJson(picsize));

        MultipartBody build = builder.build();

        // The token travels as a "token" HTTP header here, not through RequestUtils.
        Request request = new Request.Builder()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("token", token)
                .url(MyApp.myApp.getHost() + "prompt/addprompt")
                .method("POST", build)
                .build();
        //在后台线程中发布
        new Thread(() -> {
            try {
                // execute blocks until the reply arrives, which is why the call runs on this
                // thread rather than on the caller's.
                Response response = client.newCall(request).execute();
                JSONObject data = JSON.parseObject(response.body().string());
                JSONUtils.getJSONObject("data", data);
                // A reply without "code" makes getString return null, and the exception from
                // equals is handled by the catch below.
                if (data.getString("code").equals("0")) {
                    ToastUtils.showShort("发布成功");
                    EventBus.getDefault().post(new EventBusEvent<>(8));
                    // The true flag closes CreatePromptActivity itself as well as the activities
                    // above it.
                    ActivityUtils.finishToActivity(CreatePromptActivity.class, true);
                } else if (data.getString("code").equals("401")) {
                    onRequestListener.onFailure(null);
                    // The listener is told of failure before the login status change is raised.
                    UserManager.getInstance().onLoginStatuesChange(true);
                } else {
                    onRequestListener.onFailure(null);
                    ToastUtils.showShort(data.getString("msg"));
                }
            } catch (Exception e) {
                // Any failure is logged and reported to the listener.
                e.printStackTrace();
                onRequestListener.onFailure(null);
            }
        }).start();
    }

    @Override
    public void parseResult(String result) {

    }

}
