// Stand-in for the WebSocket channel SDK's connection to WsChannelService (an SDK class R8 moved to
// "wstask"): once bound it keeps the service's messenger in the connection's d and sends the
// queued commands; when the service goes away it drops the messenger.
package wstask;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.google.common.reflect.y_2;

public final class ConnectionHandler implements ServiceConnection {
    public final y_2 connection;
    public final int kind;

    public ConnectionHandler(y_2 connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (connection) {
            connection.d = binder == null ? null : new Messenger(binder);
        }
        if (connection.d != null) {
            y_2.b(connection, name);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (connection) {
            connection.d = null;
        }
    }
}
