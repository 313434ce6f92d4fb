// Stand-in for the push SDK's process and request helpers (SDK code R8 merged under this name): which
// process this is (main, or the push worker ":push"), whether notifications may be shown, and the
// query string and headers of a pull request. The process name comes from the web SDK's ProcessUtils.
package pushutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.bytedance.common.model.ProcessEnum;
import com.bytedance.wellenex_aab.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;

public final class ProcessUtils2 {
    /** The push debug mode read from the system property: -1 not read yet, 1 on. */
    public static int debugMode = -1;

    private ProcessUtils2() {
    }

    public static String getCurProcessName(Context context) {
        return ProcessUtils.getCurProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess(context);
    }

    public static boolean isWorkerProcess(Context context) {
        String name = getCurProcessName(context);
        return name != null && name.endsWith(ProcessEnum.PUSH.processSuffix);
    }

    public static ProcessEnum getProcessEnum(Context context) {
        return ProcessEnum.parseProcess(getCurProcessName(context));
    }

    /** 1 when the app holds the notification permission (always before Android 13), else 0. */
    public static int getNotificationPermissionState(Context context) {
        if (Build.VERSION.SDK_INT < 33) {
            return 1;
        }
        return context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Doze and kill durations are reported from the main process only. */
    public static boolean shouldReportProcessDuration(Context context) {
        return isMainProcess(context);
    }

    public static String buildUrlWithParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /** A request URL must be an http or https URL; anything else is refused before connecting. */
    public static void checkUrl(String url, Map<String, String> params) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            throw new IllegalArgumentException("not an http url: " + url);
        }
    }

    public static Map<String, String> getRequestHeaders(Map<String, String> extra) {
        Map<String, String> headers = new HashMap<>();
        if (extra != null) {
            headers.putAll(extra);
        }
        return headers;
    }
}
