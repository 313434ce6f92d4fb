// Stand-in for the monitor SDK's network helper: only the body compression choices its callers name.
package com.bytedance.framwork.core.sdkmonitor;

public final class MonitorNetUtil {
    private MonitorNetUtil() {
    }

    public enum CompressType {
        NONE, GZIP, DEFLATER
    }
}
