/*
 * Gson target for the account list that BindListApi parses. code and msg report the outcome, and
 * data holds one entry per bound account. Only getters are offered, so entries stay as parsed.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * The user's bound withdrawal accounts.
 */
public class AliPayUserBean {

    private int code;
    private String msg;
    /**
     * Null when the reply carries no data array, since Gson leaves missing fields at their
     * defaults.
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

        private String id;
        /**
         * 1=支付宝 2=微信 3=银行卡
         */
        private int source;
        private String account;
        /**
         * 开户行，只对银行卡有值
         */
        private String bank;
        private String realname;

        public String getId() {
            return id;
        }

        public int getSource() {
            return source;
        }

        public String getAccount() {
            return account;
        }

        public String getBank() {
            return bank;
        }

        public String getRealname() {
            return realname;
        }
    }
}
