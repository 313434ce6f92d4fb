/*
 * Keeps one lazily created, process-wide table mapping every Feature constant to a Boolean, with
 * all entries starting false.
 */
package wellenex;

import java.util.HashMap;

public final class FlagStore {
    public static volatile FlagStore instance;
    public static final Object LOCK = new Object();

    public final HashMap flags = new HashMap();
    public boolean enabled;

    public FlagStore() {
        // Each Feature gets an entry, so a lookup for any constant finds a value.
        for (Feature flag : Feature.values()) {
            this.flags.put(flag, Boolean.FALSE);
        }
    }

    public static FlagStore getInstance() {
        // The outer check skips locking once the instance exists; volatile makes the published
        // object visible to other threads.
        if (instance == null) {
            synchronized (FlagStore.class) {
                // checked AGAIN, within synchronized block
                if (instance == null) {
                    instance = new FlagStore();
                }
            }
        }
        return instance;
    }
}
