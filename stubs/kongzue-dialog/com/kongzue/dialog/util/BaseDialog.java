/*
 * Stand-in for Kongzue DialogV3 (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/** Shows a content view, built in code, in a plain android Dialog over the activity. */
public abstract class BaseDialog {

    protected final AppCompatActivity context;
    private Dialog dialog;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    protected void showDialog(View content, int widthPx, boolean cancelable) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A rounded panel in the given colour, with the blur setting's alpha when blur is on. */
    protected GradientDrawable panel(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(12));
        if (DialogSettings.isUseBlur) {
            bg.setAlpha(DialogSettings.blurAlpha);
        }
        return bg;
    }
}
