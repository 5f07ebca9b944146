/*
 * Builds an icon over a label, centred in a vertical column, in code rather than from a layout
 * file. The constructor adds the ImageView before the TextView, so the icon is on top. Each setter
 * forwards straight to one of those two children.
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
 * An icon with a text below it, centred in the view.
 */
public class ImageTextVertical extends LinearLayout {

    private final ImageView mImageView;
    private final TextView mTextView;

    public ImageTextVertical(Context context) {
        // Passes null attributes, so both constructors build the same two children.
        this(context, null);
    }

    public ImageTextVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4 dp is converted to pixels for the screen density and truncated by the int cast. At
        // density 3.0 the gap is 12 px.
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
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
