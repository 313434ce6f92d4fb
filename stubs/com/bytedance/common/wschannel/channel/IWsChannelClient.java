// Stand-in for the web-socket channel SDK's client of one channel: it is told of connection
// events as JSON.
package com.bytedance.common.wschannel.channel;

import org.json.JSONObject;

public interface IWsChannelClient {
    void onConnection(JSONObject event);

    boolean privateProtocolEnabled();

    boolean privateProtocolProxyEnabled();

    boolean sendMessage(Object msg);

    void registerService(int serviceId);

    void unregisterService(int serviceId);

    void onAppStateChanged(int appState);

    void onNetworkStateChanged(int networkState);

    void destroy();
}
