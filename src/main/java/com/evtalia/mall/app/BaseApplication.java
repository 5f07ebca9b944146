package com.evtalia.mall.app;

import android.app.Application;

/**
 * Base of the app's Application class. It keeps the running instance so code without a Context
 * can reach the application, and leaves the server host to the app.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    /**
     * The running application, or null before its onCreate.
     */
    public static Application getApplication() {
        return sApplication;
    }

    /**
     * Base address of the server, ending with "/". Request paths and image paths are added to it.
     */
    public abstract String getHost();
}
