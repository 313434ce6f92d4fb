// Stand-in for the UG service bus's callback center (an SDK class R8 moved to the package
// "ugbus"): the callbacks registered on the bus; unregister takes one off.
package ugbus;

import com.ss.android.ug.bus.UgCallbackCenter$Callback;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CallbackHub {
    public static final CopyOnWriteArraySet<UgCallbackCenter$Callback<?>> callbacks = new CopyOnWriteArraySet<>();

    private CallbackHub() {
    }

    public static void unregister(UgCallbackCenter$Callback<?> callback) {
        callbacks.remove(callback);
    }
}
