/*
 * Creates one process-wide instance lazily, with double-checked locking on a volatile field. Its
 * APPVersion is also made on the first getAPPVersion call, and later calls return that same
 * object.
 */
package com.evtalia.mall.managers;

import com.evtalia.mall.models.APPVersion;

/**
 * Holds the app's version information, one instance for the whole process.
 */
public class getAPPVersionManager {

    private static volatile getAPPVersionManager sInst = null;

    private APPVersion mAPPVersion;

    public static getAPPVersionManager getInstance() {
        if (sInst == null) {
            synchronized (getAPPVersionManager.class) {
                if (sInst == null) {
                    sInst = new getAPPVersionManager();
                }
            }
        }
        return sInst;
    }

    /**
     * Synchronized so two threads making the first call cannot create two different APPVersion
     * objects.
     */
    public synchronized APPVersion getAPPVersion() {
        if (mAPPVersion == null) {
            mAPPVersion = new APPVersion();
        }
        return mAPPVersion;
    }
}
