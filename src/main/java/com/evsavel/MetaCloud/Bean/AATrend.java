/*
 * Gson target for a price-trend reply: code and msg report the outcome, and data holds the points,
 * each a price p with its time ct in milliseconds.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * One product's intraday price points, in time order.
 */
public class AATrend {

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

        /**
         * 价格
         */
        private double p;
        /**
         * 时间（毫秒）
         */
        private long ct;

        public double getP() {
            return p;
        }

        public long getCt() {
            return ct;
        }
    }
}
