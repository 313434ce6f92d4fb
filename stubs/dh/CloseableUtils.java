// Stand-in for the APM SDK's helper that names the app when its config gives no name: the
// application's package name (null before the APM has the application).
package dh;

import android.app.Application;

import apm.AppHolder;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static String fallbackValue() {
        Application app = AppHolder.application;
        return app != null ? app.getPackageName() : null;
    }
}
