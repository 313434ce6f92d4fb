// Stand-in for the crash SDK's (npth) crash callback, which the app implements to hear of a crash.
package com.bytedance.crash;

public interface ICrashCallback {
    void onCrash(CrashType type, String crash, Thread thread);
}
