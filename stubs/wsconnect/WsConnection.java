// Stand-in for the WebSocket channel SDK's connection (outside code, R8 package "wsconnect"). It connects
// nothing: reconnect drops the current state and counts the attempt, so a ping timeout's compensation shows.
package wsconnect;

import java.util.concurrent.atomic.AtomicInteger;

public final class WsConnection {
    public volatile boolean connected;
    public final AtomicInteger reconnectCount = new AtomicInteger();

    public static void reconnect(WsConnection connection) {
        if (connection == null) {
            return;
        }
        connection.connected = false;
        connection.reconnectCount.incrementAndGet();
    }
}
