// Stand-in for the pull SDK's show helpers of PullServiceImpl2 that R8 moved out of it (package
// "pullhelper"): a forced pull, showing a pulled config's red badge and local pushes, and the
// signature check, each through the push service manager as V2PullServiceImpl does it.
package pullhelper;

import android.text.TextUtils;

import com.bytedance.android.service.manager.PushServiceManager;
import com.ss.android.pull.support.impl.PullServiceImpl2;

import org.json.JSONObject;

import push.badge.PullConfig;
import push.badge.RedBadgeBody;

public final class PullServiceHelper {
    private PullServiceHelper() {
    }

    public static void forceRequest(PullServiceImpl2 service) {
        service.requestAndShowContent(null);
    }

    /** The red badge first; the local pushes only with a valid signature (or a debug config in a debuggable app). */
    public static void tryShow(PullServiceImpl2 service, PullConfig config) {
        service.tryShowRedBadge(config.redBadge, false);
        boolean debug = config.debugMode && androidx.compose.ui.graphics.vector.a_2.y().isDebuggable;
        if (!debug && (TextUtils.isEmpty(config.pushStr) || !service.verifySign(config.pushStr, config.pushSign))) {
            return;
        }
        for (Object item : config.contentItems) {
            service.handler.sendMessage(service.handler.obtainMessage(10070, item));
        }
    }

    public static void tryShowPush(PullServiceImpl2 service, JSONObject body) {
        PushServiceManager.get().getPushExternalService().showPush(body, 2, null);
    }

    public static void tryShowRedBadge(PullServiceImpl2 service, RedBadgeBody body, boolean autoFormat) {
        if (body == null || body.contentValue < 0) {
            return;
        }
        PushServiceManager.get().getIRedBadgeExternalService().applyCount(androidx.compose.ui.graphics.vector.a_2.y().context, body.contentValue);
    }

    public static boolean verifySign(PullServiceImpl2 service, String proto, String signature) {
        return PushServiceManager.get().getIAllianceService().verifySign(proto, signature);
    }
}
