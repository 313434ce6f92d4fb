package app.cache.keys;

import coil.request.l_2;

/**
 * Turns a data object and its request into a string key.
 */
public interface Keyer {
    String key(Object data, l_2 request);
}
