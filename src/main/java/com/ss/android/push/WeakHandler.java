/*
 * Forwards each Handler message to an IHandler held only through a WeakReference, so the handler
 * does not keep its target reachable; once the target is collected, messages are dropped.
 */
package com.ss.android.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    public final WeakReference handlerRef;

    public WeakHandler(IHandler handler) {
        this.handlerRef = new WeakReference(handler);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        this.handlerRef = new WeakReference(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = (IHandler) handlerRef.get();
        // Null messages are skipped as well as collected targets.
        if (handler != null && msg != null) {
            handler.handleMsg(msg);
        }

    }

    public interface IHandler {
        void handleMsg(Message msg);
    }
}
