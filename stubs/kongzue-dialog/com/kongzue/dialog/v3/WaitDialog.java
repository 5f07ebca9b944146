/*
 * Stand-in for Kongzue DialogV3 (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/**
 * A spinner with a message (android.R.id.message), one at a time: show() replaces the one showing,
 * dismiss() closes it. The back key does not close it; the page does.
 */
public class WaitDialog extends BaseDialog {

    private static WaitDialog current;

    private WaitDialog(AppCompatActivity context) {
        super(context);
    }

    public static WaitDialog show(AppCompatActivity context, String message) {
        dismiss();
        WaitDialog waitDialog = new WaitDialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(waitDialog.dp(16), waitDialog.dp(20), waitDialog.dp(16), waitDialog.dp(16));
        box.setBackground(waitDialog.panel(Color.argb(220, 30, 30, 30)));
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, waitDialog.dp(10), 0, 0);
        text.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        box.addView(text);
        waitDialog.showDialog(box, waitDialog.dp(140), false);
        current = waitDialog;
        return waitDialog;
    }

    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
