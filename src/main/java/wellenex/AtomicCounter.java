/*
 * Keeps a volatile int changed atomically through a shared updater bound by field name, so
 * renaming the field breaks the updater.
 */
package wellenex;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class AtomicCounter {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "_size$volatile");
    private volatile int _size$volatile;

    // Acquires and releases this object's monitor.
    public final void barrier() {
        synchronized (this) {}
    }
}
