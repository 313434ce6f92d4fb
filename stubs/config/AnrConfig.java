// Stand-in for the crash SDK's ANR settings (an SDK class R8 moved to the package "config"):
// debug turns on its extra logging.
package config;

public final class AnrConfig {
    public static volatile boolean debug;

    private AnrConfig() {
    }
}
