// Stand-in for the APM SDK's task that hands one monitor event to the registered event listeners
// (the entries of the listener set that implement Listener).
package com.bytedance.monitor.collector;

import org.json.JSONObject;

import java.util.Collection;

import app.network.CallbackConfig;

public final class w implements Runnable {
    public interface Listener {
        void onEvent(String type, String subType, JSONObject data);
    }

    private final CallbackConfig config;
    private final String type;
    private final String subType;
    private final JSONObject data;

    // R8 merged a lambda of kind 21 over app.belvaren's monitor into this class; nothing runs it.
    public w(Object target, int kind) {
        this(null, null, null, null);
    }

    public w(CallbackConfig config, String type, String subType, JSONObject data) {
        this.config = config;
        this.type = type;
        this.subType = subType;
        this.data = data;
    }

    @Override
    public void run() {
        if (config == null) {
            return;
        }
        for (Object listener : (Collection<?>) config.value) {
            if (listener instanceof Listener) {
                ((Listener) listener).onEvent(type, subType, data);
            }
        }
    }
}
