package com.evtalia.mall.models;

import com.alibaba.fastjson.JSONObject;

/**
 * A model that fills its own fields from a fastjson object.
 */
public interface ParseResult {

    void parse(JSONObject object);
}
