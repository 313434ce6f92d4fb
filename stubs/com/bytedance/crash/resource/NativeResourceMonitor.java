// Stand-in for the crash SDK's (npth) native resource monitor, whose native library can't be had
// here. It keeps the state values set on it; readState(slot, fallback) answers a slot's value,
// or fallback when nothing was stored there.
package com.bytedance.crash.resource;

import java.util.concurrent.ConcurrentHashMap;

public final class NativeResourceMonitor {
    public static final ConcurrentHashMap<Integer, Integer> states = new ConcurrentHashMap<>();

    private NativeResourceMonitor() {
    }

    public static int readState(int slot, int fallback) {
        Integer value = states.get(slot);
        return value == null ? fallback : value;
    }
}
