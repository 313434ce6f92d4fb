// Stand-in for the web-socket channel SDK's in-process channel server (R8 name a_2). It opens no
// socket: on its looper it keeps the app state (message what 2) and the network state (what 3)
// that it is told.
package com.bytedance.common.wschannel.server;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import apm.ApmInstance;
import app.wschannel.ServerCallbacks;
import app.wschannel.ServerOptions;

public final class a_2 {
    public final Context context;
    public final Looper looper;
    public final ServerOptions options;
    public final Object events;
    public final ApmInstance apm;
    public final ServerCallbacks callbacks;
    public volatile int appState = -1;
    public volatile int networkState = -1;

    public a_2(Context context, Looper looper, ServerOptions options, Object events, ApmInstance apm,
            ServerCallbacks callbacks) {
        this.context = context;
        this.looper = looper;
        this.options = options;
        this.events = events;
        this.apm = apm;
        this.callbacks = callbacks;
    }

    public void handleMsg(Message message) {
        if (message.what == 2) {
            appState = message.arg1;
        } else if (message.what == 3) {
            networkState = message.arg1;
        }
    }
}
