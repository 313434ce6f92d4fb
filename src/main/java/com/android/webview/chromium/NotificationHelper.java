/*
 * Static helpers that create and look up two high-importance notification channels, register a
 * broadcast receiver, and toggle channel and WebView display options.
 */
package com.android.webview.chromium;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

public abstract class NotificationHelper {

    public static void doNothing() {
    }

    /**
     * The id and the name are both "push", and getPushChannel looks the channel up by that same
     * id.
     */
    public static NotificationChannel createPushChannel() {
        return new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Returns null when no channel with id "push" has been registered with this manager.
     */
    public static NotificationChannel getPushChannel(NotificationManager mNotificationManager) {
        return mNotificationManager.getNotificationChannel("push");
    }

    /**
     * Only the visible name comes from str; the id stays fixed so getImportantPushChannel can find
     * the channel.
     */
    public static NotificationChannel createImportantPushChannel(String str) {
        return new NotificationChannel("important_push", str, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getImportantPushChannel(NotificationManager mNotificationManager) {
        return mNotificationManager.getNotificationChannel("important_push");
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver; the return value
        // is a matching sticky intent, or null.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void disableFocusHighlight(WebView wv) {
        wv.setDefaultFocusHighlightEnabled(false);
    }

    /**
     * Channel options like this one only take effect if they are set before the channel is
     * submitted to the NotificationManager.
     */
    public static void disableChannelBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void enableChannelBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void disableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void silenceChannel(NotificationChannel channel) {
        // A null sound and null attributes leave the channel without a sound.
        channel.setSound(null, null);
    }

    public static void enableChannelLights(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
