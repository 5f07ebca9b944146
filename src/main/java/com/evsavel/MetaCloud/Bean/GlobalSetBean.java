/*
 * Wraps a reply whose data is a single DataDTO of app-wide settings rather than a list, so
 * getData() returns one object, or null while the field is unset. DataDTO carries the version
 * state and number, the update text, the withdrawal-limit flag and three payment-way ints. It has
 * no setters, so every value stays as it was filled.
 */
package com.evsavel.MetaCloud.Bean;

/**
 * Global settings: version state and the enabled payment ways.
 */
public class GlobalSetBean {

    private int code;
    private String msg;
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
         * 版本状态；4 时按 androidversion 决定部分入口是否显示
         */
        private int androidstate;
        private String androidversion;
        /**
         * 更新说明
         */
        private String updatebrief;
        /**
         * 是否限制提现
         */
        private boolean limitwithdrawal;
        /**
         * These are three separate ints, one per payment way; nothing in this class checks or
         * combines their values.
         */
        private int aliway;
        private int wxway;
        private int unionpayway;

        public int getAndroidstate() {
            return androidstate;
        }

        public String getAndroidversion() {
            return androidversion;
        }

        public String getUpdatebrief() {
            return updatebrief;
        }

        public boolean isLimitwithdrawal() {
            return limitwithdrawal;
        }

        public int getAliway() {
            return aliway;
        }

        public int getWxway() {
            return wxway;
        }

        public int getUnionpayway() {
            return unionpayway;
        }
    }
}
