// Stand-in for AppLog, the analytics and device-registration SDK (com.bytedance, not served by any
// registry). Nothing is sent to an outside host: events are kept in memory on this machine (and
// written to logcat), and the device registration is done here. init() loads the device id,
// install id and session id kept in the app's preferences and, on first start, makes new ones and
// keeps them; observers get the stored ids (onIdLoaded) and the registration result
// (onRemoteIdGet), also when they register after init. resetAndReInstall() makes new ids.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.bdinstall.InstallInfo;
import com.bytedance.bdinstall.OnResetListener;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final String TAG = "AppLog";
    private static final String PREFS = "applog_stand_in";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<IDataObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    private static final List<JSONObject> EVENTS = new ArrayList<>();
    private static final Map<String, Object> HEADER = new HashMap<>();

    private static volatile Context context;
    private static volatile InitConfig config;
    private static volatile String did;
    private static volatile String iid;
    private static volatile String ssid;
    private static volatile boolean registered;
    private static volatile String userUniqueId;
    private static volatile boolean encryptAndCompress;
    private static volatile boolean newMonitorEnabled;

    private AppLog() {
    }

    public static synchronized void init(Context ctx, InitConfig initConfig) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = initConfig;
        SharedPreferences sp = prefs();
        did = sp.getString("did", null);
        iid = sp.getString("iid", null);
        ssid = sp.getString("ssid", null);
        for (IDataObserver o : OBSERVERS) {
            o.onIdLoaded(did, iid, ssid);
        }
        register(false);
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String newId() {
        // Positive 19-digit numbers, the form the ids take.
        return String.valueOf(1_000_000_000_000_000_000L + (RANDOM.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000_000L);
    }

    /** Registers this install: keeps the stored ids, or makes new ones when there are none or on reset. */
    private static synchronized void register(boolean reset) {
        String oldDid = did, oldIid = iid, oldSsid = ssid;
        if (reset || did == null || did.isEmpty()) {
            did = newId();
            iid = newId();
            ssid = UUID.randomUUID().toString();
            prefs().edit().putString("did", did).putString("iid", iid).putString("ssid", ssid).apply();
        }
        registered = true;
        boolean changed = !did.equals(oldDid);
        for (IDataObserver o : OBSERVERS) {
            o.onRemoteIdGet(changed, oldDid, did, oldIid, iid, oldSsid, ssid);
        }
    }

    public static void addDataObserver(IDataObserver observer) {
        if (observer == null || OBSERVERS.contains(observer)) return;
        OBSERVERS.add(observer);
        if (context != null) {
            observer.onIdLoaded(did, iid, ssid);
            if (registered) {
                observer.onRemoteIdGet(false, did, did, iid, iid, ssid, ssid);
            }
        }
    }

    public static void removeDataObserver(IDataObserver observer) {
        OBSERVERS.remove(observer);
    }

    /** Makes new ids; the listener gets them, on the main thread. */
    public static void resetAndReInstall(long timeoutMs, OnResetListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                listener.onTimeout();
                return;
            }
            register(true);
            listener.onDidUpdate(new InstallInfo(did, iid, ssid));
        });
    }

    public static String getDid() { return did; }
    public static String getIid() { return iid; }
    public static String getSsid() { return ssid; }
    public static String getUserUniqueID() { return userUniqueId; }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void setHeaderInfo(HashMap<String, Object> header) {
        synchronized (HEADER) {
            HEADER.clear();
            if (header != null) HEADER.putAll(header);
        }
    }

    public static void setEncryptAndCompress(boolean value) {
        encryptAndCompress = value;
    }

    public static void setNewMonitorEnabled(boolean value) {
        newMonitorEnabled = value;
    }

    public static void onEventV3(String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("params", params != null ? params : new JSONObject());
            record.put("user_unique_id", userUniqueId);
            record.put("device_id", did);
            record.put("local_time_ms", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        synchronized (EVENTS) {
            EVENTS.add(record);
        }
        Log.i(TAG, record.toString());
    }

    /** The events kept so far, oldest first. */
    public static List<JSONObject> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
