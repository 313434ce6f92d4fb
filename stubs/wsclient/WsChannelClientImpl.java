// Stand-in for the web-socket channel SDK's client of one channel. It opens no socket: it keeps
// the services registered, the last app and network state, and the messages handed to it.
package wsclient;

import com.bytedance.common.wschannel.channel.IWsChannelClient;

import org.json.JSONObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class WsChannelClientImpl implements IWsChannelClient {
    public final Set<Integer> services = new CopyOnWriteArraySet<>();
    public final List<Object> sent = new CopyOnWriteArrayList<>();
    public volatile int appState = -1;
    public volatile int networkState = -1;
    public volatile boolean destroyed;
    public volatile JSONObject lastEvent;

    @Override
    public void onConnection(JSONObject event) {
        lastEvent = event;
    }

    @Override
    public boolean privateProtocolEnabled() {
        return false;
    }

    @Override
    public boolean privateProtocolProxyEnabled() {
        return false;
    }

    @Override
    public boolean sendMessage(Object msg) {
        if (destroyed) {
            return false;
        }
        sent.add(msg);
        return true;
    }

    @Override
    public void registerService(int serviceId) {
        services.add(serviceId);
    }

    @Override
    public void unregisterService(int serviceId) {
        services.remove(serviceId);
    }

    @Override
    public void onAppStateChanged(int appState) {
        this.appState = appState;
    }

    @Override
    public void onNetworkStateChanged(int networkState) {
        this.networkState = networkState;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
