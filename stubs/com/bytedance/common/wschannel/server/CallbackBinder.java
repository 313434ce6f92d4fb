// Stand-in for the WebSocket channel service's queued delivery: one message bound to the
// callback that receives it.
package com.bytedance.common.wschannel.server;

import java.util.function.Consumer;

public final class CallbackBinder {
    public final Object message;
    public final Consumer<Object> callback;

    public CallbackBinder(Object message, Consumer<Object> callback) {
        this.message = message;
        this.callback = callback;
    }
}
