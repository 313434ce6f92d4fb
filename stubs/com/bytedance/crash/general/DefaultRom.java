// Stand-in for the crash SDK's fallback ROM descriptor: the build's display name.
package com.bytedance.crash.general;

import android.os.Build;

public class DefaultRom extends RomInfo {
    public DefaultRom() {
        super(Build.DISPLAY);
    }
}
