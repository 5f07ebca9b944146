/*
 * Wraps a reply of code, msg and a list of DataDTO entries, each holding a merchant id and name.
 * NoticeSortBean has a constructor that builds one picker entry from each DataDTO.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * The merchant (platform) list.
 */
public class MerchantsBean {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
