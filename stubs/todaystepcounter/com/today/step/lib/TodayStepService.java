/*
 * Stand-in for TodayStepCounter (com.today.step.lib; not served by the registry): only the members
 * this app calls, written from its callers. A device stand-in: it counts no steps itself but
 * reports the count handed to TodayStepService.setTodayStep, or at start the system property steps (else 0).
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/** The step service a client binds to; its binder answers from the count it was given. */
public class TodayStepService extends Service {

    private static volatile int todayStep = Integer.getInteger("steps", 0);

    /** The step sensor's reading for today, as given by whoever stands in for the device. */
    public static void setTodayStep(int steps) {
        todayStep = steps;
    }

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todayStep;
        }

        @Override
        public String getTodaySportStepArray() {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            JSONArray array = new JSONArray();
            try {
                JSONObject record = new JSONObject();
                record.put("sportDate", today.getTimeInMillis());
                record.put("stepNum", todayStep);
                array.put(record);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return array.toString();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
