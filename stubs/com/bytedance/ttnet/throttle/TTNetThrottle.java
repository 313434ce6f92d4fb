// Stand-in for TTNet's bandwidth throttle: the urls throttled per kind (1 upload, 2 download, 4 poll,
// 8 stream); stop ends throttling of the given urls. The network kernel that would slow them down
// is not rebuilt.
package com.bytedance.ttnet.throttle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TTNetThrottle {
    public static final Map<Integer, Set<String>> throttled = new ConcurrentHashMap<>();

    private TTNetThrottle() {
    }

    public static void stop(String[] urls, int kind) {
        Set<String> set = throttled.get(kind);
        if (set != null) {
            set.removeAll(Arrays.asList(urls));
        }
    }
}
