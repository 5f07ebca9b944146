/*
 * Stand-in for Tencent X5 / TBS SDK (com.tencent.smtt.sdk): only the members this app calls,
 * written from its callers. The tbssdk 44286 jar is on Maven Central, but its X5 core is not: the
 * SDK fetches that native core from Tencent's servers at run time, which cannot happen here.
 * Without the core, the real SDK falls back to the system WebView (as it does under Robolectric,
 * where it also starts its own thread and shells out to getprop). This stand-in is that fallback
 * alone: it hands every call on to the platform android.webkit.WebView.
 */
package com.tencent.smtt.sdk;

/** The settings of a WebView, handed on to the platform WebView's settings. */
public class WebSettings {

    public enum LayoutAlgorithm {
        NARROW_COLUMNS
    }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setBlockNetworkImage(boolean flag) {
        settings.setBlockNetworkImage(flag);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    /** Looked up by name through reflection in the app. */
    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    public void setDefaultTextEncodingName(String encoding) {
        settings.setDefaultTextEncodingName(encoding);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    @SuppressWarnings("deprecation")
    public void setLightTouchEnabled(boolean enabled) {
        settings.setLightTouchEnabled(enabled);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        settings.setLoadsImagesAutomatically(flag);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }
}
