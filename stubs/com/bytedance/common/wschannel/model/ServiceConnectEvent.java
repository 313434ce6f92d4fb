// Stand-in for the WebSocket channel SDK's service-connect event.
package com.bytedance.common.wschannel.model;

public class ServiceConnectEvent {
    private final int channelId;

    public ServiceConnectEvent(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
