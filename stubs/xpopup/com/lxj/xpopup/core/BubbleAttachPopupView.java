/*
 * Stand-in for XPopup 2.x (not served by the registry): only the members this app calls, written
 * from its callers.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A popup in a rounded bubble just under its view (atView), moved by offsetX/offsetY and kept on
 * screen.
 */
public abstract class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.WHITE);
        bubble.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        getPopupContentView().setBackground(bubble);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        int[] at = anchorBottomLeft();
        int x = Math.max(0, Math.min(at[0] + popupInfo.offsetX, getWidth() - content.getWidth()));
        int y = Math.max(0, Math.min(at[1] + popupInfo.offsetY, getHeight() - content.getHeight()));
        content.setX(x);
        content.setY(y);
    }
}
