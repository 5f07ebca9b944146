/*
 * Stand-in for Kongzue DialogV3 (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.kongzue.dialog.util;

/** App-wide look of the dialogs, set once at start-up. */
public class DialogSettings {

    /** Only the iOS look is drawn by this stand-in: centred title and message, buttons side by side. */
    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT, DARK
    }

    public static STYLE style = STYLE.STYLE_IOS;
    /** With blur on, the dialog panel is drawn with blurAlpha (0..255) as its alpha; no real blur. */
    public static boolean isUseBlur = false;
    public static int blurAlpha = 200;
    /** Text look of OK buttons; null keeps the default. */
    public static TextInfo buttonPositiveTextInfo;
    /** Text look of the other buttons; null keeps the default. */
    public static TextInfo buttonTextInfo;
}
