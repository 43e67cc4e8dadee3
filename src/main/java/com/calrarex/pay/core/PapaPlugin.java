/*
 * Checks whether the companion package is installed by asking PackageManager for its info;
 * NameNotFoundException means it is not, and the method returns false.
 */
package com.calrarex.pay.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 伴侣应用（账号中心、社区），是另一个程序，不在本 SDK 内
 */
public class PapaPlugin {

    public static final String PACKAGE_NAME = "com.calrarex.papa";

    public static boolean isIntallPapa(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
