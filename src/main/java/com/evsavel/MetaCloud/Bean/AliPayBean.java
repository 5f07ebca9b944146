package com.evsavel.MetaCloud.Bean;

/**
 * Reply of trade/addtrade: the order string handed to the Alipay SDK.
 */
public class AliPayBean {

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
         * 支付宝下单串，交给 PayTask.pay
         */
        private String aliresult;

        public String getAliresult() {
            return aliresult;
        }
    }
}
