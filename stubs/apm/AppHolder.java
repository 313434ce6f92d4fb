// Stand-in for the APM SDK's application holder (an SDK class R8 moved to the package "apm"):
// ApmDelegate.a stores the Application here when the app starts the APM stand-in.
package apm;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import java.util.HashMap;

import params.UidProvider;

public final class AppHolder {
    public static volatile Application application;
    public static volatile long initDurationNanos;
    // The app's details and common params the SDK reports with, and the source of the user id;
    // null until the app hands them in.
    public static volatile Config appConfig;
    public static volatile Config monitorConfig;
    public static volatile UidProvider uidProvider;
    // The common header sent with every request, and the HTTP service the host app hands in.
    public static volatile JSONObject header = new JSONObject();
    public static volatile com.bytedance.services.apm.api.IHttpService httpService;
    // How this launch started, set by the SDK's launch detector; -1 until one tells (no launch stats).
    public static volatile int launchMode = -1;

    private AppHolder() {
    }

    public static boolean isDebuggable() {
        Application app = application;
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static JSONObject getCommonHeader() {
        return header;
    }

    public static boolean isForeground() {
        return com.bytedance.frameworks.baselib.network.AppForegroundCallbacks.isForeground;
    }

    public static Config config() {
        return appConfig;
    }

    public static String processName() {
        return Application.getProcessName();
    }

    /** True when this process is the app's main one (its name is the package name). */
    public static boolean isMainProcess() {
        Application app = application;
        return app != null && app.getPackageName().equals(processName());
    }

    /** The app's details as the SDK keeps them (aid, versions, channel, device id, extra info). */
    public static final class Config {
        public int aid;
        public int versionCode;
        public int buildNumber;
        public String versionName;
        public String channel;
        public String deviceId;
        public String appName;
        public JSONObject extraInfo;
        public HashMap<String, Object> commonParams;
    }
}
