/*
 * Bridges android.webkit.ValueCallback to Callback. toCallback wraps a non-null callback and maps
 * null to null. deliver passes a value straight to onReceiveValue.
 */
package wellenex;

import android.webkit.ValueCallback;

import org.chromium.base.Callback;

/** Utilities for using android.webkit.ValueCallback. */
public abstract class ValueCallbackAdapter {

    public static Callback toCallback(ValueCallback valueCallback) {
        return valueCallback == null ? null : new CallbackAdapters.ValueCallbackWrapper(valueCallback, 7);
    }

    public static void deliver(ValueCallback valueCallback, Object value) {
        valueCallback.onReceiveValue(value);
    }
}
