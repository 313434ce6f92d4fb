/*
 * Ignores every message, for WeakHandlers used only to post runnables.
 */
package lifecycle;

import android.os.Message;

import com.ss.android.push.WeakHandler;

public final class NoOpHandler implements WeakHandler.IHandler {
    @Override
    public final void handleMsg(Message msg) {
    }
}
