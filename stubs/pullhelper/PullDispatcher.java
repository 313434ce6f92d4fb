// Stand-in for the pull SDK's request helpers that R8 moved out of the pull services (package
// "pullhelper"): a forced pull, a request for content from the host, and a badge number the host
// sets. They run through the services' own request paths; nothing else is sent.
package pullhelper;

import android.content.Context;

import com.bytedance.common.push.ThreadPlus;
import com.bytedance.push.pull.PullScene;
import com.ss.android.pull.support.impl.PullServiceImpl;
import com.ss.android.pull.support.impl.V2PullServiceImpl;
import com.ss.android.pull.support.service.IPullService;

import pullsupport.PullSupport;
import pushutils.ProcessUtils2;

public final class PullDispatcher {
    private PullDispatcher() {
    }

    /** A pull that skips the settings' allow check, off the caller's thread (it goes to the network). */
    public static void forceRequest(V2PullServiceImpl service) {
        ThreadPlus.runOnChildThread(() -> service.requestPullInternal(null, null, true));
    }

    public static void requestAndShowContent(PullServiceImpl service, String triggerPoint) {
        service.forceRequest();
    }

    /** The host's badge number goes to the pull strategy (main process only), then content is asked for. */
    public static void setBadgeNumberFromHost(IPullService service, Context context, int count, PullScene pullScene) {
        if (!ProcessUtils2.isMainProcess(context)) {
            return;
        }
        PullSupport.getInstance().getPullStrategyService().setHostBadgeNumber(count);
        service.requestAndShowContent(pullScene.sceneStr);
    }
}
