// Stand-in for the web-socket channel SDK's network helper: only its network type enum.
package com.bytedance.common.wschannel.server;

public final class NetworkUtils {
    public enum NetworkType {
        NONE, WIFI, MOBILE, MOBILE_3G, MOBILE_4G
    }

    private NetworkUtils() {
    }
}
