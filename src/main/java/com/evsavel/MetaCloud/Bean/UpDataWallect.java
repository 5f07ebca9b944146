/*
 * Holds a status code, a message and the two balances after an order, wallet money and carbon
 * balance, through getters only.
 */
package com.evsavel.MetaCloud.Bean;

/**
 * Balances after a prompt order.
 */
public class UpDataWallect {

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
         * Both balances default to 0.0 when never set, so a zero here does not prove an empty
         * wallet.
         */
        private double wallet;
        private double carbonbalance;

        public double getWallet() {
            return wallet;
        }

        public double getCarbonbalance() {
            return carbonbalance;
        }
    }
}
