// Stand-in for the memory widget's event and settings sink: events and metrics go to the platform
// log and are kept on this machine (events); switches and settings are read from what is set here
// (a switch or setting never set is off).
package com.bytedance.lark.nortavan_android;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MemoryEvents {
    public static final List<String> events = new CopyOnWriteArrayList<>();
    public static final Map<String, Boolean> switches = new ConcurrentHashMap<>();

    private MemoryEvents() {
    }

    public static void event(String name) {
        events.add(name);
        Log.i("Memory", "event " + name);
    }

    public static void metric(long value, String name) {
        events.add(name + "=" + value);
        Log.i("Memory", "metric " + name + " = " + value);
    }

    public static boolean isSwitchOn(String name) {
        return Boolean.TRUE.equals(switches.get(name));
    }

    /** The setting at module/part/key, read as switches.get("module.part.key"). */
    public static boolean isSettingEnabled(String module, String part, String key) {
        return isSwitchOn(module + "." + part + "." + key);
    }
}
