/*
 * Stand-in for Kongzue DialogV3 (not served by the registry): only the members this app calls,
 * written from its callers.
 */
package com.kongzue.dialog.util;

public class TextInfo {
    /** Null until set: the dialog's default colour is kept. */
    private Integer fontColor;

    public Integer getFontColor() {
        return fontColor;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }
}
