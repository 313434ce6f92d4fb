// Stand-in for the crash SDK's ROM probe: kind picks the system property that names the ROM
// (0 Amigo, 1 ColorOS, 2 EMUI / Magic UI, 3 Smartisan, 4 MIUI, 5 360 UI).
package com.bytedance.crash.general;

public class RomCandidate extends RomInfo {
    private static final String[] KEYS = {
            "ro.build.display.id",
            "ro.build.version.opporom",
            "ro.build.version.emui",
            "ro.smartisan.version",
            "ro.miui.ui.version.name",
            "ro.build.uiversion",
    };

    public RomCandidate(int kind) {
        super(kind >= 0 && kind < KEYS.length ? property(KEYS[kind]) : null);
    }
}
