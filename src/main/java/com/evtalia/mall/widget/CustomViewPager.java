/*
 * Extends the lazy pager with a public switch for touch paging. While isCanScroll is false, both
 * touch hooks return false, so a drag neither starts nor continues a swipe and only code can
 * change the page.
 */
package com.evtalia.mall.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager whose swiping can be turned off: with isCanScroll false, pages change only through
 * setCurrentItem.
 */
public class CustomViewPager extends LazyViewPager {

    public boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with the switch off the superclass never sees the event.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
