// Stand-in for the WebSocket channel SDK's ping holder (outside code, R8 package "wsping"): the connection
// that a ping timeout reconnects.
package wsping;

import wsconnect.WsConnection;

public final class PullServiceProvider {
    public volatile WsConnection target;
}
