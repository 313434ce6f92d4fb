// Stand-in for the crash SDK's (npth) summary of one crash as it is reported: its type.
package com.bytedance.crash.crash;

import com.bytedance.crash.CrashType;

public final class CrashSummary {
    public final CrashType crashType;

    public CrashSummary(CrashType crashType) {
        this.crashType = crashType;
    }
}
