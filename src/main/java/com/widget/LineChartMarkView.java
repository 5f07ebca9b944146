/*
 * Marker drawn at a chart highlight. It inflates its layout once. On each highlight,
 * refreshContent formats the entry's y value with the formatter and axis given at construction,
 * then lets the base class measure and lay the marker out again.
 */
package com.widget;

import android.content.Context;
import android.widget.TextView;

import com.evsavel.MetaCloud.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Popup over the tapped point of the price chart, showing the point's value as the given axis
 * formatter writes it.
 */
public class LineChartMarkView extends MarkerView {

    private final TextView tvValue;
    private final ValueFormatter valueFormatter;
    private final YAxis axis;

    public LineChartMarkView(Context context, ValueFormatter valueFormatter, YAxis axis) {
        super(context, R.layout.layout_markview);
        this.valueFormatter = valueFormatter;
        this.axis = axis;
        tvValue = findViewById(R.id.tv_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvValue.setText(valueFormatter.getFormattedValue(e.getY(), axis));
        // The text is set before the super call, which measures and lays out the view, so the
        // marker's size fits the new text.
        super.refreshContent(e, highlight);
    }

    /**
     * Centred above the point.
     */
    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height: a 120 by 40 px marker is drawn
        // from (-60, -40) relative to the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
