/*
 * Builds an icon and a label, centred in a horizontal row, in code rather than from a layout file.
 * The constructor adds the ImageView before the TextView, so the icon sits on the left. Each
 * setter forwards straight to one of those two children.
 */
package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon with a text to its right, centred in the view.
 */
public class ImageTextHorizontal extends LinearLayout {

    private final ImageView mImageView;
    private final TextView mTextView;

    public ImageTextHorizontal(Context context) {
        // Passes null attributes, so both constructors build the same two children.
        this(context, null);
    }

    public ImageTextHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4 dp is converted to pixels for the screen density and truncated by the int cast. At
        // density 2.0 the gap is 8 px.
        textParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        addView(mTextView, textParams);
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    public void setTextViewText(String text) {
        mTextView.setText(text);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        mTextView.setTextSize(size);
    }
}
