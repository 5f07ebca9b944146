/*
 * Application entry point that, on each process start, records itself in static fields and gives
 * non-main processes their own WebView data directory. It then starts third-party components only
 * when a stored consent flag is true: dialog and toast styling, a greenDAO session over a local
 * SQLite file, crash reporting, a TLS context, the X5 web core and the OkGo HTTP client. Other
 * code reaches the app through instance(), myApp and getAppContext(). getHost() supplies the
 * server base address that screens put in front of relative resource paths.
 */
package com.evsavel.MetaCloud.APP;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.evsavel.MetaCloud.GreenDaoUtils.MyGreenDaoDbHelper;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.greendao.DaoMaster;
import com.evsavel.MetaCloud.greendao.DaoSession;
import com.lzy.okgo.OkGo;
import com.evtalia.mall.app.BaseApplication;
import com.evtalia.mall.config.Config;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.export.external.TbsCoreSettings;
import com.tencent.smtt.sdk.QbSdk;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.net.ssl.SSLContext;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MyApp extends BaseApplication {
    public static int flag = -1;
    private static MyApp instance;
    private static Context mAppContext;
    public static MyApp myApp;
    private DaoSession daoSession;
    private SSLContext sslContext;

    public static MyApp instance() {
        return instance;
    }

    @Override
    public String getHost() {
        return Config.contans.getServerAddress();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so instance() returns this app for the rest of the process.
        instance = this;
        // Runs before initSDK, which starts the X5 web core, because the data directory suffix can
        // only be set before any WebView is created in the process.
        initWebView();
        initSDK();
    }

    // WebView data directories must differ per process on API 28+
    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            // The main process, whose name equals the package name, keeps the default directory.
            // Each other process uses its own name as the suffix.
            if (!"com.evsavel.MetaCloud".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds this process's name by matching the current pid against the running-process list.
     * Returns null when the context is null or no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == android.os.Process.myPid()) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    public void initSDK() {
        // SPUtils returns false for a key that was never stored, so until consent is saved,
        // everything inside the if block is skipped on start-up.
        boolean isAgree = SPUtils.getInstance().getBoolean("isAgree");
        // Assigned outside the consent check, so MyApp.myApp is set even before consent, while
        // mAppContext, daoSession and OkGo stay uninitialised.
        myApp = this;
        if (isAgree) {
            mAppContext = getApplicationContext();
            DialogSettings.isUseBlur = true;
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            DialogSettings.blurAlpha = 255;
            ToastUtils.make().setNotUseSystemToast();
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.black));
            ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(R.color.color245));
            // IdentityScopeType.None turns off greenDAO's entity cache, so each query builds new
            // entity objects rather than reusing ones already loaded.
            this.daoSession = new DaoMaster(new MyGreenDaoDbHelper(this, "MASCHITableName.db", null).getWritableDatabase()).newSession(IdentityScopeType.None);
            DialogSettings.isUseBlur = false;
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            DialogSettings.blurAlpha = 255;
            TextInfo textInfo = new TextInfo();
            textInfo.setFontColor(Color.rgb(126, 240, 234));
            TextInfo textInfo2 = new TextInfo();
            textInfo2.setFontColor(Color.rgb(255, 255, 255));
            DialogSettings.buttonPositiveTextInfo = textInfo;
            DialogSettings.buttonTextInfo = textInfo2;
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            try {
                this.sslContext = SSLContext.getInstance("TLS");
                // null trust managers select the platform's default certificate validation
                this.sslContext.init(null, null, new SecureRandom());
            } catch (KeyManagementException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER, true);
            hashMap.put(TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE, true);
            QbSdk.initTbsSettings(hashMap);
            // Allows the X5 core to be downloaded over mobile data as well as Wi-Fi.
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean isX5) {
                }

                @Override
                public void onCoreInitFinished() {
                }
            });
            OkGo.getInstance().init(this);
        }
    }
}
