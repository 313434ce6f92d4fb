// Stand-in for TTNet's Cronet app-info adapter, the class R8 renamed "i" in the slf4j package:
// the network kernel reads the app's identity through it (the app subclasses it in
// io.mirozo.app.network.melveren.MelveRenAppInfo).
package org.slf4j.helpers;

public abstract class i {
    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getChannel();

    public abstract String getManifestVersionCode();

    public abstract String getUpdateVersionCode();

    public abstract String getVersionCode();

    public abstract String getVersionName();

    public abstract boolean loggerDebug();

    public abstract String getRegion();

    public abstract void sendAppMonitorEvent(String eventName, String eventData);

    public abstract String getDeviceId();

    public abstract String getUserId();

    /** The ensure API's filter (R8 merged it into this class): a report without a throwable has nothing to report. */
    public static boolean j(Throwable throwable) {
        return throwable == null;
    }

    /** The JSON helper (R8 merged it here too): true for a null or empty object. */
    public static boolean o(org.json.JSONObject json) {
        return json == null || json.length() == 0;
    }

    /** The cookie helper (R8 merged it here too): the value of cookie name in a Set-Cookie header, or null. */
    public static String n(String setCookie, String name) {
        if (setCookie == null) {
            return null;
        }
        for (String part : setCookie.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(name)) {
                return part.substring(eq + 1).trim();
            }
        }
        return null;
    }
}
