/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app; not served by the registry): only the members
 * this app calls, written from its callers. No payment can be made here, so every payment comes
 * back unpaid: resultStatus 6001, the user left without paying.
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

    /**
     * Pays the signed order string and returns the outcome in the SDK's text form,
     * resultStatus={..};memo={..};result={..}. Blocking: call it off the main thread.
     */
    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTests) {
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
