// Stand-in for the push SDK's service manager (outside code): only the services that the callers use.
// The multi-process event sender's events go to this process's AppLog (the app's event log stand-in);
// a push is shown through PushSupporter; the red badge and the monitor's events are kept in memory
// on this machine. Nothing is sent out, and no signature verifies (no key is held here).
package com.bytedance.android.service.manager;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.bytedance.android.service.manager.push.client.intelligence.IClientIntelligenceService;
import com.bytedance.android.service.manager.push.client.intelligence.IFeatureCallBack;
import com.bytedance.applog.AppLog;
import com.bytedance.push.PushSupporter;
import com.bytedance.push.settings.client.intelligence.LocalPushClientIntelligenceSettingsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class PushServiceManager {
    private static final PushServiceManager INSTANCE = new PushServiceManager();

    private final PushExternalService pushExternalService = new PushExternalService();

    public static PushServiceManager get() {
        return INSTANCE;
    }

    private final RedBadgeExternalService redBadgeService = new RedBadgeExternalService();
    private final AllianceService allianceService = new AllianceService();
    private final PushStatisticsExternalService statisticsService = new PushStatisticsExternalService();
    private final PushNotificationService notificationService = new PushNotificationService();

    public PushExternalService getPushExternalService() {
        return pushExternalService;
    }

    public RedBadgeExternalService getIRedBadgeExternalService() {
        return redBadgeService;
    }

    public AllianceService getIAllianceService() {
        return allianceService;
    }

    public PushStatisticsExternalService getIPushStatisticsExternalService() {
        return statisticsService;
    }

    public PushNotificationService getIPushNotificationService() {
        return notificationService;
    }

    public static final class PushExternalService {
        /** The channel PushSupporter posts pushes to. */
        static final String DEFAULT_CHANNEL = "push";

        private final MultiProcessEventSenderService eventSender = new MultiProcessEventSenderService();
        private final PushSdkMonitorService monitorService = new PushSdkMonitorService();

        public MultiProcessEventSenderService getMultiProcessEventSenderService() {
            return eventSender;
        }

        public PushSdkMonitorService getPushSdkMonitorService() {
            return monitorService;
        }

        /** Whether this is the push SDK's worker process (the app's ":push" process). */
        public boolean curIsWorkerProcess(Context context) {
            String name = Application.getProcessName();
            return name != null && name.endsWith(":push");
        }

        public void createDefaultChannel(Context context) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26 && nm != null && nm.getNotificationChannel(DEFAULT_CHANNEL) == null) {
                nm.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL, DEFAULT_CHANNEL,
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }

        private final ClientIntelligenceService clientIntelligenceService = new ClientIntelligenceService();
        private final ClientFeatureService clientFeatureService = new ClientFeatureService();

        public IClientIntelligenceService getClientIntelligenceService() {
            return clientIntelligenceService;
        }

        public ClientFeatureService getClientFeatureService() {
            return clientFeatureService;
        }

        /** The channel itself when it exists on this device, else the default channel (made if missing). */
        public String checkAndGetValidChannelId(Context context, String channelId) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT < 26 || (channelId != null && nm != null && nm.getNotificationChannel(channelId) != null)) {
                return channelId;
            }
            createDefaultChannel(context);
            return DEFAULT_CHANNEL;
        }

        /** Shows a push body (JSON) that came from sender "from", as PushSupporter shows an arriving message. */
        public boolean showPush(JSONObject body, int from, Object extra) {
            return PushSupporter.onMessage(apm.AppHolder.application, from, body.toString());
        }
    }

    /**
     * The client intelligence model is not here: the client never counts as high click-through, and
     * its settings stay off (default), so local pushes are requested without it.
     */
    public static final class ClientIntelligenceService implements IClientIntelligenceService {
        private final LocalPushClientIntelligenceSettingsModel settings = new LocalPushClientIntelligenceSettingsModel();

        @Override
        public boolean curIsHighCtr() {
            return false;
        }

        @Override
        public LocalPushClientIntelligenceSettingsModel getLocalPushClientIntelligenceSettings() {
            return settings;
        }
    }

    /** The client's features for an event: no client model is here, so the callback gets null at once. */
    public static final class ClientFeatureService {
        public void getClientFeatureAsync(IFeatureCallBack callBack, String scene) {
            callBack.onFeatureCallBack(null);
        }
    }

    /** The push SDK's content monitor: what was requested and shown, kept in events. */
    public static final class PushSdkMonitorService {
        public final List<String> events = new CopyOnWriteArrayList<>();

        public void onContentRequest(String source, int strategy, int sceneId) {
            events.add("request " + source + " strategy=" + strategy + " scene=" + sceneId);
        }

        public void onContentShow(String source, String contentType, int sceneId) {
            events.add("show " + source + " " + contentType + " scene=" + sceneId);
        }
    }

    /**
     * The red badge: the count last applied (no launcher badge is set here), that count as it stood
     * when this process first read it, and when a non-zero count was applied.
     */
    public static final class RedBadgeExternalService {
        private volatile int count;
        private volatile Integer countAtLaunch;
        private final List<Long> showTimes = new CopyOnWriteArrayList<>();

        public void applyCount(Context context, int number) {
            getBadgeNumberWhenAppLaunch(context);
            count = number;
            if (number > 0) {
                showTimes.add(System.currentTimeMillis());
            }
        }

        public int getCurRedBadgeNumber(Context context) {
            return count;
        }

        public synchronized int getBadgeNumberWhenAppLaunch(Context context) {
            if (countAtLaunch == null) {
                countAtLaunch = count;
            }
            return countAtLaunch;
        }

        public List<Long> getRedBadgeShowHistoryList(Context context) {
            return new ArrayList<>(showTimes);
        }

        /** The badge state the server asks for is the server's own: none is kept here (null). */
        public JSONObject getRedBadgeRequestBody(Context context, boolean isBackground) {
            return null;
        }
    }

    /** The alliance SDK's signature check: no key is held here, so no signature verifies. */
    public static final class AllianceService {
        public boolean verifySign(String content, String sign) {
            return false;
        }

        /** A pull event goes to this process's AppLog (allowUpload asks for sending by http; nothing is sent here). */
        public void onEventV3WithHttp(boolean allowUpload, String event, JSONObject params) {
            AppLog.onEventV3(event, params);
        }
    }

    /** The push SDK's process statistics: doze and kill times are not tracked here (0 ms). */
    public static final class PushStatisticsExternalService {
        public long getValidDeviceDozeDuration(Context context) {
            return 0L;
        }

        public long getValidDeviceKillDuration(Context context) {
            return 0L;
        }
    }

    public static final class PushNotificationService {
        /** How many of the app's notifications are showing now. */
        public int getNotificationNum(Context context) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return nm == null ? 0 : nm.getActiveNotifications().length;
        }
    }

    public static final class MultiProcessEventSenderService {
        public void onEventV3(String event, JSONObject params) {
            AppLog.onEventV3(event, params);
        }
    }
}
