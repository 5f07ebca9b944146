package com.evsavel.MetaCloud.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Issuing bank of a card number, found from its first six digits (the BIN). Only the BINs listed
 * here are known.
 */
public class BankInfo {

    private static final Map<String, String> BANKS = new HashMap<>();

    static {
        BANKS.put("622202", "中国工商银行");
        BANKS.put("621226", "中国工商银行");
        BANKS.put("622848", "中国农业银行");
        BANKS.put("622845", "中国农业银行");
        BANKS.put("621700", "中国建设银行");
        BANKS.put("622700", "中国建设银行");
        BANKS.put("436742", "中国建设银行");
        BANKS.put("456351", "中国银行");
        BANKS.put("621660", "中国银行");
        BANKS.put("622260", "交通银行");
        BANKS.put("622262", "交通银行");
        BANKS.put("622588", "招商银行");
        BANKS.put("621483", "招商银行");
        BANKS.put("621799", "中国邮政储蓄银行");
        BANKS.put("622188", "中国邮政储蓄银行");
        BANKS.put("622908", "兴业银行");
        BANKS.put("622909", "兴业银行");
    }

    /**
     * The bank whose BIN starts at offset in cardNo, e.g. "622202..." gives 中国工商银行; "" when
     * fewer than six characters follow offset or the BIN is not known.
     */
    public static String getNameOfBank(char[] cardNo, int offset) {
        if (cardNo == null || offset < 0 || cardNo.length - offset < 6) {
            return "";
        }
        String bank = BANKS.get(new String(cardNo, offset, 6));
        return bank == null ? "" : bank;
    }
}
