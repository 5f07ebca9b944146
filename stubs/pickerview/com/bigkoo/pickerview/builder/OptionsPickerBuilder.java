/*
 * Stand-in for Android-PickerView 4.1.x (not served by the registry): only the members this app
 * calls, written from its callers.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private int titleBgColor = BasePickerView.DEFAULT_TITLE_BG_COLOR;
    private int titleColor = BasePickerView.DEFAULT_TITLE_COLOR;
    private int submitColor = BasePickerView.DEFAULT_BUTTON_COLOR;
    private int cancelColor = BasePickerView.DEFAULT_BUTTON_COLOR;
    private int bgColor = BasePickerView.DEFAULT_BG_COLOR;
    private int dividerColor = BasePickerView.DEFAULT_DIVIDER_COLOR;
    private int textColorCenter = BasePickerView.DEFAULT_TEXT_COLOR_CENTER;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /**
     * Only the listener and these seven colours reach the view. The library's builder also takes
     * labels, linkage, cyclic wheels, text sizes and a start selection, and this stub has none of
     * those.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, titleBgColor, titleColor, submitColor, cancelColor,
                bgColor, dividerColor, textColorCenter);
    }
}
