package com.evtalia.mall.managers;

import com.evtalia.mall.api.BaseApiService;
import com.evtalia.mall.app.BaseApplication;
import com.evtalia.mall.config.Config;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit service every BaseApi uses. Replies are read as plain strings (the scalars
 * converter) and returned as RxJava 2 Observables of the whole Response.
 */
public class HttpRequestManager {

    private static volatile HttpRequestManager sInst = null;

    private BaseApiService mApiService;
    /**
     * Host the current service was built for. A different host builds a new service.
     */
    private String mHost;

    public static HttpRequestManager getInstance() {
        if (sInst == null) {
            synchronized (HttpRequestManager.class) {
                if (sInst == null) {
                    sInst = new HttpRequestManager();
                }
            }
        }
        return sInst;
    }

    public synchronized BaseApiService getApiService() {
        String host = getHost();
        if (mApiService == null || !host.equals(mHost)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(new OkHttpClient.Builder().build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mApiService = retrofit.create(BaseApiService.class);
            mHost = host;
        }
        return mApiService;
    }

    /**
     * The application's host, or the configured server address before the application exists.
     */
    private String getHost() {
        BaseApplication application = (BaseApplication) BaseApplication.getApplication();
        if (application != null) {
            return application.getHost();
        }
        return Config.contans.getServerAddress();
    }
}
