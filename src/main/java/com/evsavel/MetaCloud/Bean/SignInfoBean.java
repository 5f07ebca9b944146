/*
 * Holds a status code, a message and the sign-in data: whether the user signed in today and how
 * many days in a row, all read-only.
 */
package com.evsavel.MetaCloud.Bean;

/**
 * Today's sign-in state.
 */
public class SignInfoBean {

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
         * 今天是否已签到
         */
        private boolean signintoday;
        /**
         * 连续签到天数
         */
        private int continuedays;

        public boolean isSignintoday() {
            return signintoday;
        }

        public int getContinuedays() {
            // Defaults to 0 when never set.
            return continuedays;
        }
    }
}
