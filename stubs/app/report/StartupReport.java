// Stand-in for the crash SDK's pending start event (an SDK class R8 moved to app.report): the
// event data waiting to be sent once the SDK has started.
package app.report;

public final class StartupReport {
    public static volatile StartupReport pending;

    public Object data;
}
