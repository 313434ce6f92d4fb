// Stand-in for the push SDK's ROM helper: reads a system property (empty when it is not set).
package com.bytedance.push.utils;

import com.bytedance.apm.launch.evil.LaunchUtils;

public final class RomUtils {
    private static final RomUtils INSTANCE = new RomUtils();

    public static RomUtils getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        return LaunchUtils.getSystemProperty(key);
    }
}
