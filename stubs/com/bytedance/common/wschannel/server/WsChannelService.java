// Stand-in for the web-socket channel SDK's service. It opens no socket: it keeps the app state
// (the "app_state" extra of the appstate action) that it is told.
package com.bytedance.common.wschannel.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import app.wschannel.server.WsServerHolder;

public class WsChannelService extends Service {
    public static volatile int appState = -1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.bytedance.article.wschannel.appstate".equals(intent.getAction())) {
            appState = intent.getIntExtra("app_state", appState);
        }
        return START_NOT_STICKY;
    }

    /** Hands the message to the in-process server, creating it on first use. */
    public void handleMsg(Message message) {
        if (message.what == 2) {
            appState = message.arg1;
        }
        synchronized (WsServerHolder.class) {
            if (WsServerHolder.instance == null) {
                WsServerHolder.instance = WsServerHolder.createServer(this);
            }
        }
        WsServerHolder.instance.handleMsg(message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
