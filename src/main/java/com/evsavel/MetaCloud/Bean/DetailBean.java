/*
 * Gson target for one page of wallet records, read by WalletDetailsActivity. code and msg report
 * the outcome, and data lists the records in the order received.
 */
package com.evsavel.MetaCloud.Bean;

import java.util.List;

/**
 * One page of wallet records.
 */
public class DetailBean {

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
        // Used for both the empty check and the rows on the wallet screen; null when the reply has
        // no data array.
        return data;
    }

    public static class DataDTO {

        private String detail;
        /**
         * 毫秒
         */
        private long createtime;
        /**
         * 变动后余额
         */
        private double wallet;
        /**
         * 1=收入 0=支出
         */
        private int type;
        /**
         * The size of the change; type tells whether it is income or expense.
         */
        private double amount;

        public String getDetail() {
            return detail;
        }

        public long getCreatetime() {
            return createtime;
        }

        public double getWallet() {
            return wallet;
        }

        public int getType() {
            return type;
        }

        public double getAmount() {
            return amount;
        }
    }
}
