/*
 * Gson target for one page of carbon-point history: code and msg report the outcome, and data
 * lists the records. Each record has a description, a direction, the change as text, the balance
 * after it, and a time in milliseconds.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * One page of carbon point records.
 */
public class CarbonDetailBean {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data array.
     */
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

        private String detail;
        /**
         * 1=收入 其它=支出
         */
        private int type;
        /**
         * 变动数量，按原样显示
         */
        private String carbonnum;
        /**
         * 变动后余额
         */
        private double carbonbalance;
        /**
         * 毫秒
         */
        private long createtime;

        public String getDetail() {
            return detail;
        }

        public int getType() {
            return type;
        }

        /**
         * Returned as text, so any sign or decimals come straight from the reply.
         */
        public String getCarbonnum() {
            return carbonnum;
        }

        public double getCarbonbalance() {
            return carbonbalance;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}
