package org.chromium.base;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the bundled WebView engine's org.chromium.base.PathUtils (not shipped here): the
 * engine's directories under the app's data dir. Directory names end with a separator, as the
 * callers append file names to them.
 */
public final class PathUtils {
    private PathUtils() {}

    private static String dir(String name) {
        Context context = ContextUtils.getApplicationContext();
        File dir = new File(context.getDir("wellenex", Context.MODE_PRIVATE), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /** Where the engine's libraries and wellenex_res.apk would be installed. */
    public static String getWelleNexApkSoDirectory() {
        return dir("so");
    }

    public static String getCookieDirectory() {
        return dir("cookies");
    }
}
