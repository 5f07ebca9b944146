/*
 * Stand-in for Android-PickerView 4.1.x (not served by the registry): only the members this app
 * calls, written from its callers.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute and second, starting at now; type[i] says whether
 * wheel i is shown. A hidden wheel keeps its starting value, so it still counts in the Date.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener, boolean[] type) {
        super(context, DEFAULT_TITLE_BG_COLOR, DEFAULT_TITLE_COLOR, DEFAULT_BUTTON_COLOR, DEFAULT_BUTTON_COLOR,
                DEFAULT_BG_COLOR, DEFAULT_DIVIDER_COLOR, DEFAULT_TEXT_COLOR_CENTER);
        this.listener = listener;
        this.changeListener = changeListener;
        Calendar now = Calendar.getInstance();
        // The year range is fixed at 1900 to 2100 and every wheel starts at the current time. The
        // library's setRangDate and setDate do not exist in this stub, so neither can be changed.
        wheels[0] = addWheel(1900, 2100, now.get(Calendar.YEAR));
        wheels[1] = addWheel(1, 12, now.get(Calendar.MONTH) + 1);
        wheels[2] = addWheel(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        wheels[3] = addWheel(0, 23, now.get(Calendar.HOUR_OF_DAY));
        wheels[4] = addWheel(0, 59, now.get(Calendar.MINUTE));
        wheels[5] = addWheel(0, 59, now.get(Calendar.SECOND));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheels[0] || picker == wheels[1]) {
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
                    wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                if (TimePickerView.this.changeListener != null) {
                    TimePickerView.this.changeListener.onTimeSelectChanged(getTime());
                }
            }
        };
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setOnValueChangedListener(onChange);
            wheels[i].setVisibility(i < type.length && type[i] ? View.VISIBLE : View.GONE);
        }
    }

    private Date getTime() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return picked.getTime();
    }

    @Override
    protected void onSubmit(View v) {
        listener.onTimeSelect(getTime(), v);
    }
}
