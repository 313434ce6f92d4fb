// Stand-in for the web-socket channel SDK's in-process server (also its channel manager). It opens
// no socket: it keeps the app state (message what 2) and the network state (what 3) that it is
// told, the registered apps, clients and connection states, and the outcome of the last send.
package app.wschannel.server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.common.wschannel.app.IWsApp;
import com.bytedance.common.wschannel.channel.IWsChannelClient;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WsServerHolder {
    public static volatile WsServerHolder instance;
    public final Context context;
    public volatile int appState = -1;
    public volatile int networkState = -1;
    public volatile boolean isAppActive;
    public final Object clientLock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicLong seqIdGenerator = new AtomicLong();
    public final Registry registry = new Registry();
    public final AppStore appStore = new AppStore();
    public final EnableSwitch enableSwitch = new EnableSwitch();
    public final StateMonitor stateMonitor = new StateMonitor();

    /** The apps, clients and connection states, each by channel id. */
    public static final class Registry {
        public final ConcurrentHashMap<Integer, Object> apps = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<Integer, IWsChannelClient> clients = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<Integer, Object> connectionStates = new ConcurrentHashMap<>();
    }

    /** Keeps the last saved copy of the apps in memory. */
    public static final class AppStore {
        private final Map<Integer, Object> saved = new ConcurrentHashMap<>();

        public synchronized Map<Integer, Object> load() {
            return new ConcurrentHashMap<>(saved);
        }

        public synchronized void save(Map<Integer, Object> apps) {
            saved.clear();
            saved.putAll(apps);
        }
    }

    public static final class EnableSwitch {
        public volatile boolean isEnable = true;
    }

    /** Counts state changes and keeps the last send outcome. */
    public static final class StateMonitor {
        public volatile int stateChanges;
        public volatile WsChannelMsg lastMsg;
        public volatile boolean lastSendResult;

        public void onStateChanged() {
            stateChanges++;
        }

        public void onSendResult(WsChannelMsg msg, boolean success) {
            lastMsg = msg;
            lastSendResult = success;
        }

        public void checkState() {
            onStateChanged();
        }
    }

    private WsServerHolder(Context context) {
        this.context = context;
    }

    public static WsServerHolder createServer(Context context) {
        return new WsServerHolder(context.getApplicationContext());
    }

    public void restoreApps(Map<Integer, Object> apps) {
        registry.apps.putAll(apps);
    }

    /** Registers the app under its channel id and saves the apps; no connection is opened. */
    public void startConnection(IWsApp app) {
        updateApp(app);
    }

    public void updateApp(IWsApp app) {
        registry.apps.put(app.getChannelId(), app);
        appStore.save(registry.apps);
    }

    public void reportAppState(IWsChannelClient client) {
        if (client != null) {
            client.onAppStateChanged(isAppActive ? 1 : 2);
        }
    }

    public void handleMsg(Message message) {
        if (message.what == 2) {
            appState = message.arg1;
        } else if (message.what == 3) {
            networkState = message.arg1;
        }
    }
}
