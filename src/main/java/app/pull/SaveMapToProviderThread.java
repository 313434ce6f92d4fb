package app.pull;

import android.content.Context;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.ttnet.TTNetInit;

import java.util.LinkedHashMap;

/**
 * Same save as SaveMapToProviderBroadcastThread, but no broadcast is sent. The depend must be a
 * MelveRenDependImpl, or the cast throws.
 */
public final class SaveMapToProviderThread extends ThreadPlus {

    public final LinkedHashMap configMap;
    public final TNCManager manager;

    public SaveMapToProviderThread(TNCManager manager, LinkedHashMap configMap) {
        super("SaveMapToProvider-Thread");
        this.manager = manager;
        this.configMap = configMap;
    }

    @Override
    public final void run() {
        com.bytedance.ttnet.c t = TTNetInit.getMelveRenDepend();
        Context context = manager.context;
        ((io.mirozo.app.network.melveren.MelveRenDependImpl) t).f(context, configMap);
    }
}
