/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary; not served by the
 * registry): only the members this app calls, written from its callers.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose text is given through setContent. */
public class ExpandableTextView extends TextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        setText(content);
    }
}
