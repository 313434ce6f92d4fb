// Stand-in for the WebSocket channel SDK's settings store: reads the values from shared preferences.
package com.bytedance.common.wschannel;

import android.content.SharedPreferences;

public final class SettingsStore {
    private final SharedPreferences preferences;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
