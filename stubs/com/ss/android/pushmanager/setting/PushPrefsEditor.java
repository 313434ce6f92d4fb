// Stand-in for the push SDK's settings editor: a is the application context, b the pending
// values, c_2 the local SharedPreferences; c() writes the pending values there.
package com.ss.android.pushmanager.setting;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PushPrefsEditor {
    public Context a;
    public ContentValues b;
    public SharedPreferences c_2;

    public void c() {
        SharedPreferences.Editor editor = c_2.edit();
        for (Map.Entry<String, Object> entry : b.valueSet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value == null) {
                editor.remove(entry.getKey());
            } else {
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        editor.apply();
    }
}
