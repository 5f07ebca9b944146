/*
 * Stand-in for TodayStepCounter (com.today.step.lib; not served by the registry): only the members
 * this app calls, written from its callers. A device stand-in: it counts no steps itself but
 * reports the count handed to TodayStepService.setTodayStep (0 until then).
 */
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** What a client of TodayStepService asks through its binder. */
public interface ISportStepInterface extends IInterface {

    /** Steps counted today up to now. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** Today's step records as a JSON array. */
    String getTodaySportStepArray() throws RemoteException;

    /**
     * Base of the binder the service returns. The service runs in the app's own process, so the
     * binder a client receives is this object itself.
     */
    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISportStepInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISportStepInterface) {
                return (ISportStepInterface) local;
            }
            throw new IllegalStateException("TodayStepService must run in the app's own process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
