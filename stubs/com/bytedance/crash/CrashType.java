// Stand-in for the crash SDK's (npth) crash kinds. getName() is the kind's name in lower case,
// the form in which a report names its type.
package com.bytedance.crash;

import java.util.Locale;

public enum CrashType {
    JAVA, NATIVE, ANR, LAUNCH, ENSURE, DART, GAME, ASAN, COREDUMP, NATIVE_CUSTOMIZE;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
