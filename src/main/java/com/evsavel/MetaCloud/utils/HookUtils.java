package com.evsavel.MetaCloud.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class HookUtils {

    /**
     * Watches reads of the Wi-Fi connection info, which carries the device's MAC address: each
     * getConnectionInfo call (for instance from a web SDK) is logged under tag with the caller's
     * stack, then answered as before. Hooking twice keeps one hook. If the platform does not allow
     * it, nothing changes.
     */
    public static void hookMacAddress(final String tag, Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return;
            }
            Field serviceField = WifiManager.class.getDeclaredField("mService");
            serviceField.setAccessible(true);
            final Object realService = serviceField.get(wifiManager);
            if (realService == null || Proxy.isProxyClass(realService.getClass())) {
                return;
            }
            Class<?> serviceInterface = Class.forName("android.net.wifi.IWifiManager");
            Object proxy = Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class[]{serviceInterface},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            if ("getConnectionInfo".equals(method.getName())) {
                                Log.w(tag, "getConnectionInfo (MAC address) read", new Throwable());
                            }
                            try {
                                return method.invoke(realService, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    });
            serviceField.set(wifiManager, proxy);
        } catch (Exception e) {
            Log.w(tag, "hookMacAddress: " + e);
        }
    }
}
