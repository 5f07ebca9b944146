/*
 * Gson target for the holdings summary: code and msg report the outcome, and data carries four
 * totals as doubles behind read-only getters.
 */
package com.evsavel.MetaCloud.Bean;

/**
 * Totals of the user's holdings.
 */
public class ArtassetBean {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data object.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * 藏品数量
         */
        private double totalart;
        /**
         * 总成本
         */
        private double totalcost;
        /**
         * 总市值
         */
        private double totalprice;
        /**
         * 昨日总市值
         */
        private double yesterdaytotalprice;

        /**
         * A count held as a double, so a reply of 3 reads back as 3.0 and needs formatting before
         * it is shown.
         */
        public double getTotalart() {
            return totalart;
        }

        public double getTotalcost() {
            return totalcost;
        }

        public double getTotalprice() {
            return totalprice;
        }

        public double getYesterdaytotalprice() {
            return yesterdaytotalprice;
        }
    }
}
