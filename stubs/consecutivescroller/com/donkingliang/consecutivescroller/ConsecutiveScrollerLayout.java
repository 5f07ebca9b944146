/*
 * Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller; not served by the
 * registry): only the members this app calls, written from its callers.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stacks its children vertically and scrolls them as one column. A child whose layout params
 * carry layout_isSticky="true" stays pinned stickyOffset pixels below the top once scrolled up
 * to it. A match_parent child fills the height left under the offset and the sticky children
 * above it, so at the end of the scroll it ends at the bottom edge.
 */
public class ConsecutiveScrollerLayout extends ViewGroup {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public static class LayoutParams extends MarginLayoutParams {
        boolean isSticky;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_isSticky".equals(attrs.getAttributeName(i))) {
                    isSticky = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private OnScrollChangeListener onScrollChangeListener;
    private int stickyOffset;
    private int contentHeight;
    private int scrollState = SCROLL_STATE_IDLE;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    public void setStickyOffset(int offset) {
        this.stickyOffset = offset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int viewport = height - getPaddingTop() - getPaddingBottom();
        int sum = 0;
        int stickyAbove = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec;
            if (lp.height == LayoutParams.MATCH_PARENT) {
                int fill = viewport - lp.topMargin - lp.bottomMargin - stickyOffset - stickyAbove;
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, fill), MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
            sum += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lp.isSticky) {
                stickyAbove += child.getMeasuredHeight();
            }
        }
        contentHeight = sum + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = resolveSize(contentHeight, heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, getScrollY());
        pinStickyChildren();
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScrollY())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pinStickyChildren();
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, t, oldt, scrollState);
        }
    }

    /** Keeps each sticky child from going above the offset line (below earlier pinned ones). */
    private void pinStickyChildren() {
        int line = getScrollY() + stickyOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !((LayoutParams) child.getLayoutParams()).isSticky) {
                continue;
            }
            child.setTranslationY(Math.max(0, line - child.getTop()));
            child.setTranslationZ(child.getTranslationY() > 0 ? 1 : 0);
            line += child.getHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                boolean vertical = Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX);
                // Finger up scrolls the column down while it has room; finger down scrolls back.
                boolean canScroll = dy < 0 ? getScrollY() < maxScrollY() : getScrollY() > 0;
                if (vertical && canScroll) {
                    lastY = ev.getY();
                    scrollState = SCROLL_STATE_DRAGGING;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Each move scrolls the column by the finger's step, and nothing goes on after the finger
     * lifts. Unlike the library, this stub has no fling. It also does not hand the scroll on to
     * scrollable children such as lists, which the library scrolls in turn as part of the one
     * column.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollState = SCROLL_STATE_DRAGGING;
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the idle and dragging states ever reach the listener here, while the
                // library also reports a settling state while a fling runs.
                scrollState = SCROLL_STATE_IDLE;
                return true;
            default:
                return true;
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
