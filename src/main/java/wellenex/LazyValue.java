/*
 * Caches a value produced by the subclass's compute, returning defaultValue until
 * WebViewLibraryLoader.instance reports initialized and TT_N.Z(6) is true.
 */
package wellenex;

import TT_J.TT_N;

import java.util.HashMap;

public abstract class LazyValue {

    static {
        new HashMap<>();
    }

    public final NativeBackedObject source;

    public final String name;

    public final String key;

    public final Object defaultValue;

    /**
     * Null until compute has returned a non-null value.
     */
    public Object cachedValue;

    public LazyValue(NativeBackedObject source, String name, String key, Object defaultValue) {
        this.source = source;
        this.name = name;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object get() {
        if (cachedValue != null) {
            return cachedValue;
        } else {
            // The gate is rechecked on every call while nothing is cached, and a null from compute
            // is not kept, so compute runs again next time.
            return (WebViewLibraryLoader.instance.isInitialized() && TT_N.Z(6)) ?
                    cachedValue = this.compute() : defaultValue;
        }
    }

    public abstract Object compute();

}
