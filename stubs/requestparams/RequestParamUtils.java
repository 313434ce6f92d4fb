// Stand-in for the push SDK's common request parameters (an SDK class R8 moved to "requestparams"):
// the app's identity from the configuration the app gave the push SDK, plus the extra ones given.
package requestparams;

import android.os.Build;

import com.bytedance.push.AppInfo;
import com.bytedance.push.PushSupporter;
import com.bytedance.push.configuration.AbsBDPushConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class RequestParamUtils {
    private RequestParamUtils() {
    }

    public static Map<String, String> getRequestQueryParams(Map<String, String> extra) {
        Map<String, String> params = new HashMap<>();
        AbsBDPushConfiguration config = PushSupporter.getConfiguration();
        if (config != null && config.getBDPushBaseConfiguration() != null) {
            AppInfo appInfo = config.getBDPushBaseConfiguration().appInfo;
            if (appInfo != null) {
                params.put("aid", String.valueOf(appInfo.getAid()));
                params.put("version_code", String.valueOf(appInfo.getVersionCode()));
                params.put("update_version_code", String.valueOf(appInfo.getUpdateVersionCode()));
                params.put("version_name", String.valueOf(appInfo.getVersionName()));
                params.put("channel", String.valueOf(appInfo.getChannel()));
                params.put("app_name", String.valueOf(appInfo.getAppName()));
            }
        }
        params.put("device_platform", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        if (extra != null) {
            params.putAll(extra);
        }
        return params;
    }
}
