/*
 * One object serves several unrelated callback interfaces, and the int type fixed at construction
 * affects only toString. The switch lookups read the shared SwitchConfigHolder maps. The metric
 * and service switches consult the APM delegate's config manager and return false unless
 * delegate.g is true and that manager is non-null. checkNotificationChannel grades, as a small int
 * code, how a push notification's channel differs from what the notification asks for.
 */
package app.pull;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.android.service.manager.push.notification.NotificationBody;
import com.bytedance.apm.config.SlardarConfigManagerImpl;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.push.utils.RomVersionParamHelper;
import com.google.android.gms.internal.play_billing.zzji;

import java.net.URI;

public final class NetworkConfigHelper implements
        switchcheck.SwitchChecker,
        com.bytedance.common.wschannel.a_2,
        com.bytedance.frameworks.baselib.network.http.impl.b,
        kotlin.coroutines.CoroutineContext.Key,
        switchconfig.SwitchService, transform.Transformer {

    public static volatile NetworkConfigHelper instance;

    public final int type;

    public NetworkConfigHelper(int type) {
        this.type = type;
    }

    /**
     * Any input that is not a zzji fails the cast with ClassCastException.
     */
    @Override
    public Object apply(Object value) {
        return ((zzji) value).zza();
    }

    /**
     * Returns true if key maps to TRUE in switchMap, or if settingsJson holds 1 under oldKey. A
     * missing oldKey reads as 0 through optInt. Example: switchMap {a: false} with settings
     * {old_a: 1} returns true.
     */
    @Override
    public boolean checkSwitch(String key, String oldKey) {
        switchconfig.SwitchConfig configSp = switchconfig.SwitchConfigHolder.config;
        Boolean bool = configSp.switchMap.get(key);
        boolean isOff = configSp.settingsJson != null && configSp.settingsJson.optInt(oldKey) == 1;
        if (bool != null && bool) {
            return true;
        }
        return isOff;
    }

    /**
     * Both guards must hold; otherwise every metric reads as off.
     */
    @Override
    public boolean isOn(String metricName) {
        ApmDelegate delegate = com.bytedance.apm.internal.c.g;
        if (delegate.g) {
            SlardarConfigManagerImpl slardarConfigManager = delegate.f_2;
            if (slardarConfigManager != null) {
                return slardarConfigManager.getMetricTypeSwitch(metricName);
            }
        }
        return false;
    }

    /**
     * Uses the same two guards as isOn, but for service-level switches.
     */
    @Override
    public boolean getServiceSwitch(String serviceName) {
        ApmDelegate delegate = com.bytedance.apm.internal.c.g;
        if (delegate.g) {
            SlardarConfigManagerImpl slardarConfigManager = delegate.f_2;
            if (slardarConfigManager != null) {
                return slardarConfigManager.getServiceSwitch(serviceName);
            }
        }
        return false;
    }

    /**
     * Every request and URI is accepted.
     */
    @Override
    public boolean c(com.bytedance.frameworks.baselib.network.http.impl.e request, URI uri) {
        return true;
    }

    /**
     * Unlike checkSwitch, only switchMap is read, and an absent key or a null value both give
     * false.
     */
    @Override
    public boolean isOff(String key) {
        Boolean bool = switchconfig.SwitchConfigHolder.config.switchMap.get(key);
        return bool != null && bool;
    }

    /**
     * Reads forceMap in the same way: an absent key or a null value means not forced.
     */
    @Override
    public boolean isForced(String key) {
        Boolean bool = switchconfig.SwitchConfigHolder.config.forceMap.get(key);
        return bool != null && bool;
    }

    /**
     * Type 12 prints a fixed CpuAbnormalConfig text with all zero values; every other type uses
     * Object's default.
     */
    @Override
    public String toString() {
        switch (type) {
            case 12:
                return "CpuAbnormalConfig{cpuHardWare='unknown', scene='default', " +
                        "cpuSpeed=0.0, smallCpuCoreTimePercent=0.0, " +
                        "middleCpuCoreTimePercent=0.0, BigCpuCoreTimePercent=0.0}";
            default:
                return super.toString();
        }
    }



    /**
     * Returns 0 below Android O, when the HarmonyOS 4 check fails, when there is no
     * NotificationManager, or when no condition below matches. Returns 1 for an empty category or
     * channel id, and 2 when the channel does not exist. Returns 3 when the notification asks for
     * importance 1 but the channel is above 2. Returns 4 when a channel at importance 2 or less
     * still vibrates, plays a non-default sound or overrides lock-screen visibility.
     */
    public static int checkNotificationChannel(Context context, NotificationBody notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && RomVersionParamHelper.isGreaterThanHarmonyOs4()) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return 0;
            }
            if (TextUtils.isEmpty(notification.notificationCategory)) {
                return 1;
            }
            if (TextUtils.isEmpty(notification.channelId)) {
                return 1;
            }
            NotificationChannel channel = notificationManager.getNotificationChannel(notification.channelId);
            if (channel == null) {
                return 2;
            }
            // Example: requested importance 1 against a channel at IMPORTANCE_DEFAULT (3) returns
            // 3.
            if (notification.channelImportance == 1 && channel.getImportance() > 2) {
                return 3;
            }
            // The default sound is compared by Uri contents.
            if (channel.getImportance() <= 2 && (channel.shouldVibrate() || (channel.getSound() != null && !Settings.System.DEFAULT_NOTIFICATION_URI.equals(channel.getSound()) && !TextUtils.isEmpty(channel.getSound().toString())) || channel.getLockscreenVisibility() != NotificationManager.VISIBILITY_NO_OVERRIDE)) {
                // A sound counts only when it is non-null, differs from the system default
                // notification URI and has a non-empty string form. Example: importance 2 with no
                // vibration, the default sound and no lock-screen override falls through to 0.
                return 4;
            }
        }
        return 0;
    }
}
