package app.wschannel.task;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.event.a_2;
import com.bytedance.common.wschannel.model.ServiceConnectEvent;
import com.bytedance.common.wschannel.model.WsChannelMsg;

/**
 * Events of the WebSocket channel: messages, service and connection events, state changes.
 */
public interface WsEventListener {
    void onReceiveMsg(WsChannelMsg msg);

    void onServiceConnectEvent(ServiceConnectEvent event);

    void onConnectEvent(a_2 event);

    void onConnectionStateChanged(int channelId, ConnectionState state, boolean z);
}
