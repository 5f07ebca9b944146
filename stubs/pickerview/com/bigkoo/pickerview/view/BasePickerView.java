/*
 * Stand-in for Android-PickerView 4.1.x (not served by the registry): only the members this app
 * calls, written from its callers.
 *
 * A picker is a Dialog holding a title bar (cancel, title, confirm) over a row of platform
 * NumberPicker wheels. Confirm (android.R.id.button1) hands the picked values to the listener and
 * closes the dialog; cancel (android.R.id.button2) only closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    public static final int DEFAULT_TITLE_BG_COLOR = 0xFFF5F5F5;
    public static final int DEFAULT_TITLE_COLOR = Color.BLACK;
    public static final int DEFAULT_BUTTON_COLOR = 0xFF057DFF;
    public static final int DEFAULT_BG_COLOR = Color.WHITE;
    public static final int DEFAULT_DIVIDER_COLOR = 0xFFD5D5D5;
    public static final int DEFAULT_TEXT_COLOR_CENTER = 0xFF2A2A2A;

    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout containerLayout;
    private final LinearLayout wheels;
    private final int textColorCenter;

    protected BasePickerView(Context context, int titleBgColor, int titleColor, int submitColor,
                             int cancelColor, int bgColor, int dividerColor, int textColorCenter) {
        this.context = context;
        this.textColorCenter = textColorCenter;

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(titleBgColor);
        TextView cancel = button(android.R.id.button2, "取消", cancelColor);
        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(titleColor);
        TextView submit = button(android.R.id.button1, "确定", submitColor);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(bgColor);

        containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerLayout.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The container sits in a FrameLayout, so callers may give it FrameLayout.LayoutParams.
        FrameLayout rootView = new FrameLayout(context);
        rootView.addView(containerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // This stub always builds a Dialog. The library attaches the picker to the activity's
        // decor view unless isDialog is set, and getDialog returns null in that case; here it
        // never returns null.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
    }

    private TextView button(int id, String text, int color) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** Adds one wheel showing min..max, starting at value. */
    protected NumberPicker addWheel(int min, int max, int value) {
        // Wheels here are the platform NumberPicker rather than the library's own WheelView. Item
        // height, visible count and text size therefore follow the platform, not the library's
        // settings.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
        wheel.setTextColor(textColorCenter);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Called when confirm is tapped, before the dialog closes. */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return containerLayout;
    }
}
