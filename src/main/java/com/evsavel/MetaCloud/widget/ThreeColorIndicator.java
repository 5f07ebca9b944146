package com.evsavel.MetaCloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evsavel.MetaCloud.R;

/**
 * A bar split into three coloured parts, left to right: rising (red), unchanged (grey) and falling
 * (green). The first two widths are set in percent; the falling part takes the rest.
 */
public class ThreeColorIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mFirstColor;
    private final int mSecondColor;
    private final int mThirdColor;
    private int mFirstRange = 0;
    private int mSecondRange = 100;

    public ThreeColorIndicator(Context context) {
        this(context, null);
    }

    public ThreeColorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFirstColor = ContextCompat.getColor(context, R.color.colorIncreaseRed);
        mSecondColor = ContextCompat.getColor(context, R.color.color220);
        mThirdColor = ContextCompat.getColor(context, R.color.colorIncreaseGreen);
    }

    /**
     * Width of the rising part, 0 to 100 percent.
     */
    public void setFirstRange(int percent) {
        mFirstRange = clamp(percent);
        invalidate();
    }

    /**
     * Width of the unchanged part, 0 to 100 percent.
     */
    public void setSecondRange(int percent) {
        mSecondRange = clamp(percent);
        invalidate();
    }

    private static int clamp(int percent) {
        return Math.max(0, Math.min(100, percent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float firstEnd = width * mFirstRange / 100f;
        float secondEnd = Math.min(width, firstEnd + width * mSecondRange / 100f);
        mPaint.setColor(mFirstColor);
        canvas.drawRect(0, 0, firstEnd, height, mPaint);
        mPaint.setColor(mSecondColor);
        canvas.drawRect(firstEnd, 0, secondEnd, height, mPaint);
        mPaint.setColor(mThirdColor);
        canvas.drawRect(secondEnd, 0, width, height, mPaint);
    }
}
