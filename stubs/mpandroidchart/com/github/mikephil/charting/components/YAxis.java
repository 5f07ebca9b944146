/*
 * Stand-in for MPAndroidChart 3.1.x (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.github.mikephil.charting.components;

/** A value axis: the chart has one on the left and one on the right, each with its own labels. */
public class YAxis extends AxisBase {
}
