/*
 * Holds one process-wide BoundedCache, built with argument 4, in a static field.
 */
package app.buffer;

import okhttp.stream.BoundedCache;

public abstract class PoolHolder {
    public static final BoundedCache pool = new BoundedCache(4);
}
