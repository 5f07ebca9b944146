/*
 * Checks by package name whether another app is on the device: each public check passes one fixed
 * package name to isInstalled, which asks the package manager for it.
 */
package com.evsavel.MetaCloud.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the payment and chat apps the app hands over to are installed.
 */
public class IsInstallApp {

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvaolable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra detail; a package that is not installed throws
            // NameNotFoundException, which is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
