// Stand-in for the push SDK's entry point (com.bytedance push SDK; no registry serves it, and no
// push server is reachable here). It keeps what it is given on this machine and sends nothing out:
// init() takes the app's configuration; onMessage() is where a push message arrives (a test or the
// start hands it in): the app's IPushMsgShowInterceptor shows it, or, when that declines, the
// stand-in posts a plain notification itself. Either way a click goes through PushActivity to the
// app's OnPushClickListener.
package com.bytedance.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bytedance.push.configuration.AbsBDPushConfiguration;
import com.bytedance.push.interfaze.IPushMsgShowInterceptor;
import com.bytedance.push.notification.PushActivity;
import com.bytedance.push.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PushSupporter {
    public static final String EXTRA_BODY = "push_body";
    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
    public static final String EXTRA_MESSAGE_FROM = "message_from";
    static final String DEFAULT_CHANNEL = "push";

    private static volatile AbsBDPushConfiguration configuration;
    private static final ThirdService THIRD_SERVICE = new ThirdService();
    private static final Monitor MONITOR = new Monitor();

    private PushSupporter() {
    }

    public static void init(AbsBDPushConfiguration config) {
        configuration = config;
        Logger.i("PushSupporter", "init, host=" + config.getBDPushBaseConfiguration().host);
    }

    public static AbsBDPushConfiguration getConfiguration() {
        return configuration;
    }

    /** A push message (JSON) arrives from sender pushType. Returns false when it can't be read. */
    public static boolean onMessage(Context context, int pushType, String json) {
        AbsBDPushConfiguration config = configuration;
        if (config == null) {
            Logger.e("PushSupporter", "message dropped: push not initialized");
            return false;
        }
        PushBody body;
        try {
            body = new PushBody(json);
        } catch (Exception e) {
            Logger.e("PushSupporter", "bad push message", e);
            return false;
        }
        IPushMsgShowInterceptor interceptor = config.getPushMsgShowInterceptor();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (body.revoke) {
            if (interceptor == null || !interceptor.onReceiveRevokeMsg(context, pushType, body)) {
                nm.cancel(DEFAULT_CHANNEL, (int) body.id);
            }
            return true;
        }
        if (interceptor != null && interceptor.onReceivePassThoughMsg(context, pushType, body)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(DEFAULT_CHANNEL) == null) {
            nm.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL, DEFAULT_CHANNEL,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, PushActivity.class)
                .putExtra(EXTRA_BODY, body.originData)
                .putExtra(EXTRA_FROM_NOTIFICATION, true)
                .putExtra(EXTRA_MESSAGE_FROM, pushType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, (int) body.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification n = new Notification.Builder(context, DEFAULT_CHANNEL)
                .setContentTitle(body.title)
                .setContentText(body.text)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : android.R.drawable.stat_notify_chat)
                .setAutoCancel(true)
                .setContentIntent(pi)
                .build();
        nm.notify(DEFAULT_CHANNEL, (int) body.id, n);
        return true;
    }

    /** Called by PushActivity when a push notification is opened. */
    public static void onNotificationClick(Context context, Intent intent) {
        AbsBDPushConfiguration config = configuration;
        String data = intent.getStringExtra(EXTRA_BODY);
        if (config == null || data == null || config.getOnPushClickListener() == null) {
            Logger.e("PushSupporter", "click dropped: " + (config == null ? "not initialized" : "no body"));
            return;
        }
        try {
            PushBody body = new PushBody(data);
            config.getOnPushClickListener().onClickPush(context, intent.getIntExtra(EXTRA_MESSAGE_FROM, 0), body,
                    body.open_url);
        } catch (Exception e) {
            Logger.e("PushSupporter", "click failed", e);
        }
    }

    public static ThirdService thirdService() {
        return THIRD_SERVICE;
    }

    public static Monitor monitor() {
        return MONITOR;
    }

    /** Third-party senders (FCM): the tokens they registered, kept here. */
    public static final class ThirdService {
        private final Map<Integer, String> tokens = new LinkedHashMap<>();

        public synchronized void registerSenderSuccessAndUploadToken(Context context, int sender, String token) {
            tokens.put(sender, token);
            AbsBDPushConfiguration config = configuration;
            if (config != null && config.getRegisterResultCallback() != null) {
                config.getRegisterResultCallback().onResult(true, sender);
            }
        }

        public synchronized String getToken(int sender) {
            return tokens.get(sender);
        }
    }

    /** The SDK's own monitor events, kept here. */
    public static final class Monitor {
        private final List<String> events = new ArrayList<>();

        public synchronized void monitorRegisterSenderFailed(int sender, int code, String subCode, String message) {
            events.add("register_failed sender=" + sender + " code=" + code + " sub=" + subCode + " " + message);
            AbsBDPushConfiguration config = configuration;
            if (config != null && config.getRegisterResultCallback() != null) {
                config.getRegisterResultCallback().onResult(false, sender);
            }
        }

        public synchronized List<String> events() {
            return new ArrayList<>(events);
        }
    }
}
