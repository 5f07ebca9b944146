/*
 * Stand-in for XPopup 2.x (not served by the registry): only the members this app calls, written
 * from its callers.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The settings a popup is shown with (from XPopup.Builder). */
public class PopupInfo {
    public View atView;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public int offsetX;
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
