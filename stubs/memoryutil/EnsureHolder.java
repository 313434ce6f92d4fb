// Stand-in for the memory widget's memory probe (an SDK class R8 moved to the package
// "memoryutil"): the Java heap in use, as a percentage of the most the heap may grow to.
package memoryutil;

public final class EnsureHolder {
    private EnsureHolder() {
    }

    public static float getMemoryUsageRate() {
        Runtime runtime = Runtime.getRuntime();
        return (runtime.totalMemory() - runtime.freeMemory()) * 100f / runtime.maxMemory();
    }
}
