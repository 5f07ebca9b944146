/*
 * Stand-in for Android-PickerView 4.1.x (not served by the registry): only the members this app
 * calls, written from its callers.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/** One wheel over a list; confirm reports the index of the item shown in the middle. */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int titleBgColor, int titleColor,
                             int submitColor, int cancelColor, int bgColor, int dividerColor, int textColorCenter) {
        super(context, titleBgColor, titleColor, submitColor, cancelColor, bgColor, dividerColor, textColorCenter);
        this.listener = listener;
        wheel = addWheel(0, 0, 0);
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit(View v) {
        // An empty list offers nothing to pick, so nothing is reported.
        if (!items.isEmpty()) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
