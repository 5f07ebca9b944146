/*
 * Stand-in for Kongzue DialogV3 (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    /** Return true to keep the dialog open; false lets it close. */
    boolean onClick(BaseDialog baseDialog, View v);
}
