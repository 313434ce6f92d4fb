// Stand-in for the crash SDK's holder of the ALog configuration (an SDK class R8 moved to
// app.logging); none is set until the app gives one.
package app.logging;

import app.alog.AlogConfig;

public final class AlogHolder {
    public static volatile AlogConfig config;

    private AlogHolder() {
    }
}
