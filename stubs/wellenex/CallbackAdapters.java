package wellenex;

import android.webkit.ValueCallback;

import org.chromium.base.Callback;

/**
 * Stand-in for the bundled WebView engine's adapters between callback types (the engine is not
 * shipped here).
 */
public final class CallbackAdapters {
    private CallbackAdapters() {}

    /** A Callback that hands each result to a WebView ValueCallback. */
    public static final class ValueCallbackWrapper implements Callback<Object> {
        public final ValueCallback<Object> valueCallback;
        public final int kind;

        public ValueCallbackWrapper(ValueCallback valueCallback, int kind) {
            this.valueCallback = valueCallback;
            this.kind = kind;
        }

        @Override
        public void onResult(Object result) {
            valueCallback.onReceiveValue(result);
        }
    }
}
