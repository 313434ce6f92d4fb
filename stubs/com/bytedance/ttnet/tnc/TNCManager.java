// Stand-in for TTNet's TNC manager (the network library's server-pushed network config): it keeps
// the last config handed in; a remote update is only recorded, nothing is sent out.
package com.bytedance.ttnet.tnc;

import org.json.JSONObject;

public final class TNCManager {
    public enum TNCUpdateSource {
        TTSERVER,
        TTREGION,
        PORTRETRY
    }

    private static final TNCManager INSTANCE = new TNCManager();

    public final ConfigHandler configHandler = new ConfigHandler();
    // The source of the last remote update asked for, or null if none was.
    public volatile TNCUpdateSource pendingUpdate;

    public static TNCManager getInstance() {
        return INSTANCE;
    }

    public void doUpdateRemote(TNCUpdateSource source, boolean force) {
        pendingUpdate = source;
    }

    public static final class ConfigHandler {
        public volatile String cachedValue = "";
        public JSONObject config;
        public String etag;
        public long updateTime;

        /** Stores data; returns true if it differs from the config held before. */
        public synchronized boolean handleConfigChanged(JSONObject data, TNCUpdateSource source, String etag, long time) {
            boolean changed = config == null || !config.toString().equals(data.toString());
            config = data;
            this.etag = etag;
            updateTime = time;
            return changed;
        }
    }
}
