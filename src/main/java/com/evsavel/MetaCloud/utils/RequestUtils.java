/*
 * Builds new header and parameter maps for HTTP requests. Some maps hold plain values and some
 * hold OkHttp RequestBody parts for multipart calls. Every header builder shares the public token
 * field and reads it when called, so assign token first; until then the maps carry its initial
 * empty string. Each method creates a new HashMap, so callers can add entries without affecting
 * later calls.
 */
package com.evsavel.MetaCloud.utils;

import com.evsavel.MetaCloud.APP.MyApp;
import com.evtalia.mall.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestUtils {
    public String token = "";
    public Map<String, Object> header() {
        Map<String, Object> header = new HashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        header.put("token", token);

        return header;
    }
    public Map<String, Object> header1() {
        Map<String, Object> header = new HashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded");


        return header;
    }
    public Map<String, RequestBody> headerMultipartFile() {
        Map<String, RequestBody> header = new HashMap<>();
        // Each value is wrapped in a RequestBody typed multipart/form-data so the map fits the
        // Map<String, RequestBody> shape. That includes the Content-Type value, which becomes a
        // body holding the form-urlencoded text.
        header.put("Content-Type", RequestBody.create(MediaType.parse("multipart/form-data"), "application/x-www-form-urlencoded"));
        header.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), token));

        return header;
    }

    public Map<String, Object> Upheader() {
        Map<String, Object> header = new HashMap<>();
        header.put("Content-Type", "multipart/form-data");
        header.put("token", token);
        return header;
    }

    public Map<String, Object> RealNameheader() {
        Map<String, Object> header = new HashMap<>();
        header.put("Content-Type", "application/xml");
        // Unlike header(), the token goes under Authorization rather than token, with an XML
        // content type.
        header.put("Authorization", token);
        return header;
    }

    public Map<String, Object> parameter() {
        Map<String, Object> parameter = new HashMap<>();
        return parameter;
    }
    public Map<String, Object> UpAppparameter() {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("appType", "Android");
        return parameter;
    }
    public Map<String, RequestBody> parameterMultipartFile() {
        Map<String, RequestBody> parameter = new HashMap<>();
        // The version name is looked up from the application on every call, not cached.
        parameter.put("appType", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));
        //传入的是版本号
        parameter.put("appVersion", RequestBody.create(MediaType.parse("multipart/form-data"), SystemUtil.getVersionName(MyApp.getApplication())));
        return parameter;
    }

}
