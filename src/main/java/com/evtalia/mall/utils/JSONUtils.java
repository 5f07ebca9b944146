package com.evtalia.mall.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads values from fastjson objects. A null object counts as an object without the key: the
 * boxed and object getters then return null, getInt returns 0.
 */
public class JSONUtils {

    public static int getInt(String key, JSONObject object) {
        if (object == null) {
            return 0;
        }
        return object.getIntValue(key);
    }

    public static String getString(String key, JSONObject object) {
        if (object == null) {
            return null;
        }
        return object.getString(key);
    }

    public static Long getLong(String key, JSONObject object) {
        if (object == null) {
            return null;
        }
        return object.getLong(key);
    }

    public static Boolean getBoolean(String key, JSONObject object) {
        if (object == null) {
            return null;
        }
        return object.getBoolean(key);
    }

    public static JSONObject getJSONObject(String key, JSONObject object) {
        if (object == null) {
            return null;
        }
        return object.getJSONObject(key);
    }

    public static JSONObject getJSONObject(int index, JSONArray array) {
        if (array == null) {
            return null;
        }
        return array.getJSONObject(index);
    }
}
