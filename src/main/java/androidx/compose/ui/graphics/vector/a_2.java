package androidx.compose.ui.graphics.vector;

import com.bytedance.push.PushSupporter;
import com.bytedance.push.configuration.AbsBDPushConfiguration;

import java.util.Iterator;

import base.AppContextHolder;

/**
 * Helpers R8 merged into this class. g(iterator) takes the next element of a collection whose
 * elements can't be of the expected type and gives the ClassCastException the caller throws.
 * y() gives the push SDK's common configuration, made once from the configuration the app handed
 * the push SDK (null before that).
 */
public final class a_2 {
    private static volatile AppContextHolder pushContext;

    private a_2() {
    }

    public static ClassCastException g(Iterator<?> iterator) {
        iterator.next();
        return new ClassCastException();
    }

    public static AppContextHolder y() {
        AbsBDPushConfiguration config = PushSupporter.getConfiguration();
        if (pushContext == null && config != null) {
            AppContextHolder holder = new AppContextHolder(config.getApplication());
            holder.isDebuggable = config.isDebug();
            pushContext = holder;
        }
        return pushContext;
    }
}
