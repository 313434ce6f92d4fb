// Stand-in for the native inline-hook library's entry class: the app only names its Mode type in a
// config; no hooking happens on this machine.
package com.bytedance.shadowhook;

public final class ShadowHook {
    private ShadowHook() {
    }

    public enum Mode {
    }
}
