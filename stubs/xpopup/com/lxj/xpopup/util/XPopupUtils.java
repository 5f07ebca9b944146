/*
 * Stand-in for XPopup 2.x (not served by the registry): only the members this app calls, written
 * from its callers.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** Height of the app's display area, in pixels. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
