// Stand-in for the APM SDK's application holder (an SDK class R8 moved to the package "apm"):
// ApmDelegate.a stores the Application here when the app starts the APM stand-in.
package apm;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public final class AppHolder {
    public static volatile Application application;
    public static volatile long initDurationNanos;

    private AppHolder() {
    }

    public static boolean isDebuggable() {
        Application app = application;
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
