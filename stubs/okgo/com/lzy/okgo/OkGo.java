/*
 * Stand-in for OkGo 3.x (com.lzy.okgo; not served by the registry): only the members this app
 * calls, written from its callers. The app only initialises it; it sends no request through it.
 */
package com.lzy.okgo;

import android.app.Application;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }
}
