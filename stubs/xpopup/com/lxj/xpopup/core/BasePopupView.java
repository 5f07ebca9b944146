/*
 * Stand-in for XPopup 2.x (not served by the registry): only the members this app calls, written
 * from its callers.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup: the layout of getImplLayoutId() inflated into a content box (getPopupContentView()),
 * shown full-screen in its own android Dialog window over a shadow. The layout is inflated on the
 * first show(), and onCreate() is called right after; findViewById finds its views from then on.
 * Subclasses place the content box (bottom, centre, under a view).
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout contentView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxHeight();
                if (max > 0) {
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > max) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                    }
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        contentView.setClickable(true);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setWillNotDraw(false);
    }

    protected abstract int getImplLayoutId();

    /** Called once the implementation layout is inflated. */
    protected void onCreate() {
    }

    /** Called when a popup built with isDestroyOnDismiss(true) is dismissed. */
    protected void onDestroy() {
    }

    /** The tallest the content may be, in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    public View getPopupContentView() {
        return contentView;
    }

    /** Where the shadow starts, from the top of the popup; part-shadow popups start it below their view. */
    protected int getShadowTop() {
        return 0;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) {
                    return;
                }
                if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                    BasePopupView.this.dismiss();
                }
            }
        };
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        final Dialog shown = dialog;
        dialog.setOnDismissListener(d -> onDialogDismissed(shown));
        // Unlike XPopup, which plays a show animation and calls onShow once it ends, this stub
        // opens the window at once with no animation, so onShow follows straight after.
        dialog.show();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            EditText edit = firstEditText(contentView);
            if (edit != null) {
                edit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        // Unlike XPopup, this stub plays no dismiss animation: the window closes at once, and
        // onDismiss comes from the dialog's dismiss listener.
        dialog.dismiss();
    }

    private void onDialogDismissed(Dialog which) {
        if (which != dialog) {
            return;
        }
        dialog = null;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
            contentView.removeAllViews();
            created = false;
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Screen position of the anchor view's bottom-left corner, relative to this popup. */
    protected int[] anchorBottomLeft() {
        int[] anchor = new int[2];
        int[] self = new int[2];
        View atView = popupInfo.atView;
        if (atView == null) {
            return anchor;
        }
        atView.getLocationOnScreen(anchor);
        getLocationOnScreen(self);
        return new int[]{anchor[0] - self[0], anchor[1] - self[1] + atView.getHeight()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            canvas.save();
            canvas.clipRect(0, getShadowTop(), getWidth(), getHeight());
            canvas.drawColor(SHADOW_COLOR);
            canvas.restore();
        }
    }

    /** A tap outside the content box closes the popup when dismissOnTouchOutside is on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= contentView.getX() && x < contentView.getX() + contentView.getWidth()
                    && y >= contentView.getY() && y < contentView.getY() + contentView.getHeight();
            if (!inside && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }
}
