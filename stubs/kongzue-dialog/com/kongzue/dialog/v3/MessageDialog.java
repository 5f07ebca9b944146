/*
 * Stand-in for Kongzue DialogV3 (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

/**
 * A title, a message and an OK and/or a cancel button. Each button calls its listener, then the
 * dialog closes unless the listener returned true. Views: android.R.id.title, android.R.id.message,
 * android.R.id.button1 (OK), android.R.id.button2 (cancel).
 */
public class MessageDialog extends BaseDialog {

    private DialogSettings.STYLE style = DialogSettings.style;
    private DialogSettings.THEME theme = DialogSettings.THEME.LIGHT;
    private String title;
    private String message;
    private String okButton;
    private String cancelButton;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    /**
     * The style is stored but never read, so every dialog gets the iOS look that show() builds,
     * while DialogV3 also draws its Material and Kongzue styles.
     */
    public MessageDialog setStyle(DialogSettings.STYLE style) {
        this.style = style;
        return this;
    }

    public MessageDialog setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
        return this;
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        this.okButton = text;
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String text, OnDialogButtonClickListener listener) {
        this.cancelButton = text;
        this.onCancelButtonClickListener = listener;
        return this;
    }

    public MessageDialog show() {
        boolean dark = theme == DialogSettings.THEME.DARK;
        int textColor = dark ? Color.WHITE : Color.BLACK;
        int lineColor = dark ? Color.rgb(70, 70, 70) : Color.rgb(220, 220, 220);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(panel(dark ? Color.rgb(40, 40, 40) : Color.WHITE));

        TextView titleView = text(title, 17, textColor, android.R.id.title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(16), dp(20), dp(16), dp(4));
        box.addView(titleView);
        TextView messageView = text(message, 14, textColor, android.R.id.message);
        messageView.setPadding(dp(16), dp(4), dp(16), dp(20));
        box.addView(messageView);

        box.addView(line(lineColor), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (cancelButton != null) {
            buttons.addView(button(cancelButton, DialogSettings.buttonTextInfo, android.R.id.button2,
                    onCancelButtonClickListener), new LinearLayout.LayoutParams(0, dp(44), 1));
        }
        if (cancelButton != null && okButton != null) {
            buttons.addView(line(lineColor), new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (okButton != null) {
            buttons.addView(button(okButton, DialogSettings.buttonPositiveTextInfo, android.R.id.button1,
                    onOkButtonClickListener), new LinearLayout.LayoutParams(0, dp(44), 1));
        }
        box.addView(buttons);

        showDialog(box, dp(270), true);
        return this;
    }

    private TextView text(String value, float sp, int color, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    private View line(int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }

    private TextView button(String label, TextInfo textInfo, int id, final OnDialogButtonClickListener listener) {
        int color = textInfo != null && textInfo.getFontColor() != null ? textInfo.getFontColor() : Color.rgb(0, 122, 255);
        TextView view = text(label, 16, color, id);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || !listener.onClick(MessageDialog.this, v)) {
                    doDismiss();
                }
            }
        });
        return view;
    }
}
