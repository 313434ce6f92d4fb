// Stand-in for the push SDK's ROM check: this host runs no HarmonyOS, so the answer is false.
package com.bytedance.push.utils;

public final class RomVersionParamHelper {
    private RomVersionParamHelper() {
    }

    public static boolean isGreaterThanHarmonyOs4() {
        return false;
    }
}
