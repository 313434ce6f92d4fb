// Stand-in for the crash SDK's delayed initialization step (an SDK class R8 moved to app.init):
// the SDK's deferred modules are not on this machine, so it only records that it ran.
package app.init;

public final class DelayedInitializer {
    public static volatile boolean initialized;

    private DelayedInitializer() {
    }

    public static void initialize() {
        initialized = true;
    }
}
