// Stand-in for the WebSocket channel SDK's message: the channel it came on.
package com.bytedance.common.wschannel.model;

public class WsChannelMsg {
    private final int channelId;
    private long seqId;

    public WsChannelMsg(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }
}
