/*
 * Stand-in for MPAndroidChart 3.1.x (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws each data set as a line (straight or curved) against the left axis, with optional fill,
 * point circles and value texts, axis labels and grid lines, a description and a legend. Zoom is
 * along x only: at scale s, 1/s of the x range is in view and can be dragged (and flung) sideways.
 * A tap highlights the nearest entry and draws the marker there; a second tap on it clears it.
 */
public class LineChart extends View {

    /**
     * This format is used when a set has no formatter and keeps at most two decimals with trailing
     * zeros dropped, so 1234.5 prints as 1,234.5. The library's default formatter instead gives
     * every value the same number of decimals, chosen from the data's range.
     */
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("#,##0.##");

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private MarkerView mMarker;
    private String mNoDataText = "No chart data available.";
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDragDecelerationEnabled = true;
    private boolean mScaleXEnabled = true;

    private float mScaleX = 1f;
    private float mMinScaleX = 1f;
    /** x value at the left edge of the view; NaN until moved. */
    private float mViewX = Float.NaN;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    private Highlight mHighlight;

    /** Ranges of the last prepare(): x of the data, y of the left axis, y of the right axis. */
    private float xMin, xMax, yMin, yMax, rMin, rMax, visibleX;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private final ScaleGestureDetector mScaleDetector;
    private VelocityTracker mVelocityTracker;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private float mFlingVelocity;

    private final Runnable mFling = new Runnable() {
        @Override
        public void run() {
            if (Math.abs(mFlingVelocity) < 50 || !scrollByPixels(-mFlingVelocity * 0.016f)) {
                mFlingVelocity = 0;
                return;
            }
            mFlingVelocity *= 0.9f;
            postDelayed(this, 16);
        }
    };

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!mScaleXEnabled || !prepare()) {
                    return false;
                }
                RectF c = mViewPortHandler.getContentRect();
                float focus = valueAtPixel(detector.getFocusX());
                mScaleX = Math.max(mMinScaleX, mScaleX * detector.getScaleFactor());
                mViewX = focus - (detector.getFocusX() - c.left) / c.width() * (xMax - xMin) / mScaleX;
                invalidate();
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Shown in the middle while there is no data; empty shows nothing. */
    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Whether a sideways drag goes on (slowing down) after the finger lifts. */
    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /** This stand-in zooms along x only, so y zoom is always off whatever is asked. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** This stand-in zooms along x only, so a pinch never zooms both axes together. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The least x zoom (the view shows at most 1/scaleX of the x range); y is not zoomed. */
    public void setScaleMinima(float scaleX, float scaleY) {
        mMinScaleX = Math.max(1f, scaleX);
        mScaleX = Math.max(mScaleX, mMinScaleX);
        invalidate();
    }

    /** Scrolls so that x is at the left edge (as far as the data reaches). */
    public void moveViewToX(float x) {
        mViewX = x;
        invalidate();
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    /** Raises the lines from the bottom over the given time. */
    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, final boolean alongX) {
        if (durationMillis <= 0) {
            setPhase(alongX, 1f);
            return;
        }
        // ValueAnimator's default interpolator speeds up and then slows down, whereas the
        // library's animateX and animateY run linearly when no easing is given.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> setPhase(alongX, (Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setPhase(boolean alongX, float phase) {
        if (alongX) {
            mPhaseX = phase;
        } else {
            mPhaseY = phase;
        }
        invalidate();
    }

    // ---- geometry ----

    /** Works out the ranges and the content rectangle; false when there is nothing to draw. */
    private boolean prepare() {
        if (mData == null || mData.getEntryCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float[] b = mData.bounds();
        xMin = mXAxis.minimum(b[0]);
        xMax = Math.max(mXAxis.maximum(b[1]), xMin + 1e-3f);
        yMin = mAxisLeft.minimum(b[2]);
        yMax = mAxisLeft.maximum(b[3]);
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        rMin = mAxisRight.minimum(b[2]);
        rMax = mAxisRight.maximum(b[3]);
        if (rMax <= rMin) {
            rMax = rMin + 1;
        }
        visibleX = (xMax - xMin) / mScaleX;
        float start = Float.isNaN(mViewX) ? xMin : mViewX;
        mViewX = Math.max(xMin, Math.min(start, xMax - visibleX));

        float pad = 6 * mDensity;
        float left = pad;
        float right = getWidth() - pad;
        float top = pad;
        float bottom = getHeight() - pad;
        if (mAxisLeft.isEnabled()) {
            left += labelWidth(mAxisLeft, yMin, yMax) + pad;
        }
        if (mAxisRight.isEnabled()) {
            right -= labelWidth(mAxisRight, rMin, rMax) + pad;
        }
        if (mXAxis.isEnabled()) {
            float h = mXAxis.getTextSize() * mDensity + pad;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= h;
            } else {
                top += h;
            }
        }
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float h = legendSize()[1] + pad;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom -= h;
            } else {
                top += h;
            }
        }
        mViewPortHandler.getContentRect().set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
        return true;
    }

    private float px(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mViewX) / visibleX * c.width();
    }

    private float py(float y, float min, float max) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (y - min) / (max - min) * c.height();
    }

    private float valueAtPixel(float pixelX) {
        RectF c = mViewPortHandler.getContentRect();
        return mViewX + (pixelX - c.left) / c.width() * visibleX;
    }

    /** The values an axis puts labels at between min and max. */
    private static List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * step);
            }
            return values;
        }
        float raw = Math.max((max - min) / (count - 1), axis.getGranularity());
        if (raw <= 0) {
            values.add(min);
            return values;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * magnitude;
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-3; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private float labelWidth(AxisBase axis, float min, float max) {
        mPaint.setTextSize(axis.getTextSize() * mDensity);
        float width = 0;
        for (float v : labelValues(axis, min, max)) {
            width = Math.max(width, mPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width;
    }

    private List<LineDataSet> legendSets() {
        List<LineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                sets.add(set);
            }
        }
        return sets;
    }

    /** {width, height} of the legend. */
    private float[] legendSize() {
        mPaint.setTextSize(mLegend.getTextSize() * mDensity);
        float lineHeight = Math.max(mPaint.getTextSize(), 8 * mDensity);
        float width = 0;
        float height = 0;
        for (LineDataSet set : legendSets()) {
            float w = set.getFormSize() * mDensity + 4 * mDensity + mPaint.measureText(set.getLabel());
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                width += w + 8 * mDensity;
                height = lineHeight;
            } else {
                width = Math.max(width, w);
                height += lineHeight;
            }
        }
        return new float[]{width, height};
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepare()) {
            if (mNoDataText != null && !mNoDataText.isEmpty() && (mData == null || mData.getEntryCount() == 0)) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.rgb(247, 189, 51));
                mPaint.setTextSize(12 * mDensity);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, yMin, yMax, true);
        drawYAxis(canvas, mAxisRight, rMin, rMax, false);
        drawXAxis(canvas);

        canvas.save();
        canvas.clipRect(c);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i));
        }
        canvas.restore();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawValues(canvas, mData.getDataSetByIndex(i), i);
        }
        drawHighlight(canvas);

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mDensity);
            mPaint.setColor(Color.BLACK);
            mPaint.setPathEffect(null);
            canvas.drawRect(c, mPaint);
        }
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && !mDescription.getText().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(mDescription.getTextSize() * mDensity);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), c.right, c.bottom - 4 * mDensity, mPaint);
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float max, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float pad = 6 * mDensity;
        for (float v : labelValues(axis, min, max)) {
            float y = py(v, min, max);
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
            labelPaint(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis),
                    left ? c.left - pad : c.right + pad, y + mPaint.getTextSize() / 3, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (float v : labelValues(mXAxis, mViewX, mViewX + visibleX)) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                gridPaint(mXAxis);
                canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
            labelPaint(mXAxis, Paint.Align.CENTER);
            float y = bottom ? c.bottom + 4 * mDensity + mPaint.getTextSize() : c.top - 4 * mDensity;
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), x, y, mPaint);
        }
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(Color.GRAY);
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null
                : new DashPathEffect(new float[]{dash[0] * mDensity, dash[1] * mDensity}, dash[2] * mDensity));
    }

    private void labelPaint(AxisBase axis, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(axis.getTextSize() * mDensity);
        mPaint.setTextAlign(align);
    }

    /** The number of entries drawn while animating along x. */
    private int shownCount(LineDataSet set) {
        int n = set.getEntries().size();
        return Math.max(Math.min(n, 1), Math.round(n * mPhaseX));
    }

    private float entryY(Entry e) {
        // The animated rise is scaled from the axis minimum: with yMin 20 and phase 0.5, a value
        // of 80 is drawn at 20 + (80 - 20) * 0.5 = 50. The library scales the value itself from
        // zero, which would put it at 40.
        return py(yMin + (e.getY() - yMin) * mPhaseY, yMin, yMax);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        int count = shownCount(set);
        if (count == 0) {
            return;
        }
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < count; i++) {
            float x = px(entries.get(i).getX());
            float y = entryY(entries.get(i));
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Both control points sit at the horizontal midpoint, one at each end's height, so
                // the curve is flat at every entry. The library's cubic mode instead takes its
                // control points from the neighbouring entries and the set's cubic intensity.
                float mid = prevX + (x - prevX) / 2;
                path.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        RectF c = mViewPortHandler.getContentRect();
        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(path);
            // The fill always reaches the bottom of the content area, while the library's default
            // fill stops at the zero line when the data holds both negative and positive values.
            fill.lineTo(prevX, c.bottom);
            fill.lineTo(px(entries.get(0).getX()), c.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
        canvas.drawPath(path, mPaint);

        float radius = set.getCircleRadius() * mDensity;
        if (radius > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                float x = px(entries.get(i).getX());
                float y = entryY(entries.get(i));
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, mPaint);
                }
            }
        }
    }

    private void drawValues(Canvas canvas, LineDataSet set, int dataSetIndex) {
        ValueFormatter formatter = set.getValueFormatter();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getColor());
        // The value text size is multiplied by scaledDensity, so it follows the user's font size
        // setting, while the library converts it with the screen density only.
        mPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        List<Entry> entries = set.getEntries();
        // Value texts are drawn for every shown entry in view, however many there are, while the
        // library skips them once the data holds more entries than its visible-count limit (100 by
        // default) times the x zoom.
        for (int i = 0; i < shownCount(set); i++) {
            Entry e = entries.get(i);
            if (e.getX() < mViewX || e.getX() > mViewX + visibleX) {
                continue;
            }
            String text = formatter == null ? VALUE_FORMAT.format(e.getY())
                    : formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
            if (text != null && !text.isEmpty()) {
                canvas.drawText(text, px(e.getX()), entryY(e) - set.getCircleRadius() * mDensity - 4 * mDensity, mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) {
            return;
        }
        Entry entry = null;
        for (Entry e : set.getEntries()) {
            if (e.getX() == mHighlight.getX()) {
                entry = e;
                break;
            }
        }
        if (entry == null || entry.getX() < mViewX || entry.getX() > mViewX + visibleX) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float x = px(entry.getX());
        float y = entryY(entry);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(set.getColor());
        // Only a vertical line is drawn, in the set's own colour, while the library by default
        // draws both a vertical and a horizontal highlight line in the set's highlight colour.
        canvas.drawLine(x, c.top, x, c.bottom, mPaint);
        if (mMarker != null) {
            mMarker.refreshContent(entry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas) {
        List<LineDataSet> sets = legendSets();
        if (sets.isEmpty()) {
            return;
        }
        float[] size = legendSize();
        RectF c = mViewPortHandler.getContentRect();
        float pad = 6 * mDensity;
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - pad - size[0];
                break;
            case CENTER:
                x = (getWidth() - size[0]) / 2;
                break;
            default:
                x = pad;
        }
        boolean atBottom = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM;
        float y;
        if (mLegend.isDrawInsideEnabled()) {
            y = atBottom ? c.bottom - size[1] : c.top;
        } else {
            y = atBottom ? getHeight() - pad - size[1] : pad;
        }
        mPaint.setTextSize(mLegend.getTextSize() * mDensity);
        float lineHeight = Math.max(mPaint.getTextSize(), 8 * mDensity);
        boolean formFirst = mLegend.getDirection() == Legend.LegendDirection.LEFT_TO_RIGHT;
        for (LineDataSet set : sets) {
            float form = set.getFormSize() * mDensity;
            float label = mPaint.measureText(set.getLabel());
            float formX = formFirst ? x : x + label + 4 * mDensity;
            float labelX = formFirst ? x + form + 4 * mDensity : x;
            float mid = y + lineHeight / 2;
            mPaint.setColor(set.getColor());
            mPaint.setPathEffect(null);
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(set.getFormLineWidth() * mDensity);
                canvas.drawLine(formX, mid, formX + form, mid, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(formX, mid - form / 2, formX + form, mid + form / 2, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mLegend.getTextColor());
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), labelX, mid + mPaint.getTextSize() / 3, mPaint);
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                x += form + 4 * mDensity + label + 8 * mDensity;
            } else {
                y += lineHeight;
            }
        }
    }

    // ---- touch ----

    /** Moves the view by a drag of dx pixels; false when it is already at that end. */
    private boolean scrollByPixels(float dx) {
        if (!prepare()) {
            return false;
        }
        float before = mViewX;
        mViewX = Math.max(xMin, Math.min(mViewX + dx / mViewPortHandler.getContentRect().width() * visibleX, xMax - visibleX));
        invalidate();
        return mViewX != before;
    }

    /** Highlights the entry nearest to the tapped x, or clears the highlight when it is tapped again. */
    private void highlightAt(float pixelX) {
        if (!prepare()) {
            return;
        }
        // Only x distance is compared, and because d < best is strict, on a tie the entry of the
        // lowest-index set wins. The library, among the closest entries of each set, picks the one
        // nearest the touch point, so there the tap's y also matters.
        float value = valueAtPixel(pixelX);
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getEntries()) {
                float d = Math.abs(e.getX() - value);
                if (d < best) {
                    best = d;
                    nearest = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        if (nearest != null && mHighlight != null && mHighlight.getX() == nearest.getX()
                && mHighlight.getDataSetIndex() == nearest.getDataSetIndex()) {
            nearest = null;
        }
        mHighlight = nearest;
        invalidate();
    }

    /**
     * There is no double-tap zoom in this stub, while the library zooms in on a double tap by
     * default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mFling);
                mFlingVelocity = 0;
                mDownX = x;
                mDownY = event.getY();
                mLastX = x;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 || mScaleDetector.isInProgress()) {
                    mDragging = true;
                    break;
                }
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop && Math.abs(x - mDownX) > Math.abs(event.getY() - mDownY)) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging && mDragEnabled) {
                    scrollByPixels(mLastX - x);
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    highlightAt(x);
                } else if (mDragEnabled && mDragDecelerationEnabled) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    mFlingVelocity = mVelocityTracker.getXVelocity();
                    post(mFling);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }
}
