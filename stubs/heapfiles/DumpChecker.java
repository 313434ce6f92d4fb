// Stand-in for the memory widget's heap-dump check switch (an SDK class R8 moved to the package
// "heapfiles"): off until the app turns it on.
package heapfiles;

public final class DumpChecker {
    private static final DumpChecker INSTANCE = new DumpChecker();

    public volatile boolean enabled;

    public static DumpChecker getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
