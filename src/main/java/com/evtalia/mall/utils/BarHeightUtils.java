package com.evtalia.mall.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the placeholder view that stands where the status bar is drawn over the content.
 */
public class BarHeightUtils {

    public static void setStatusBarHeight(View fakeStatusBar, int height) {
        ViewGroup.LayoutParams params = fakeStatusBar.getLayoutParams();
        params.height = height;
        fakeStatusBar.setLayoutParams(params);
    }
}
