/*
 * Contract for turning a data value and its request options into a cache key string.
 */
package app.cache.keys;

import coil.request.Options;

public interface Keyer<T> {
    String key(T data, Options request);
}
