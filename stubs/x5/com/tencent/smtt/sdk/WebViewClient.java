/*
 * Stand-in for Tencent X5 / TBS SDK (com.tencent.smtt.sdk): only the members this app calls,
 * written from its callers. The tbssdk 44286 jar is on Maven Central, but its X5 core is not: the
 * SDK fetches that native core from Tencent's servers at run time, which cannot happen here.
 * Without the core, the real SDK falls back to the system WebView (as it does under Robolectric,
 * where it also starts its own thread and shells out to getprop). This stand-in is that fallback
 * alone: it hands every call on to the platform android.webkit.WebView.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/** Told of page loads in a WebView; every method does nothing unless overridden. */
public class WebViewClient {

    /** Returns true when the app handles the url itself; false lets the WebView load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
