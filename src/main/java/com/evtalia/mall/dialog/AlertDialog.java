/*
 * Wraps an AppCompat AlertDialog.Builder behind a chainable API. builder() creates the builder,
 * the setters hand title, message and buttons to it, and show() builds and shows the dialog.
 * builder() must be called before any setter or show, since they all use mBuilder. Each View-based
 * button listener is adapted to the dialog's click interface.
 */
package com.evtalia.mall.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Confirmation dialog built in a chain: new AlertDialog(context).builder().setTitle(..)
 * .setMsg(..).setNegativeButton(..).setPositiveButton(..).show(). Either button closes the dialog
 * and then calls its listener with the button view.
 */
public class AlertDialog {

    private final Context mContext;
    private androidx.appcompat.app.AlertDialog.Builder mBuilder;

    public AlertDialog(Context context) {
        this.mContext = context;
    }

    public AlertDialog builder() {
        mBuilder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        return this;
    }

    public AlertDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        mBuilder.setMessage(msg);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mBuilder.setNegativeButton(text, buttonListener(listener));
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mBuilder.setPositiveButton(text, buttonListener(listener));
        return this;
    }

    public AlertDialog show() {
        mBuilder.show();
        return this;
    }

    /**
     * The adapter finds the clicked button from which, positive or negative, and passes that
     * button view. A null listener leaves the button only closing the dialog.
     */
    private DialogInterface.OnClickListener buttonListener(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
                }
            }
        };
    }
}
