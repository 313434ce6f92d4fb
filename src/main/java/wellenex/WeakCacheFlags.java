package wellenex;

import java.util.WeakHashMap;

public abstract class WeakCacheFlags {
    /**
     * Always true once the class is loaded.
     */
    public static final boolean enabled;

    static {
        // Reading the cache makes sure ContextResolver is initialized.
        WeakHashMap cache = ContextResolver.cache;
        enabled = true;
    }
}
