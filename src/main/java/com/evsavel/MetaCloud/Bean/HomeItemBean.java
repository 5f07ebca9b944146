/*
 * Wraps a reply of code, msg and a list of HomeItemDataBean, the Parcelable product type defined
 * alongside it.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * A list of products.
 */
public class HomeItemBean {

    private int code;
    private String msg;
    private List<HomeItemDataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<HomeItemDataBean> getData() {
        return data;
    }
}
