/*
 * Stand-in for TodayStepCounter (com.today.step.lib; not served by the registry): only the members
 * this app calls, written from its callers. A device stand-in: it counts no steps itself but
 * reports the count handed to TodayStepService.setTodayStep (0 until then).
 */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {

    private TodayStepManager() {
    }

    /** Starts TodayStepService (declared in the manifest). */
    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
