/*
 * Stand-in for HandyGridView (com.huxq17.handygridview; not served by the registry): only the
 * members this app calls, written from its callers.
 */
package com.huxq17.handygridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

/**
 * A GridView whose items can be moved. In LONG_PRESS mode a long press picks an item up and the
 * finger's release over another item moves it there: an adapter that implements
 * OnItemMovedListener is told onItemMoved(from, to) (unless either position isFixed) and the grid
 * is refreshed.
 */
public class HandyGridView extends GridView {

    public enum MODE {
        NONE, LONG_PRESS
    }

    private MODE mode = MODE.NONE;
    private int dragPosition = INVALID_POSITION;

    public HandyGridView(Context context) {
        super(context);
    }

    public HandyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
        if (mode == MODE.LONG_PRESS) {
            setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    OnItemMovedListener listener = movedListener();
                    if (listener != null && !listener.isFixed(position)) {
                        dragPosition = position;
                        return true;
                    }
                    return false;
                }
            });
        } else {
            setOnItemLongClickListener(null);
        }
    }

    private OnItemMovedListener movedListener() {
        return getAdapter() instanceof OnItemMovedListener ? (OnItemMovedListener) getAdapter() : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            int from = dragPosition;
            int to = pointToPosition((int) ev.getX(), (int) ev.getY());
            OnItemMovedListener listener = movedListener();
            if (to != INVALID_POSITION && to != from && listener != null && !listener.isFixed(to)) {
                listener.onItemMoved(from, to);
                if (getAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                }
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragPosition = INVALID_POSITION;
            // Lets the list clear its pressed state without a click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return true;
    }
}
