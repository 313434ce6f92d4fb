// Stand-in for the WebSocket channel SDK's connect event (R8 name a); c is the channel id.
package com.bytedance.common.wschannel.event;

public class a_2 {
    public int c;

    public a_2(int channelId) {
        c = channelId;
    }
}
