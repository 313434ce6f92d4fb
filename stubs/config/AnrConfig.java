// Stand-in for the crash SDK's ANR settings (an SDK class R8 moved to the package "config"):
// debug turns on its extra logging; an ANR of an earlier launch that came at most uploadThreshold ms
// after that launch's start is uploaded at once, a later one is held back (no limit unless set).
package config;

public final class AnrConfig {
    public static volatile boolean debug;
    public static volatile long uploadThreshold = Long.MAX_VALUE;

    private AnrConfig() {
    }
}
