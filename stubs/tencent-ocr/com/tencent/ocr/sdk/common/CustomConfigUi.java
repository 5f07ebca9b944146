/*
 * Stand-in for the Tencent OCR SDK (com.tencent.ocr.sdk; not served by the registry): only the
 * members this app calls, written from its callers. The scan itself is a device stand-in: see
 * OcrSDKKit.
 */
package com.tencent.ocr.sdk.common;

/** Settings for the look of the scan page. */
public class CustomConfigUi {

    private String titleBarText;
    private boolean showTitleBar = true;
    private String remindDialogText;
    private int titleColor;
    private int cardFrameColor;
    private int remindConfirmColor;
    private int successRemindTextColor;
    private boolean removeAlbum;
    private boolean showTips = true;
    private boolean showStatusBar = true;
    private boolean landscape;

    public void setTitleBarText(String titleBarText) {
        this.titleBarText = titleBarText;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public void setRemindDialogText(String remindDialogText) {
        this.remindDialogText = remindDialogText;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setCardFrameColor(int cardFrameColor) {
        this.cardFrameColor = cardFrameColor;
    }

    public void setRemindConfirmColor(int remindConfirmColor) {
        this.remindConfirmColor = remindConfirmColor;
    }

    public void setSuccessRemindTextColor(int successRemindTextColor) {
        this.successRemindTextColor = successRemindTextColor;
    }

    public void setRemoveAlbum(boolean removeAlbum) {
        this.removeAlbum = removeAlbum;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }
}
