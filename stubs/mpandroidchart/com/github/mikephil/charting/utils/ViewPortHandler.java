/*
 * Stand-in for MPAndroidChart 3.1.x (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The part of the chart the data is drawn in (inside the axis labels), in pixels. */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
