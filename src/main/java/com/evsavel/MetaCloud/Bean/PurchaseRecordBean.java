/*
 * Read-only response holder: a status code and message plus a list of orders, each with a creation
 * time, a pay type and the prompt the order is for. Only getters exist, and nothing here sets the
 * fields.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * One page of prompt orders (bought or sold).
 */
public class PurchaseRecordBean {

    private int code;
    private String msg;
    /**
     * Nothing here defaults this to an empty list, so it is null unless something sets it.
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

        /**
         * 毫秒
         */
        private long createtime;
        /**
         * 7=碳积分
         */
        private int paytype;
        /**
         * The ordered prompt as a nested object, carrying its id, title and both amounts.
         */
        private PromptDtoDTO promptDto;

        public long getCreatetime() {
            return createtime;
        }

        public int getPaytype() {
            return paytype;
        }

        public PromptDtoDTO getPromptDto() {
            return promptDto;
        }

        public static class PromptDtoDTO {

            private String id;
            private String title;
            /**
             * Price and carbon are two separate doubles, so one order can carry both; each
             * defaults to 0.0 when never set.
             */
            private double price;
            private double carbon;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public double getCarbon() {
                return carbon;
            }
        }
    }
}
