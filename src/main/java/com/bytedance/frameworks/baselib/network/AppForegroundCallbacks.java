/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks, and drives a
 * list of ForegroundTask entries on the shared main-thread handler. On a resume while not yet
 * foreground, it sets the static flag and clears each task's paused flag. On a pause while
 * foreground, it posts each task's runnable after that task's delay. Every resume then clears the
 * handler, so a resume that comes before a delay elapses can drop the pending work.
 */
package com.bytedance.frameworks.baselib.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.common.utility.Logger;
import com.ss.android.push.WeakHandler;

import java.util.concurrent.CopyOnWriteArrayList;

import foreground.ForegroundTask;

public final class AppForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Its message callback does nothing, so the handler only matters for the runnables posted to
     * it.
     */
    public static final WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper(), new EmptyMessageHandler());
    public static boolean isForeground;

    /**
     * Must be assigned and hold ForegroundTask elements before the first pause or resume, because
     * both callbacks iterate it with a cast.
     */
    public CopyOnWriteArrayList listeners;

    @Override
    public final void onActivityPaused(Activity activity) {
        if (isForeground) {
            for (ForegroundTask task : (CopyOnWriteArrayList<ForegroundTask>) listeners) {
                mainHandler.postDelayed(task.task, task.delay);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (!isForeground) {
            isForeground = true;
            for (ForegroundTask task : (CopyOnWriteArrayList<ForegroundTask>) listeners) {
                task.paused.set(false);
                if (Logger.debug()) {
                    Logger.d("QueryFilterStateListener", "onEnterToForeground");
                }
            }
        }
        // Runs on every resume, whether or not the flag was already set, with a null token.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
