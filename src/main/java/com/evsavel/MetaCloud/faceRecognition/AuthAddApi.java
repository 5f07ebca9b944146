/*
 * Uploads identity photos with an OCR result, ID card number and real name as one multipart POST
 * to the host's userauth/addauth endpoint. Callers fill the public fields and then call loadData,
 * which builds the request and runs it on a new thread of its own. The JSON reply's code picks
 * which listener callback runs, and that callback runs on the worker thread. parseResult is empty,
 * so all handling of the reply happens inside loadData.
 */
package com.evsavel.MetaCloud.faceRecognition;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.MetaCloud.APP.MyApp;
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

public class AuthAddApi extends BaseApi {

    public String ocrresult;
    public String code;
    public String token;
    public List<File> filePath;
    public String identitycard;
    public String realname;
    public Context context;//上下文
    @Override
    public void parseResult(String result) {
        
    }

    @Override
    public void loadData(OnRequestListener listener) {

        // With no file list, nothing is sent and the listener is never called.
        if(filePath!=null){
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            MultipartBody.Builder builder =new MultipartBody.Builder().setType((MultipartBody.FORM));
            for(int i=0;i<filePath.size();i++){
                // Every file goes under the same part name "images", with the file's path string
                // as its filename.
                builder.addFormDataPart("images",filePath.get(i).toString(),
                        RequestBody.create(
                                MediaType.parse("application/octet-stream"),filePath.get(i)));
            }
            builder.addFormDataPart("ocrresult",ocrresult);
            builder.addFormDataPart("identitycard",identitycard);
            builder.addFormDataPart("realname",realname);

            MultipartBody requestBody=builder.build();
            Request request = new Request.Builder()
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .header("token", token)
                    .url(MyApp.myApp.getHost() + "userauth/addauth")
                    .method("POST", requestBody)
                    .build();
            // execute() blocks, so it runs on a separate thread. The listener is called from that
            // thread and not from the main thread.
            new Thread(() -> {
                try {
                    Response response =client.newCall(request).execute();

                    // The body can be read only once, so the parsed object is used for every later
                    // check.
                    JSONObject jsonObject= JSON.parseObject(response.body().string());
                    JSONUtils.getJSONObject("data",jsonObject);
                    // "0" reports success. "401" reports failure and then flags the login state. Any
                    // other code reports failure and shows the server's msg.
                    if(!jsonObject.getString("code").equals("0")){
                        if(jsonObject.getString("code").equals("401")){
                            listener.onFailure(null);
                            UserManager.getInstance().onLoginStatuesChange(true);
                        }else {
                            listener.onFailure(null);
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }else {
                        listener.onSuccess();
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    listener.onFailure(null);
                }
            }).start();
        }

    }

}
