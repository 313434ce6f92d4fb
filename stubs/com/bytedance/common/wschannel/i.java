// Stand-in for the WebSocket channel SDK's event hook (R8 name i): notes the channel that had the
// latest event. No socket is opened on this machine.
package com.bytedance.common.wschannel;

public final class i {
    public static volatile int lastChannelId = -1;

    private i() {
    }

    public static void a(int channelId) {
        lastChannelId = channelId;
    }
}
