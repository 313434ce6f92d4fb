// Stand-in for the WebSocket channel SDK's constants holder: the optional listener told about
// binding to WsChannelService. The app registers none, so it is null.
package com.bytedance.common.wschannel;

public final class WsConstants {
    private static volatile Object bindWsChannelServiceListener;

    private WsConstants() {
    }

    public static Object getBindWsChannelServiceListener() {
        return bindWsChannelServiceListener;
    }
}
