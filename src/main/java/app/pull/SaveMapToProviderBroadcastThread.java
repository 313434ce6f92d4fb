/*
 * Runs the save on its own thread and sends the broadcast only after the depend call has returned.
 */
package app.pull;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.ttnet.TTNetInit;

import java.util.LinkedHashMap;

/**
 * Saves configMap through the MelveRen depend, then sends the sync broadcast. The broadcast is
 * limited to mainProcessPackage only when that is set.
 */
public final class SaveMapToProviderBroadcastThread extends ThreadPlus {

    public final LinkedHashMap configMap;
    public final TNCManager manager;

    public SaveMapToProviderBroadcastThread(TNCManager manager, LinkedHashMap configMap) {
        super("SaveMapToProvider-Thread");
        this.manager = manager;
        this.configMap = configMap;
    }

    @Override
    public final void run() {
        // The depend must be a MelveRenDependImpl; otherwise the cast throws ClassCastException
        // and no broadcast is sent.
        com.bytedance.ttnet.c t = TTNetInit.getMelveRenDepend();
        Context context = manager.context;
        ((io.mirozo.app.network.melveren.MelveRenDependImpl) t).f(context, configMap);
        Intent intent = new Intent("com.bytedance.ttnet.config.appconfig.SYNC_MAIN_PROCESS_CONFIG");
        // With no package set, the intent stays implicit and reaches every receiver registered for
        // the action.
        if (!TextUtils.isEmpty(TNCManager.mainProcessPackage)) {
            intent.setPackage(TNCManager.mainProcessPackage);
        }
        context.sendBroadcast(intent);
    }
}
