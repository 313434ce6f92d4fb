/*
 * Holds a ConnectivityMonitor and two flags. ready is volatile, so its writes are visible across
 * threads without locking; enabled is not volatile.
 */
package wellenex;

public final class StateHolder {
    final static boolean assertionsOff = true;
    public boolean enabled;
    public volatile boolean ready;
    public final ConnectivityMonitor source;

    public StateHolder(ConnectivityMonitor monitor) {
        this.source = monitor;
    }
}
