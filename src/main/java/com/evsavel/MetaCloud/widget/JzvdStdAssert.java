package com.evsavel.MetaCloud.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The JiaoZi player of the login screen's background video, which is played from the app's
 * assets through JZMediaSystemAssertFolder.
 */
public class JzvdStdAssert extends JzvdStd {

    public JzvdStdAssert(Context context) {
        super(context);
    }

    public JzvdStdAssert(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
