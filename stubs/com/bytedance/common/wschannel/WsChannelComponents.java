// Stand-in for the web-socket channel SDK's component holder: the memory-trim handler, if one is set.
package com.bytedance.common.wschannel;

public final class WsChannelComponents {
    public static volatile Object memTrimHandler;

    private WsChannelComponents() {
    }
}
