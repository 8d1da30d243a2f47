/*
 * Static helpers that return the app's main activity class and check whether the device runs
 * Lollipop or later.
 */
package com.telnera.mobile.util;

import android.os.Build;

import com.telnera.mobile.diagnostic.mdmax5.MatcoDiagnosticMAX5;

public class AppUtil
{
    public static Class getBaseClass()
    {
        return MatcoDiagnosticMAX5.class;
    }

    public static boolean isMinOSLollipop()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
