package com.evtalia.mall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Centre dialog whose clicks go to an OnCenterItemClickListener.
 */
public class SmDialogUtils extends Dialog {

    public SmDialogUtils(Context context) {
        super(context);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SmDialogUtils dialog, View view);
    }
}
