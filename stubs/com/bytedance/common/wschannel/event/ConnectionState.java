// Stand-in for the WebSocket channel SDK's connection states.
package com.bytedance.common.wschannel.event;

public enum ConnectionState {
    CONNECTION_UNKNOWN, CONNECTING, CONNECT_FAILED, CONNECT_CLOSED, CONNECTED
}
