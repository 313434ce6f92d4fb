// Stand-in for the WebSocket channel service's delivery queue: its dispatcher thread takes each
// queued CallbackBinder and hands the message to its callback; running tells the thread is up.
package com.bytedance.common.wschannel.server;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ListBase {
    public static final AtomicBoolean running = new AtomicBoolean();
    public final LinkedBlockingQueue<CallbackBinder> queue = new LinkedBlockingQueue<>();

    public static void dispatch(ListBase list, CallbackBinder binder) {
        binder.callback.accept(binder.message);
    }
}
