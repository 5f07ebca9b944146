package com.evtalia.mall.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels for the screen density, rounded: 10dp at density 3 gives 30.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
