// Stand-in for the push SDK's process kinds: the app's main process and its ":push" and ":pushservice"
// processes; processSuffix is the part after the package name ("" for the main one).
package com.bytedance.common.model;

public enum ProcessEnum {
    MAIN(""),
    PUSH(":push"),
    PUSH_SERVICE(":pushservice");

    public final String processSuffix;

    ProcessEnum(String processSuffix) {
        this.processSuffix = processSuffix;
    }

    /** The kind whose suffix ends processName, else MAIN. */
    public static ProcessEnum parseProcess(String processName) {
        if (processName != null) {
            for (ProcessEnum kind : values()) {
                if (!kind.processSuffix.isEmpty() && processName.endsWith(kind.processSuffix)) {
                    return kind;
                }
            }
        }
        return MAIN;
    }
}
