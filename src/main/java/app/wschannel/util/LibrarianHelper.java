package app.wschannel.util;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.WsChannelSettings;
import com.bytedance.monitor.util.thread.AsyncTaskType;

import java.util.LinkedList;

import app.asynctask.AsyncTaskManager;
import app.asynctask.AsyncTaskRunnable;
import app.network.NetworkTrace;
import app.trace.Trace;
import app.trace.TraceFactory;
import app.wschannel.server.WsServerHolder;

public final class LibrarianHelper implements TraceFactory {

    public synchronized void recordTimestamp(LinkedList list) {
        new Pair<>(System.currentTimeMillis(), list);
    }

    // Posts the runnable as an IO task
    public static void postIoTask(Runnable runnable, String name) {
        AsyncTaskType ioType = AsyncTaskType.IO;
        // name is handed to AsyncTaskRunnable as given, together with the IO task type.
        AsyncTaskRunnable asyncRunnable = new AsyncTaskRunnable(name, ioType, runnable);
        AsyncTaskManager.registry.post(asyncRunnable);
    }

    public static void logDebug(String message) {
        Log.d("librarian", message);
    }

    public static void sendAppState(Context context, int appState) {
        // Only app states 1 to 3 with a non-null context are forwarded. Anything else is dropped
        // without a log line.
        if (context != null && appState > 0 && appState <= 3) {
            if (Logger.debug()) {
                Logger.d("WsChannelSdk", "sendAppState appState = " + appState);
            }

            // Only notify the server when the frontier channel is enabled
            if (WsChannelSettings.getInstance(context).store.getBoolean("frontier_enabled", true)) {
                Message message = new Message();
                // Message code 2, carrying the app state in arg1.
                message.what = 2;
                message.arg1 = appState;

                // Double-checked creation, so the server is built at most once and reused
                // afterwards. The lock is the WsServerHolder class, so any other code that creates this
                // server must hold the same lock.
                if (WsServerHolder.instance == null) {
                    synchronized (WsServerHolder.class) {
                        if (WsServerHolder.instance == null) {
                            WsServerHolder.instance = WsServerHolder.createServer(context);
                        }
                    }
                }

                WsServerHolder.instance.handleMsg(message);
            }
        }

    }

    @Override
    public Trace create() {

        NetworkTrace netTrace = new NetworkTrace();

        // Every new trace starts with status -1.
        netTrace.status = -1;

        return netTrace;
    }
}
