// Stand-in for the APM SDK's evil-method switches. They come from the APM server's settings, which
// can't be had here, so they hold what is set on this machine (all off, no threshold, at first).
package com.bytedance.apm.block.evil;

public final class EvilMethodSwitcher {
    public static volatile boolean openLaunchEvilMethod;
    public static volatile boolean limitEvilMethodDepth;
    public static volatile long evilThresholdMs;

    private EvilMethodSwitcher() {
    }

    public static boolean isOpenLaunchEvilMethod() {
        return openLaunchEvilMethod;
    }

    public static boolean isLimitEvilMethodDepth() {
        return limitEvilMethodDepth;
    }

    public static long getEvilThresholdMs() {
        return evilThresholdMs;
    }
}
