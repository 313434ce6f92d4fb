// Stand-in for the push SDK's network client holder (an SDK class R8 moved to "pushnetwork"): the
// client is network2.HttpNetworkClient, which sends the request over HTTP to the configured host.
package pushnetwork;

import com.bytedance.common.utility.NetworkClient;

import network2.HttpNetworkClient;

public final class PushNetworkClient {
    private static final NetworkClient CLIENT = new HttpNetworkClient();

    private PushNetworkClient() {
    }

    public static NetworkClient getInstance() {
        return CLIENT;
    }
}
