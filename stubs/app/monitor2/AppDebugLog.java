// Stand-in for the APM SDK's method tracer state: startOffset (ms) is added to the trace records'
// time stamps; the native tracer that would set it is not part of this build, so it stays 0.
package app.monitor2;

public final class AppDebugLog {
    public static volatile long startOffset;

    private AppDebugLog() {
    }
}
