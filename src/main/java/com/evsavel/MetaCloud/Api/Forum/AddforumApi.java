/*
 * Posts a new forum entry by one of two routes, chosen by whether an image list is set. With no
 * image list, the RequestUtils header map plus content goes through the shared service call
 * post_addforum. With an image list, a multipart form is built by hand and sent with a new
 * OkHttpClient on a background thread. The reply code then picks a success event, a login-state
 * change or a toast. The caller sets the public fields before calling loadData.
 */
package com.evsavel.MetaCloud.Api.Forum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.APP.MyApp;
import com.evsavel.MetaCloud.Activity.Forum.AddForumActivity;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.utils.RequestUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtalia.mall.api.BaseApi;
import com.evtalia.mall.api.OnRequestListener;
import com.evtalia.mall.managers.UserManager;
import com.evtalia.mall.utils.JSONUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AddforumApi  extends BaseApi {
    public String userid;
    public String token;
    public String content;
    public String picture;
    public List<LocalMedia> filePath;
    public String picsize;

    @Override
    public void loadData(OnRequestListener listener) {
        RequestUtils utils = new RequestUtils();
        utils.token = token;
        Map map = utils.header();
        map.put("content",content);
        // A non-null list, even an empty one, takes the multipart route; only null uses the shared
        // service call.
        if (filePath != null){

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);


            // Each image becomes one "images" part whose file name is its compressed path and
            // whose body is read from that same path, so every LocalMedia needs a compressed path
            // before this runs.
            for (int i = 0;i < filePath.size();i++){
                builder.addFormDataPart("images",filePath.get(i).getCompressPath(),
                        RequestBody.create(MediaType.parse("application/octet-stream"),
                                new File(filePath.get(i).getCompressPath())));
            }
            builder.addFormDataPart("userid",userid);
            // Content and picsize are optional parts, added only when non-null, while userid is
            // always added.
            if (content != null){
                builder.addFormDataPart("content",content);
            }
            if (picsize != null){
                builder.addFormDataPart("picsize",picsize);
            }

            RequestBody body = builder.build();
            Request request = new Request.Builder()
                    .header("Content-Type","application/x-www-form-urlencoded")
                    .header("token",token)
                    .url(MyApp.myApp.getHost()+"forum/addforum")
                    .method("POST", body)
                    .build();
            // the multipart upload runs on its own thread
            new Thread(() -> {
                // Everything in this block, including the listener callbacks and the toast, runs
                // on the worker thread rather than the thread that called loadData.
                try {
                    Response response = client.newCall(request).execute();
                    String returncode = response.body().string();

                    JSONObject jsonObject = JSON.parseObject(returncode);
                    // An empty reply that parses to null becomes an empty object, so its missing
                    // code falls through to the generic failure branch.
                    if (jsonObject == null) {
                        jsonObject = new JSONObject();
                    }

                    JSONUtils.getJSONObject("data",jsonObject);
                    // Code "0" counts as success: event 8 is posted for subscribers and activities
                    // are finished down to and including AddForumActivity, with no listener call
                    // on this branch.
                    if ("0".equals(jsonObject.getString("code"))) {
                        EventBus.getDefault().post(new EventBusEvent<>(8));

                        ActivityUtils.finishToActivity(AddForumActivity.class, true);
                    }else if ("401".equals(jsonObject.getString("code"))){
                        listener.onFailure(null);
                        UserManager.getInstance().onLoginStatuesChange(true);
                    } else{
                        listener.onFailure(null);
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }

                } catch (IOException | JSONException e) {
                    // On IOException or an unreadable reply the stack trace is printed and the
                    // listener is told of the failure.
                    e.printStackTrace();
                    listener.onFailure(null);
                }
            }).start();

        }else {
            super.loadData(getBaseApiService().post_addforum(utils.header(), map), listener);
        }

    }

    @Override
    public void parseResult(String jsonObjectresult) {
    }
}
