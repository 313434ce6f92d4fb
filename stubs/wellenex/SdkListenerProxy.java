package wellenex;

import com.android.webview.chromium.glue.IGlobalResourceEventListenerSdk;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.chromium.android_webview.GlobalResourceEventListener;

/**
 * Stand-in for the bundled WebView engine's proxy around an SDK global resource-event listener
 * (the engine is not shipped here). methodsByName holds the listener interface's callbacks by
 * name, for calls made by reflection; two proxies are equal when they wrap the same listener.
 */
public final class SdkListenerProxy implements GlobalResourceEventListener {
    public static final Map<String, Method> methodsByName = new HashMap<>();

    static {
        for (Method method : IGlobalResourceEventListenerSdk.class.getDeclaredMethods()) {
            methodsByName.put(method.getName(), method);
        }
    }

    public final Object listener;

    public SdkListenerProxy(Object listener) {
        this.listener = listener;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SdkListenerProxy && ((SdkListenerProxy) other).listener == listener;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener);
    }
}
