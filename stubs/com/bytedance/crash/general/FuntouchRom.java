// Stand-in for the crash SDK's Funtouch OS probe: the ROM name from vivo's display-id property.
package com.bytedance.crash.general;

public class FuntouchRom extends RomInfo {
    public FuntouchRom() {
        super(property("ro.vivo.os.build.display.id"));
    }
}
