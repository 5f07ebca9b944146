/*
 * Stand-in for SideBar (com.lzj.sidebar; not served by the registry): only the members this app
 * calls, written from its callers.
 */
package com.lzj.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A column of the letters A to Z and #. Touching or sliding over a letter (or a click on it)
 * marks it and tells the listener; OnItemScrollUpdateText only marks the letter the list shows.
 */
public class SideBarLayout extends LinearLayout {

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF057DFF;

    private OnSideBarLayoutListener listener;
    private String touched;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        for (final String letter : LETTERS) {
            TextView tv = new TextView(context);
            tv.setText(letter);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(NORMAL_COLOR);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(letter);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    public void OnItemScrollUpdateText(String word) {
        mark(word);
    }

    private void choose(String letter) {
        mark(letter);
        if (listener != null) {
            listener.onSideBarScrollUpdateItem(letter);
        }
    }

    private void mark(String word) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(LETTERS[i].equals(word) ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touched = null;
        }
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && getHeight() > 0) {
            int index = (int) (ev.getY() / getHeight() * LETTERS.length);
            String letter = LETTERS[Math.max(0, Math.min(LETTERS.length - 1, index))];
            // Sliding reports each letter once, as the finger reaches it.
            if (!letter.equals(touched)) {
                touched = letter;
                choose(letter);
            }
        }
        return true;
    }
}
