// Stand-in for the APM SDK's launch "evil method" monitor (an SDK class R8 moved to the package
// "evilmethod"): the real one times instrumented methods, which this build has none of. It keeps
// when it was stopped (with which threshold) and how many reports were asked of it.
package evilmethod;

public class EvilMethodMonitor {
    public static volatile boolean stopped;
    public static volatile long stopThresholdMs;
    public volatile int reports;

    public static void stop(long thresholdMs) {
        stopThresholdMs = thresholdMs;
        stopped = true;
    }

    public void report() {
        reports++;
    }
}
