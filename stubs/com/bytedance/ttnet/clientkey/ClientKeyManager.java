// Stand-in for TTNet's client-key manager: the key and kms version sent with requests, the session
// they belong to, the hosts and paths allowed to update them, and the storage they are kept in
// (none until the app hands one in, which leaves the feature off).
package com.bytedance.ttnet.clientkey;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientKeyManager {
    public interface Storage {
        void storeString(String key, String value);

        void storeLong(String key, long value);
    }

    private static final ClientKeyManager INSTANCE = new ClientKeyManager();

    public static volatile Storage storage;
    public static volatile boolean enabled;
    public static volatile String clientKeyInfo;

    public volatile String clientKey = "";
    public volatile String kmsVersion = "";
    public volatile String sessionId = "";
    public volatile String sessionUrl = "";
    public final List<String> allowedHosts = new CopyOnWriteArrayList<>();
    public final List<String> allowedPaths = new CopyOnWriteArrayList<>();

    private ClientKeyManager() {
    }

    public static ClientKeyManager getInstance() {
        return INSTANCE;
    }

    public static String buildClientKeyInfo(String clientKey, String kmsVersion) {
        try {
            return new JSONObject().put("client_key", clientKey).put("kms_version", kmsVersion).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    // Logs the key change: requestType says why (0 new key, 1 cleared by empty headers, 2 kept, 3 cleared by new session).
    public static void reportKeyUpdate(int requestType, String oldSessionId, String sessionId, String oldClientKey,
                                       String clientKey, String oldKmsVersion, String kmsVersion, e8.Response response,
                                       String path) {
        Log.i("ClientKeyManager", "key update type=" + requestType + " path=" + path + " status="
                + (response == null ? -1 : response.statusCode) + " session changed=" + !sessionId.equals(oldSessionId)
                + " key changed=" + !clientKey.equals(oldClientKey) + " kms changed=" + !kmsVersion.equals(oldKmsVersion));
    }
}
