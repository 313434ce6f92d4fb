// Stand-in for the web-socket channel SDK's client of one channel: it is told of connection
// events as JSON.
package com.bytedance.common.wschannel.channel;

import org.json.JSONObject;

public interface IWsChannelClient {
    void onConnection(JSONObject event);
}
