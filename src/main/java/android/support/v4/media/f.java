package android.support.v4.media;

import com.bytedance.push.utils.Logger;

/**
 * The pull SDK's log helpers under their compiled name: each writes "tag --> msg" to the push
 * logger under "BDPull", as logInfo, logWarn and logError in PullUtilsKt.kt do.
 */
public final class f {
    private f() {
    }

    public static void m(String tag, String msg) {
        Logger.i("BDPull", tag + " --> " + msg);
    }

    public static void E(String tag, String msg) {
        Logger.w("BDPull", tag + " --> " + msg);
    }

    public static void f(String tag, String msg) {
        Logger.e("BDPull", tag + " --> " + msg);
    }
}
