package com.evtalia.mall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Centre dialog whose clicks go to an OnCenterItemClickListener.
 */
public class PhoneDialogUtils extends Dialog {

    public PhoneDialogUtils(Context context) {
        super(context);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(PhoneDialogUtils dialog, View view);
    }
}
