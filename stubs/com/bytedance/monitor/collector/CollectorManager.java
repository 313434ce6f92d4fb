// Stand-in for the monitor SDK's collector registry; the stand-in holds no collectors.
package com.bytedance.monitor.collector;

public final class CollectorManager {
    private static final CollectorManager INSTANCE = new CollectorManager();

    public static CollectorManager getInstance() {
        return INSTANCE;
    }
}
