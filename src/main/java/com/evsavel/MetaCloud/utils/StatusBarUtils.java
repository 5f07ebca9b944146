package com.evsavel.MetaCloud.utils;

import android.content.Context;

public class StatusBarUtils {

    /**
     * Height of the system status bar in pixels, or 0 if the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
