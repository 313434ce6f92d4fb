package io.mirozo.app.home.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.lifecycle.AppContext;

/**
 * Holds no state; its factory calls this no-argument constructor. HomeInstance tells it when a
 * user signs in or out, so the running-task notification never outlives its account.
 */
public final class HomeNotificationManager {
    public HomeNotificationManager() {
    }

    /** A user signed in: a task progress notification left from an earlier session is dropped. */
    public void onUserLogin() {
        Context context = AppContext.INSTANCE.getAppContext();
        NotificationManagerCompat.from(context).cancel(TaskForegroundService.NOTIFICATION_ID);
    }

    /** The user signed out: the task foreground service stops and its notification goes. */
    public void onUserLogout() {
        Context context = AppContext.INSTANCE.getAppContext();
        TaskForegroundService.Companion.stop(context);
        NotificationManagerCompat.from(context).cancel(TaskForegroundService.NOTIFICATION_ID);
    }
}
