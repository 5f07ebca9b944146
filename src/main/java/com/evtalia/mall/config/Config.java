package com.evtalia.mall.config;

/**
 * Settings read at run time. The server address comes from the system property
 * "metacloud.server", so a run can point the app at another server without a rebuild.
 */
public class Config {

    public static final Config contans = new Config();

    /**
     * Ends with "/", as Retrofit needs for its base URL.
     */
    public String getServerAddress() {
        return System.getProperty("metacloud.server", "http://127.0.0.1:18080/");
    }
}
