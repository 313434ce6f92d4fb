// Stand-in for the web-socket channel SDK's in-process server. It opens no socket: it keeps the
// app state (message what 2) and the network state (what 3) that it is told.
package app.wschannel.server;

import android.content.Context;
import android.os.Message;

public final class WsServerHolder {
    public static volatile WsServerHolder instance;
    public final Context context;
    public volatile int appState = -1;
    public volatile int networkState = -1;

    private WsServerHolder(Context context) {
        this.context = context;
    }

    public static WsServerHolder createServer(Context context) {
        return new WsServerHolder(context.getApplicationContext());
    }

    public void handleMsg(Message message) {
        if (message.what == 2) {
            appState = message.arg1;
        } else if (message.what == 3) {
            networkState = message.arg1;
        }
    }
}
