/*
 * Stand-in for Tencent X5 / TBS SDK (com.tencent.smtt.sdk): only the members this app calls,
 * written from its callers. The tbssdk 44286 jar is on Maven Central, but its X5 core is not: the
 * SDK fetches that native core from Tencent's servers at run time, which cannot happen here.
 * Without the core, the real SDK falls back to the system WebView (as it does under Robolectric,
 * where it also starts its own thread and shells out to getprop). This stand-in is that fallback
 * alone: it hands every call on to the platform android.webkit.WebView.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core is false when the system WebView is used, as it always is here. */
        void onViewInitFinished(boolean isX5Core);
    }

    private QbSdk() {
    }

    /** Settings for loading the X5 core; there is no core to load here. */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    /** Lets the X5 core download over mobile data; this stand-in downloads nothing. */
    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    /** Reports, on the main thread, that set-up is done and the system WebView is in use. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
