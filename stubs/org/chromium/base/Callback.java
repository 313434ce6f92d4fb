package org.chromium.base;

/**
 * Stand-in for the bundled WebView engine's callback interface (org.chromium.base.Callback; the
 * engine is not shipped here).
 */
public interface Callback<T> {
    void onResult(T result);
}
