/*
 * Process-wide debug switch that starts off and, once enabled, has no way here to be turned off.
 */
package com.bytedance.wellenex_aab.utils;

public class DebugUtils {
    private static boolean enableDebug = false;

    public static void enableDebug() {
        enableDebug = true;
    }

    public static boolean isEnableDebug() {
        return enableDebug;
    }
}
