package io.mirozo.app.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the given looper; the name is that of the thread it serves (as "core-reject").
 */
public class LarkHandler extends Handler {
    public final String name;

    public LarkHandler(Looper looper) {
        this(looper, null);
    }

    public LarkHandler(Looper looper, String name) {
        super(looper);
        this.name = name;
    }
}
