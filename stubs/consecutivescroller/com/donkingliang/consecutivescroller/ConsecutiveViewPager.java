/*
 * Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller; not served by the
 * registry): only the members this app calls, written from its callers.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager meant as the last child of a ConsecutiveScrollerLayout. */
public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
