/*
 * Stand-in for Android-PickerView 4.1.x (not served by the registry): only the members this app
 * calls, written from its callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the picked indexes when an options picker is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
