/*
 * Stand-in for MPAndroidChart 3.1.x (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
