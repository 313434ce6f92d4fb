// Stand-in for the WebSocket channel SDK's settings: one store per process, kept in the app's
// shared preferences.
package com.bytedance.common.wschannel;

import android.content.Context;

public final class WsChannelSettings {
    private static volatile WsChannelSettings instance;
    public final SettingsStore store;

    private WsChannelSettings(Context context) {
        store = new SettingsStore(context.getSharedPreferences("ws_channel_settings", Context.MODE_PRIVATE));
    }

    public static WsChannelSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (WsChannelSettings.class) {
                if (instance == null) {
                    instance = new WsChannelSettings(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
