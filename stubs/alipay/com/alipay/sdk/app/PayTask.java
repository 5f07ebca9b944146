/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app; not served by the registry): only the members
 * this app calls, written from its callers. No payment can be made here, so every payment comes
 * back unpaid: resultStatus 6001, the user left without paying. Only a test may make it pay.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: makes later payments answer paid (resultStatus 9000). Nothing in the app
     * calls it; the default is unpaid.
     */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** As the pay platform does after a payment: tells the app's server (trade/notify) which order was paid. */
    private static void notifyPaid(String orderInfo) {
        for (String pair : orderInfo.split("&")) {
            if (!pair.startsWith("out_trade_no=")) {
                continue;
            }
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                        System.getProperty("metacloud.server", "http://127.0.0.1:18080/") + "trade/notify").openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(pair.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                c.getInputStream().close();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Pays the signed order string and returns the outcome in the SDK's text form,
     * resultStatus={..};memo={..};result={..}. Blocking: call it off the main thread.
     */
    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTests) {
            notifyPaid(orderInfo);
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
