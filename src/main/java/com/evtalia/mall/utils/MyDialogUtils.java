package com.evtalia.mall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Centre dialog whose clicks go to an OnCenterItemClickListener.
 */
public class MyDialogUtils extends Dialog {

    public MyDialogUtils(Context context) {
        super(context);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyDialogUtils dialog, View view);
    }
}
