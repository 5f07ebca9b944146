/*
 * Stand-in for Android-PickerView 4.1.x (not served by the registry): only the members this app
 * calls, written from its callers.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the date each time a wheel of a time picker changes. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
