// Stand-in for the crash SDK's ROM descriptor: the name the device's ROM reports, which the launch
// monitor (LaunchUtils.detectRom) uses to tell ROMs apart.
package com.bytedance.crash.general;

import android.text.TextUtils;

import java.util.Locale;

import app.utils.CommonUtils;

public abstract class RomInfo {
    public static final Locale LOCALE = Locale.ENGLISH;

    private final String romName;

    protected RomInfo(String romName) {
        this.romName = romName;
    }

    /** The ROM's name, or null when the device does not report one. */
    public String getRomName() {
        return romName;
    }

    static String property(String key) {
        String value = CommonUtils.getSystemProperty(key);
        return TextUtils.isEmpty(value) ? null : value;
    }
}
