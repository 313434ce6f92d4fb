// Stand-in for the crash SDK's device info: the stand-in knows no server device id, so it holds a
// random id made once per process.
package com.bytedance.crash.general;

import java.util.UUID;

public final class DeviceInfoManager {
    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();
    private final Params params = new Params();

    public static DeviceInfoManager getInstance() {
        return INSTANCE;
    }

    public Params commonParams() {
        return params;
    }

    public static final class Params {
        public final String randomDeviceId = UUID.randomUUID().toString();
    }
}
