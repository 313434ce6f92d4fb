/*
 * Serves the push module's remotely delivered settings from a Storage instance, and returns a
 * hardcoded default for any key that has not been stored yet. Plain values are read with typed
 * getters. Structured settings are kept as JSON text and turned into model objects by converter
 * classes, which InstanceCache.obtain supplies with mInstanceCreator's help: `to` parses stored
 * text, `create` builds the default and `from` serialises a model for saving. Data mostly arrives
 * through updateSettings, which copies the recognised fields of a server JSON object into storage
 * in one batched edit, while a few setters write single keys locally. A null Storage makes every
 * getter return its default and every write do nothing.
 */
package com.bytedance.push.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.apm.util.LogUtil;
import com.bytedance.push.settings.assosiation.start.AssociationStartSettingsConverter;
import com.bytedance.push.settings.assosiation.start.AssociationStartSettingsModel;
import com.bytedance.push.settings.client.intelligence.ClientIntelligenceSettingsConverter;
import com.bytedance.push.settings.client.intelligence.ClientIntelligenceSettingsModel;
import com.bytedance.push.settings.delay.start.DelayStartChildProcessSettingsConverter;
import com.bytedance.push.settings.delay.start.DelayStartChildProcessSettingsModel;
import com.bytedance.push.settings.depths.DepthsI18nSettingsConverter;
import com.bytedance.push.settings.depths.DepthsI18nSettingsModel;
import com.bytedance.push.settings.message.unduplicate.UnDuplicateSettingsConverter;
import com.bytedance.push.settings.message.unduplicate.UnDuplicateSettingsModel;
import com.bytedance.push.settings.monitor.PushMonitorSettingsConverter;
import com.bytedance.push.settings.monitor.PushMonitorSettingsModel;
import com.bytedance.push.settings.msg.callback.MsgCallbackSettingsConverter;
import com.bytedance.push.settings.msg.callback.MsgCallbackSettingsModel;
import com.bytedance.push.settings.notification.ClearNotificationSettingsConverter;
import com.bytedance.push.settings.notification.ClearNotificationSettingsModel;
import com.bytedance.push.settings.notification.MessageBlackTimeWindowConverter;
import com.bytedance.push.settings.notification.MessageBlackTimeWindowSettingsModel;
import com.bytedance.push.settings.notification.NotificationMonitorSettingsConverter;
import com.bytedance.push.settings.notification.NotificationMonitorSettingsModel;
import com.bytedance.push.settings.notification.NotificationParamsConverter;
import com.bytedance.push.settings.notification.NotificationParamsModel;
import com.bytedance.push.settings.notification.NotificationSettings;
import com.bytedance.push.settings.notification.NotificationSettingsConverter;
import com.bytedance.push.settings.permission.boot.BusinessCustomSysDialogConfig;
import com.bytedance.push.settings.permission.boot.GifSysPermissionPageSettingsConverter;
import com.bytedance.push.settings.permission.boot.GifSysPermissionPageSettingsModel;
import com.bytedance.push.settings.permission.boot.GoogleCustomSysDialogConfig;
import com.bytedance.push.settings.permission.boot.GoogleCustomSysDialogSettingsConverter;
import com.bytedance.push.settings.permission.boot.HwCustomSysDialogSettingsConverter;
import com.bytedance.push.settings.permission.boot.PermissionBootChannelConverter;
import com.bytedance.push.settings.permission.boot.PermissionBootChannelModel;
import com.bytedance.push.settings.permission.boot.PermissionBootSettingsConverter;
import com.bytedance.push.settings.permission.boot.PermissionBootSettingsModel;
import com.bytedance.push.settings.permission.boot.PermissionEventSettingsConverter;
import com.bytedance.push.settings.permission.boot.PermissionEventSettingsModel;
import com.bytedance.push.settings.pull.PullSettingsConverter;
import com.bytedance.push.settings.pull.PullSettingsModel;
import com.bytedance.push.settings.push.click.PushClickReportOptSettingsConverter;
import com.bytedance.push.settings.push.click.PushClickReportOptSettingsModel;
import com.bytedance.push.settings.signal.sync.SignalReportSettingsConverter;
import com.bytedance.push.settings.signal.sync.SignalReportSettingsModel;
import com.bytedance.push.settings.statistics.StatisticsSettingsConverter;
import com.bytedance.push.settings.statistics.StatisticsSettingsModel;
import com.bytedance.push.settings.storage.Storage;
import com.bytedance.push.settings.token.TokenRetrySettingsConverter;
import com.bytedance.push.settings.token.TokenRetrySettingsMode;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Each setting lives under one storage key that its getter, any setter and updateSettings must
 * spell identically. If a key is renamed in only one of these places, the getter returns its
 * default or a stale value instead of the newly written one.
 */
public class PushOnlineSettings$$SettingImpl implements PushOnlineSettings {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Builds converters by exact class identity: each listed converter class gets a fresh instance
     * from its no-argument constructor. Any other class falls through to null. A new structured
     * setting needs its converter added to this chain; otherwise this creator returns null for it
     * when InstanceCache.obtain asks.
     */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            // The unchecked cast to T matches the returned object because each branch is chosen by
            // comparing clazz against that exact Class object.
            if (clazz == StatisticsSettingsConverter.class) {
                return (T) new StatisticsSettingsConverter();
            } else if (clazz == ClientIntelligenceSettingsConverter.class) {
                return (T) new ClientIntelligenceSettingsConverter();
            } else if (clazz == UnDuplicateSettingsConverter.class) {
                return (T) new UnDuplicateSettingsConverter();
            } else if (clazz == AssociationStartSettingsConverter.class) {
                return (T) new AssociationStartSettingsConverter();
            } else if (clazz == DelayStartChildProcessSettingsConverter.class) {
                return (T) new DelayStartChildProcessSettingsConverter();
            } else if (clazz == NotificationMonitorSettingsConverter.class) {
                return (T) new NotificationMonitorSettingsConverter();
            } else if (clazz == MessageBlackTimeWindowConverter.class) {
                return (T) new MessageBlackTimeWindowConverter();
            } else if (clazz == PushMonitorSettingsConverter.class) {
                return (T) new PushMonitorSettingsConverter();
            } else if (clazz == MsgCallbackSettingsConverter.class) {
                return (T) new MsgCallbackSettingsConverter();
            } else if (clazz == NotificationSettingsConverter.class) {
                return (T) new NotificationSettingsConverter();
            } else if (clazz == PullSettingsConverter.class) {
                return (T) new PullSettingsConverter();
            } else if (clazz == PermissionBootSettingsConverter.class) {
                return (T) new PermissionBootSettingsConverter();
            } else if (clazz == PermissionBootChannelConverter.class) {
                return (T) new PermissionBootChannelConverter();
            } else if (clazz == SignalReportSettingsConverter.class) {
                return (T) new SignalReportSettingsConverter();
            } else if (clazz == DepthsI18nSettingsConverter.class) {
                return (T) new DepthsI18nSettingsConverter();
            } else if (clazz == GifSysPermissionPageSettingsConverter.class) {
                return (T) new GifSysPermissionPageSettingsConverter();
            } else if (clazz == PushClickReportOptSettingsConverter.class) {
                return (T) new PushClickReportOptSettingsConverter();
            } else if (clazz == ClearNotificationSettingsConverter.class) {
                return (T) new ClearNotificationSettingsConverter();
            } else if (clazz == HwCustomSysDialogSettingsConverter.class) {
                return (T) new HwCustomSysDialogSettingsConverter();
            } else if (clazz == NotificationParamsConverter.class) {
                return (T) new NotificationParamsConverter();
            } else if (clazz == TokenRetrySettingsConverter.class) {
                return (T) new TokenRetrySettingsConverter();
            } else if (clazz == GoogleCustomSysDialogSettingsConverter.class) {
                return (T) new GoogleCustomSysDialogSettingsConverter();
            } else if (clazz == PermissionEventSettingsConverter.class) {
                return (T) new PermissionEventSettingsConverter();
            }
            // Reached for any class not listed above, including a subclass of a listed converter,
            // because == compares Class objects rather than testing assignability.
            return null;
        }
    };
    /**
     * Backing store for every setting, only assigned in the constructor. Every method checks it
     * for null before use, so a missing store degrades to defaults on read and no-ops on write
     * instead of throwing.
     */
    private Storage mStorage;

    /**
     * Accepts a null Storage without complaint. Nothing fails at construction; the null only shows
     * later as defaults from every getter.
     */
    public PushOnlineSettings$$SettingImpl(Storage storage) {
        mStorage = storage;
    }

    /**
     * Returns the stored flag only when the key exists, so a stored false overrides the default
     * true. For example, on a fresh store this returns true; after updateSettings receives
     * allow_cache_msg_to_db set to false, it returns false.
     */
    @Override
    public boolean allowCacheMessageToDb() {
        // The contains check is what separates "never written" from "written as false", so the
        // default applies only to keys that have never been stored.
        if (mStorage != null && mStorage.contains("allow_cache_msg_to_db")) {
            return mStorage.getBoolean("allow_cache_msg_to_db");
        }
        return true;
    }


    /**
     * Defaults to true until a value is stored. In this class only updateSettings writes this key,
     * copying the allow_force_send_token field.
     */
    @Override
    public boolean allowForceSendToken() {
        if (mStorage != null && mStorage.contains("allow_force_send_token")) {
            return mStorage.getBoolean("allow_force_send_token");
        }
        return true;
    }


    /**
     * Defaults to false, so it stays off until updateSettings stores a true allow_profile_id from
     * the server.
     */
    @Override
    public boolean allowProfileId() {
        if (mStorage != null && mStorage.contains("allow_profile_id")) {
            return mStorage.getBoolean("allow_profile_id");
        }
        return false;
    }


    /**
     * Defaults to false. The only writer here is updateSettings, from the allow_spread_out_message
     * field.
     */
    @Override
    public boolean allowSpreadOutMessage() {
        if (mStorage != null && mStorage.contains("allow_spread_out_message")) {
            return mStorage.getBoolean("allow_spread_out_message");
        }
        return false;
    }


    /**
     * Read as a long. When absent, the default is 3000, which is three seconds if read as
     * milliseconds, as the name says. updateSettings stores this key with optLong, so a server
     * value that cannot be read as a number is stored as 0 rather than leaving 3000 in effect.
     */
    @Override
    public long autoStartPushDelayInMill() {
        if (mStorage != null && mStorage.contains("auto_start_push_delay_in_mill")) {
            return mStorage.getLong("auto_start_push_delay_in_mill");
        }
        return 3000;
    }


    /**
     * The storage key carries a _v2 suffix that the method name lacks. The int is passed through
     * unchanged and is 0 when nothing is stored.
     */
    @Override
    public int checkSign() {
        if (mStorage != null && mStorage.contains("check_sign_v2")) {
            return mStorage.getInt("check_sign_v2");
        }
        return 0;
    }


    /**
     * Defaults to false. Written only by updateSettings from the enable_backup_token_refresh
     * field.
     */
    @Override
    public boolean enableBackUpTokenRefresh() {
        if (mStorage != null && mStorage.contains("enable_backup_token_refresh")) {
            return mStorage.getBoolean("enable_backup_token_refresh");
        }
        return false;
    }


    /**
     * Defaults to false, so this stays off until the server enables it through updateSettings.
     */
    @Override
    public boolean enableCachedAndroidId() {
        if (mStorage != null && mStorage.contains("enable_cached_android_id")) {
            return mStorage.getBoolean("enable_cached_android_id");
        }
        return false;
    }


    /**
     * Defaults to true. A stored false from updateSettings is the only way this class turns it
     * off.
     */
    @Override
    public boolean enableDefaultConfiguration() {
        if (mStorage != null && mStorage.contains("enable_default_configuration")) {
            return mStorage.getBoolean("enable_default_configuration");
        }
        return true;
    }


    /**
     * Read separately from the structured gif_sys_permission_page_settings value. The flag and the
     * page settings are stored under different keys, so one can change without the other.
     */
    @Override
    public boolean enableGifPermissionPage() {
        if (mStorage != null && mStorage.contains("enable_gif_permission_page")) {
            return mStorage.getBoolean("enable_gif_permission_page");
        }
        return false;
    }


    /**
     * Defaults to true. minHmsBusinessNotificationDialogInterval further down is the matching
     * interval setting, stored under its own key.
     */
    @Override
    public boolean enableHmsBusinessNotificationDialog() {
        if (mStorage != null && mStorage.contains("enable_hms_business_notification_dialog")) {
            return mStorage.getBoolean("enable_hms_business_notification_dialog");
        }
        return true;
    }


    /**
     * Unlike the two neighbouring business dialog flags, which default to true, this one defaults
     * to false.
     */
    @Override
    public boolean enableHonorBusinessNotificationDialog() {
        if (mStorage != null && mStorage.contains("enable_honor_business_notification_dialog")) {
            return mStorage.getBoolean("enable_honor_business_notification_dialog");
        }
        return false;
    }


    /**
     * Shares its key with setEnableHwAnalytics and with updateSettings. Whichever of those applies
     * its edit last decides what this returns.
     */
    @Override
    public boolean enableHwAnalytics() {
        if (mStorage != null && mStorage.contains("enable_hw_analytics")) {
            return mStorage.getBoolean("enable_hw_analytics");
        }
        return false;
    }


    /**
     * Defaults to false. Written only by updateSettings from the enable_monitor_association_start
     * field.
     */
    @Override
    public boolean enableMonitorAssociationStart() {
        if (mStorage != null && mStorage.contains("enable_monitor_association_start")) {
            return mStorage.getBoolean("enable_monitor_association_start");
        }
        return false;
    }


    /**
     * Defaults to false. Written only by updateSettings from the enable_monitor_channel_create
     * field.
     */
    @Override
    public boolean enableMonitorChannelCreate() {
        if (mStorage != null && mStorage.contains("enable_monitor_channel_create")) {
            return mStorage.getBoolean("enable_monitor_channel_create");
        }
        return false;
    }


    /**
     * Defaults to true, so the behaviour stays on until a stored false arrives.
     */
    @Override
    public boolean enablePassThroughRedbadgeShow() {
        if (mStorage != null && mStorage.contains("enable_pass_through_redbadge_show")) {
            return mStorage.getBoolean("enable_pass_through_redbadge_show");
        }
        return true;
    }


    /**
     * Defaults to false. Written only by updateSettings from the enable_process_stats field.
     */
    @Override
    public boolean enableProcessStats() {
        if (mStorage != null && mStorage.contains("enable_process_stats")) {
            return mStorage.getBoolean("enable_process_stats");
        }
        return false;
    }


    /**
     * Defaults to true. The same key is written locally by setRedbadgeAutoDismiss and remotely by
     * updateSettings, and the last applied write wins.
     */
    @Override
    public boolean enableRedbadgeAutoDismiss() {
        if (mStorage != null && mStorage.contains("enable_redbadge_auto_dismiss")) {
            return mStorage.getBoolean("enable_redbadge_auto_dismiss");
        }
        return true;
    }


    /**
     * The overload with a parameter is the writer; the no-argument overload below is the reader.
     * The write is handed to LogUtil.putBoolean together with the store and the key, and it is
     * skipped when there is no store.
     */
    @Override
    public void enableReportClientFeature(boolean enable) {
        if (mStorage != null) {
            LogUtil.putBoolean(mStorage, "enable_report_client_feature", enable);
        }
    }

    /**
     * Reads back what the setter overload or updateSettings stored, and returns false when neither
     * has written the key yet.
     */
    @Override
    public boolean enableReportClientFeature() {
        if (mStorage != null && mStorage.contains("enable_report_client_feature")) {
            return mStorage.getBoolean("enable_report_client_feature");
        }
        return false;
    }


    /**
     * Defaults to true, so reporting stays enabled until a stored false is received.
     */
    @Override
    public boolean enableReportUmengChannel() {
        if (mStorage != null && mStorage.contains("enable_report_umeng_channel")) {
            return mStorage.getBoolean("enable_report_umeng_channel");
        }
        return true;
    }


    /**
     * The storage key keeps the ttpush_ prefix, and updateSettings copies the server field of the
     * same name. The default is false.
     */
    @Override
    public boolean enableRestrictUpdateToken() {
        if (mStorage != null && mStorage.contains("ttpush_enable_restrict_update_token")) {
            return mStorage.getBoolean("ttpush_enable_restrict_update_token");
        }
        return false;
    }


    /**
     * Defaults to true, so the process start is allowed unless the server stores false.
     */
    @Override
    public boolean enableStartPushProcess() {
        if (mStorage != null && mStorage.contains("enable_start_push_process")) {
            return mStorage.getBoolean("enable_start_push_process");
        }
        return true;
    }


    /**
     * Defaults to true, like the hms dialog flag.
     */
    @Override
    public boolean enableVvBusinessNotificationDialog() {
        if (mStorage != null && mStorage.contains("enable_vv_business_notification_dialog")) {
            return mStorage.getBoolean("enable_vv_business_notification_dialog");
        }
        return true;
    }


    /**
     * Returned as an int rather than a boolean, so callers decide how nonzero values are read.
     * updateSettings stores it with optInt, so a non-numeric server value becomes 0, the same as
     * the default.
     */
    @Override
    public int forbidSetAlias() {
        if (mStorage != null && mStorage.contains("ttpush_forbid_alias")) {
            return mStorage.getInt("ttpush_forbid_alias");
        }
        return 0;
    }


    /**
     * Returns an empty string when absent, so the default path never yields null. A stored value
     * is returned as the store gives it.
     */
    @Override
    public String getAbTag() {
        if (mStorage != null && mStorage.contains("ab_tag")) {
            return mStorage.getString("ab_tag");
        }
        return "";
    }


    /**
     * Structured settings follow one pattern. The stored JSON text is parsed by the converter's
     * `to` method, and when the key is absent the converter's `create` method supplies the default
     * model. The converter comes from InstanceCache.obtain, which receives mInstanceCreator so an
     * AssociationStartSettingsConverter can be built. How malformed text is handled is up to that
     * converter.
     */
    @Override
    public AssociationStartSettingsModel getAssociationStartSettings() {
        if (mStorage != null && mStorage.contains("association_start_settings")) {
            // The text here is either what updateSettings copied from the server object or what
            // setAssociationStartSettings produced with this converter's `from`, so both sources
            // must be in a form `to` accepts.
            String jsonValue = mStorage.getString("association_start_settings");
            return InstanceCache.obtain(AssociationStartSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(AssociationStartSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * The key custom_sys_dialog_config_v2 is parsed with HwCustomSysDialogSettingsConverter, so
     * the BusinessCustomSysDialogConfig returned is whatever that converter's `to` or `create`
     * builds. Swapping the converter class here changes the model for every caller.
     */
    @Override
    public BusinessCustomSysDialogConfig getBusinessCustomSysDialogConfig() {
        if (mStorage != null && mStorage.contains("custom_sys_dialog_config_v2")) {
            String jsonValue = mStorage.getString("custom_sys_dialog_config_v2");
            return InstanceCache.obtain(HwCustomSysDialogSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(HwCustomSysDialogSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern, using clear_notification_config. No setter in this class writes the
     * key, so only updateSettings changes it.
     */
    @Override
    public ClearNotificationSettingsModel getClearNotificationConfig() {
        if (mStorage != null && mStorage.contains("clear_notification_config")) {
            String jsonValue = mStorage.getString("clear_notification_config");
            return InstanceCache.obtain(ClearNotificationSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(ClearNotificationSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern, using client_intelligence_settings. Only updateSettings writes the
     * key.
     */
    @Override
    public ClientIntelligenceSettingsModel getClientIntelligenceSettings() {
        if (mStorage != null && mStorage.contains("client_intelligence_settings")) {
            String jsonValue = mStorage.getString("client_intelligence_settings");
            return InstanceCache.obtain(ClientIntelligenceSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(ClientIntelligenceSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern, using delay_start_child_process_settings. Only updateSettings writes
     * the key.
     */
    @Override
    public DelayStartChildProcessSettingsModel getDelayStartChildProcessSettings() {
        if (mStorage != null && mStorage.contains("delay_start_child_process_settings")) {
            String jsonValue = mStorage.getString("delay_start_child_process_settings");
            return InstanceCache.obtain(DelayStartChildProcessSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(DelayStartChildProcessSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * The storage key is depths_i18n_config, which differs from the method name. Only
     * updateSettings writes it.
     */
    @Override
    public DepthsI18nSettingsModel getDepthsI18nSettingsModel() {
        if (mStorage != null && mStorage.contains("depths_i18n_config")) {
            String jsonValue = mStorage.getString("depths_i18n_config");
            return InstanceCache.obtain(DepthsI18nSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(DepthsI18nSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern. The stored text comes only from the gif_sys_permission_page_settings
     * field in updateSettings.
     */
    @Override
    public GifSysPermissionPageSettingsModel getGifSysPermissionPageSettingsModel() {
        if (mStorage != null && mStorage.contains("gif_sys_permission_page_settings")) {
            String jsonValue = mStorage.getString("gif_sys_permission_page_settings");
            return InstanceCache.obtain(GifSysPermissionPageSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(GifSysPermissionPageSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern with its own converter and key. No setter in this class writes it, so
     * only updateSettings changes the stored text.
     */
    @Override
    public GoogleCustomSysDialogConfig getGoogleCustomSysDialogConfig() {
        if (mStorage != null && mStorage.contains("google_custom_sys_dialog_config")) {
            String jsonValue = mStorage.getString("google_custom_sys_dialog_config");
            return InstanceCache.obtain(GoogleCustomSysDialogSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(GoogleCustomSysDialogSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern, using message_black_time_window. Only updateSettings writes the key.
     */
    @Override
    public MessageBlackTimeWindowSettingsModel getMessageBlackTimeWindowSettings() {
        if (mStorage != null && mStorage.contains("message_black_time_window")) {
            String jsonValue = mStorage.getString("message_black_time_window");
            return InstanceCache.obtain(MessageBlackTimeWindowConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(MessageBlackTimeWindowConverter.class, mInstanceCreator).create();
    }

    /**
     * The key is spelled msg_call_back_settings, with an extra underscore compared with the method
     * name. Any change must keep that spelling in both places.
     */
    @Override
    public MsgCallbackSettingsModel getMsgCallbackSettings() {
        if (mStorage != null && mStorage.contains("msg_call_back_settings")) {
            String jsonValue = mStorage.getString("msg_call_back_settings");
            return InstanceCache.obtain(MsgCallbackSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(MsgCallbackSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Returns one comma-separated string, with push,pushservice,smp as the default; this method
     * does no splitting. A stored server value replaces the whole list rather than adding to the
     * default.
     */
    @Override
    public String getNotAllowAliveWhenNoMainProcessList() {
        if (mStorage != null && mStorage.contains("not_allow_alive_when_no_main_process_list")) {
            return mStorage.getString("not_allow_alive_when_no_main_process_list");
        }
        return "push,pushservice,smp";
    }


    /**
     * The key notification_show_monitor_settings differs from the method name. Same converter
     * pattern, written only by updateSettings.
     */
    @Override
    public NotificationMonitorSettingsModel getNotificationMonitorSettings() {
        if (mStorage != null && mStorage.contains("notification_show_monitor_settings")) {
            String jsonValue = mStorage.getString("notification_show_monitor_settings");
            return InstanceCache.obtain(NotificationMonitorSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(NotificationMonitorSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern, using notification_params_config. Only updateSettings writes the
     * key.
     */
    @Override
    public NotificationParamsModel getNotificationParamsModel() {
        if (mStorage != null && mStorage.contains("notification_params_config")) {
            String jsonValue = mStorage.getString("notification_params_config");
            return InstanceCache.obtain(NotificationParamsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(NotificationParamsConverter.class, mInstanceCreator).create();
    }

    /**
     * This key has two writers: updateSettings copies raw server text, and setNotificationSettings
     * stores text produced by the converter's `from`. This getter parses whichever was applied
     * last.
     */
    @Override
    public NotificationSettings getNotificationSettings() {
        if (mStorage != null && mStorage.contains("notification_settings")) {
            String jsonValue = mStorage.getString("notification_settings");
            return InstanceCache.obtain(NotificationSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(NotificationSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Defaults to 0. updateSettings stores it with optInt, so a non-numeric server value also ends
     * up as 0.
     */
    @Override
    public int getNotificationSoundMode() {
        if (mStorage != null && mStorage.contains("notification_sound_mode")) {
            return mStorage.getInt("notification_sound_mode");
        }
        return 0;
    }


    /**
     * Same converter pattern, using permission_event_settings_model. Only updateSettings writes
     * the key.
     */
    @Override
    public PermissionEventSettingsModel getPermissionEventSettingsModel() {
        if (mStorage != null && mStorage.contains("permission_event_settings_model")) {
            String jsonValue = mStorage.getString("permission_event_settings_model");
            return InstanceCache.obtain(PermissionEventSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(PermissionEventSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Defaults to 0 and shares its key with setPullApiStrategy and updateSettings.
     */
    @Override
    public int getPullApiStrategy() {
        if (mStorage != null && mStorage.contains("pull_api_strategy")) {
            return mStorage.getInt("pull_api_strategy");
        }
        return 0;
    }

    /**
     * Writes through its own editor and apply, touching only this key. A later updateSettings that
     * carries pull_api_strategy overwrites the locally set value.
     */
    @Override
    public void setPullApiStrategy(int strategy) {
        // The editor stays null when there is no store, and nothing after the if block uses it.
        SharedPreferences.Editor editor = null;
        if (mStorage != null) {
            editor = mStorage.edit();
            editor.putInt("pull_api_strategy", strategy);
            // Per the SharedPreferences.Editor contract, apply does not wait for the write to
            // reach disk before returning.
            editor.apply();
        }
    }


    /**
     * Same converter pattern, using pull_config. Only updateSettings writes the key.
     */
    @Override
    public PullSettingsModel getPullSettings() {
        if (mStorage != null && mStorage.contains("pull_config")) {
            String jsonValue = mStorage.getString("pull_config");
            return InstanceCache.obtain(PullSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(PullSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Parsed from the key opt_push_click_session_id, whose name does not follow the method name.
     * Only updateSettings writes it.
     */
    @Override
    public PushClickReportOptSettingsModel getPushClickReportOptSettingsModel() {
        if (mStorage != null && mStorage.contains("opt_push_click_session_id")) {
            String jsonValue = mStorage.getString("opt_push_click_session_id");
            return InstanceCache.obtain(PushClickReportOptSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(PushClickReportOptSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern, using push_monitor_settings. Only updateSettings writes the key.
     */
    @Override
    public PushMonitorSettingsModel getPushMonitorSettings() {
        if (mStorage != null && mStorage.contains("push_monitor_settings")) {
            String jsonValue = mStorage.getString("push_monitor_settings");
            return InstanceCache.obtain(PushMonitorSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(PushMonitorSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * The key is push_statistics_settings, while the converter is StatisticsSettingsConverter.
     * Only updateSettings writes it.
     */
    @Override
    public StatisticsSettingsModel getPushStatisticsSettings() {
        if (mStorage != null && mStorage.contains("push_statistics_settings")) {
            String jsonValue = mStorage.getString("push_statistics_settings");
            return InstanceCache.obtain(StatisticsSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(StatisticsSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Defaults to 5000. The server field ttpush_receiver_message_wakeup_screen_time is stored
     * under this unprefixed key, so the names differ between the JSON and storage.
     */
    @Override
    public int getReceiverMessageWakeupScreenTime() {
        if (mStorage != null && mStorage.contains("receiver_message_wakeup_screen_time")) {
            return mStorage.getInt("receiver_message_wakeup_screen_time");
        }
        return 5000;
    }

    /**
     * Writes the same key the getter reads. A later updateSettings carrying the prefixed server
     * field overwrites it.
     */
    @Override
    public void setReceiverMessageWakeupScreenTime(int time) {
        SharedPreferences.Editor editor = null;
        if (mStorage != null) {
            editor = mStorage.edit();
            editor.putInt("receiver_message_wakeup_screen_time", time);
            editor.apply();
        }
    }


    /**
     * The key is pull_redbadge_strategy, and an empty string is returned when it is absent. The
     * value is returned as stored, with no parsing here.
     */
    @Override
    public String getRedBadgeStrategy() {
        if (mStorage != null && mStorage.contains("pull_redbadge_strategy")) {
            return mStorage.getString("pull_redbadge_strategy");
        }
        return "";
    }

    /**
     * Delegates to LogUtil.putString with the store and key, and is skipped when there is no
     * store. updateSettings writes the same key.
     */
    @Override
    public void setRedBadgeStrategy(String strategy) {
        if (mStorage != null) {
            LogUtil.putString(mStorage, "pull_redbadge_strategy", strategy);
        }
    }

    /**
     * Writes enable_redbadge_auto_dismiss, the key enableRedbadgeAutoDismiss reads. The parameter
     * name differs, but the key is shared.
     */
    @Override
    public void setRedbadgeAutoDismiss(boolean autoDismiss) {
        if (mStorage != null) {
            LogUtil.putBoolean(mStorage, "enable_redbadge_auto_dismiss", autoDismiss);
        }
    }

    /**
     * Defaults to 3600000, which is 60 × 60 × 1000, one hour if read as milliseconds. No setter
     * writes it here; only updateSettings does.
     */
    @Override
    public long getRequestSettingsInterval() {
        if (mStorage != null && mStorage.contains("ttpush_request_settings_interval")) {
            return mStorage.getLong("ttpush_request_settings_interval");
        }
        return 3600000;
    }


    /**
     * Parsed from signal_report_settings, not from a key named after signal sync. Only
     * updateSettings writes it.
     */
    @Override
    public SignalReportSettingsModel getSignalSyncSettingsModel() {
        if (mStorage != null && mStorage.contains("signal_report_settings")) {
            String jsonValue = mStorage.getString("signal_report_settings");
            return InstanceCache.obtain(SignalReportSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(SignalReportSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern, using token_retry_config, and returns a TokenRetrySettingsMode. Only
     * updateSettings writes the key.
     */
    @Override
    public TokenRetrySettingsMode getTokenRetrySettingsMode() {
        if (mStorage != null && mStorage.contains("token_retry_config")) {
            String jsonValue = mStorage.getString("token_retry_config");
            return InstanceCache.obtain(TokenRetrySettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(TokenRetrySettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern, using un_duplicate_message_settings. Only updateSettings writes the
     * key.
     */
    @Override
    public UnDuplicateSettingsModel getUnDuplicateMessageSettings() {
        if (mStorage != null && mStorage.contains("un_duplicate_message_settings")) {
            String jsonValue = mStorage.getString("un_duplicate_message_settings");
            return InstanceCache.obtain(UnDuplicateSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(UnDuplicateSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Defaults to 10080 minutes, which is 7 × 24 × 60, seven days. The value is returned as
     * stored, with no unit conversion.
     */
    @Override
    public long getUpdateFrontierSettingIntervalTimeInMinute() {
        if (mStorage != null && mStorage.contains("frontier_update_setting_interval")) {
            return mStorage.getLong("frontier_update_setting_interval");
        }
        return 10080;
    }

    /**
     * Writes the key the getter reads, and does not check the value. A later updateSettings with
     * frontier_update_setting_interval replaces it.
     */
    @Override
    public void setUpdateFrontierSettingIntervalTimeInMinute(long time) {
        SharedPreferences.Editor editor = null;
        if (mStorage != null) {
            editor = mStorage.edit();
            editor.putLong("frontier_update_setting_interval", time);
            editor.apply();
        }
    }

    /**
     * Defaults to 10800000 milliseconds, which is 3 × 3600000, three hours.
     */
    @Override
    public long getUpdateSenderIntervalTimeInMs() {
        if (mStorage != null && mStorage.contains("ttpush_update_sender_interval")) {
            return mStorage.getLong("ttpush_update_sender_interval");
        }
        return 10800000;
    }

    /**
     * Despite its name, this writes ttpush_update_sender_interval, the key read by
     * getUpdateSenderIntervalTimeInMs, so the two methods form a pair.
     */
    @Override
    public void setRequestSenderInterval(long interval) {
        SharedPreferences.Editor editor = null;
        if (mStorage != null) {
            editor = mStorage.edit();
            editor.putLong("ttpush_update_sender_interval", interval);
            editor.apply();
        }
    }

    /**
     * Returns the stored long, or the literal 86400000 when absent. No unit conversion happens
     * here, so callers get the raw number.
     */
    @Override
    public long getUpdateTokenIntervalInSecond() {
        if (mStorage != null && mStorage.contains("ttpush_update_token_interval")) {
            return mStorage.getLong("ttpush_update_token_interval");
        }
        return 86400000;
    }

    /**
     * Writes the same key the getter reads. updateSettings also writes it from
     * ttpush_update_token_interval.
     */
    @Override
    public void setUpdateTokenIntervalInSecond(long interval) {
        SharedPreferences.Editor editor = null;
        if (mStorage != null) {
            editor = mStorage.edit();
            editor.putLong("ttpush_update_token_interval", interval);
            editor.apply();
        }
    }

    /**
     * Defaults to 21600 minutes, which is 15 × 1440, fifteen days.
     */
    @Override
    public long getUploadHwDeviceInfoTimeInMinute() {
        if (mStorage != null && mStorage.contains("upload_hw_device_info_interval")) {
            return mStorage.getLong("upload_hw_device_info_interval");
        }
        return 21600;
    }

    /**
     * The method name says IntervalTimeInMinute while the getter says TimeInMinute, but both use
     * upload_hw_device_info_interval.
     */
    @Override
    public void setUploadHwDeviceInfoIntervalTimeInMinute(long time) {
        SharedPreferences.Editor editor = null;
        if (mStorage != null) {
            editor = mStorage.edit();
            editor.putLong("upload_hw_device_info_interval", time);
            editor.apply();
        }
    }

    /**
     * Defaults to 86400000, which is 24 × 3600000, one day if read as milliseconds. No setter
     * writes it here.
     */
    @Override
    public long getUploadSwitchInterval() {
        if (mStorage != null && mStorage.contains("ttpush_upload_switch_interval")) {
            return mStorage.getLong("ttpush_upload_switch_interval");
        }
        return 86400000;
    }

    /**
     * Defaults to 1, unlike the int strategy, mode and style settings around it, which default to
     * 0.
     */
    @Override
    public int getWakeUpStrategy() {
        if (mStorage != null && mStorage.contains("wakeup_support_strategy")) {
            return mStorage.getInt("wakeup_support_strategy");
        }
        return 1;
    }


    /**
     * The server sends ttpush_allow_settings_notify_enable, and updateSettings stores it under
     * this unprefixed key. Defaults to true.
     */
    @Override
    public boolean isAllowSettingsNotifyEnable() {
        if (mStorage != null && mStorage.contains("allow_settings_notify_enable")) {
            return mStorage.getBoolean("allow_settings_notify_enable");
        }
        return true;
    }


    /**
     * Delegates the write to LogUtil.putBoolean and is skipped when there is no store.
     */
    @Override
    public void setAllowSettingsNotifyEnable(boolean allow) {
        if (mStorage != null) {
            LogUtil.putBoolean(mStorage, "allow_settings_notify_enable", allow);
        }
    }

    /**
     * The server field ttpush_is_receiver_message_wakeup_screen is stored under this unprefixed
     * key. Defaults to false.
     */
    @Override
    public boolean isReceiverMessageWakeupScreen() {
        if (mStorage != null && mStorage.contains("is_receiver_message_wakeup_screen")) {
            return mStorage.getBoolean("is_receiver_message_wakeup_screen");
        }
        return false;
    }

    /**
     * Writes the key isReceiverMessageWakeupScreen reads, through LogUtil.putBoolean.
     */
    @Override
    public void setReceiverMessageWakeupScreen(boolean isWakeup) {
        if (mStorage != null) {
            LogUtil.putBoolean(mStorage, "is_receiver_message_wakeup_screen", isWakeup);
        }
    }

    /**
     * Reads ttpush_shut_push_on_stop_service, the same key setIsShutPushOnStopService and
     * updateSettings write, even though the method names differ. Defaults to false.
     */
    @Override
    public boolean killPushProcessWhenStopService() {
        if (mStorage != null && mStorage.contains("ttpush_shut_push_on_stop_service")) {
            return mStorage.getBoolean("ttpush_shut_push_on_stop_service");
        }
        return false;
    }

    /**
     * Pairs with killPushProcessWhenStopService through the shared key.
     */
    @Override
    public void setIsShutPushOnStopService(boolean isShut) {
        if (mStorage != null) {
            LogUtil.putBoolean(mStorage, "ttpush_shut_push_on_stop_service", isShut);
        }
    }

    /**
     * Defaults to false. Written only by updateSettings from kill_smp_after_vv_push.
     */
    @Override
    public boolean killSmpAfterVvPush() {
        if (mStorage != null && mStorage.contains("kill_smp_after_vv_push")) {
            return mStorage.getBoolean("kill_smp_after_vv_push");
        }
        return false;
    }


    /**
     * Defaults to 172800000, which is 48 × 3600000, two days if read as milliseconds. Only
     * updateSettings writes it.
     */
    @Override
    public long minHmsBusinessNotificationDialogInterval() {
        if (mStorage != null && mStorage.contains("min_hms_business_notification_dialog_interval")) {
            return mStorage.getLong("min_hms_business_notification_dialog_interval");
        }
        return 172800000;
    }


    /**
     * Stored under a _v2 key and defaults to true. Only updateSettings writes it.
     */
    @Override
    public boolean needControlFlares() {
        if (mStorage != null && mStorage.contains("need_control_miui_flares_v2")) {
            return mStorage.getBoolean("need_control_miui_flares_v2");
        }
        return true;
    }


    /**
     * Defaults to true. Only updateSettings writes it, from the same-named field.
     */
    @Override
    public boolean needKillAllIfMainProcessDied() {
        if (mStorage != null && mStorage.contains("need_kill_all_if_main_process_died")) {
            return mStorage.getBoolean("need_kill_all_if_main_process_died");
        }
        return true;
    }


    /**
     * Defaults to 0. updateSettings stores it with optInt.
     */
    @Override
    public int notificationSmallIconStyle() {
        if (mStorage != null && mStorage.contains("notification_small_icon_style")) {
            return mStorage.getInt("notification_small_icon_style");
        }
        return 0;
    }


    /**
     * Defaults to false. Only updateSettings writes it.
     */
    @Override
    public boolean optSensitiveApiInvoke() {
        if (mStorage != null && mStorage.contains("opt_sensitive_api_invoke")) {
            return mStorage.getBoolean("opt_sensitive_api_invoke");
        }
        return false;
    }


    /**
     * The key is spelled pass_though_new_activity, matching the method name, and the server field
     * has the same spelling.
     */
    @Override
    public boolean passThoughUseNewActivity() {
        if (mStorage != null && mStorage.contains("pass_though_new_activity")) {
            return mStorage.getBoolean("pass_though_new_activity");
        }
        return false;
    }


    /**
     * Parsed from permission_boot_channel_clear_config with PermissionBootChannelConverter. Only
     * updateSettings writes it.
     */
    @Override
    public PermissionBootChannelModel permissionBootChannelSettings() {
        if (mStorage != null && mStorage.contains("permission_boot_channel_clear_config")) {
            String jsonValue = mStorage.getString("permission_boot_channel_clear_config");
            return InstanceCache.obtain(PermissionBootChannelConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(PermissionBootChannelConverter.class, mInstanceCreator).create();
    }

    /**
     * Same converter pattern, using permission_boot_settings. Only updateSettings writes it.
     */
    @Override
    public PermissionBootSettingsModel permissionBootSettings() {
        if (mStorage != null && mStorage.contains("permission_boot_settings")) {
            String jsonValue = mStorage.getString("permission_boot_settings");
            return InstanceCache.obtain(PermissionBootSettingsConverter.class, mInstanceCreator).to(jsonValue);
        }

        return InstanceCache.obtain(PermissionBootSettingsConverter.class, mInstanceCreator).create();
    }

    /**
     * Hands registration to the store along with the settings name and key. With no store, the
     * listener is not registered anywhere.
     */
    @Override
    public void registerValChanged(Context context, String settings, String key, IDataChangedListener listener) {
        if (mStorage != null) {
            mStorage.registerValChanged(context, settings, key, listener);
        }
    }


    /**
     * Reads remove_auto_boot_v2 and defaults to false.
     */
    @Override
    public boolean removeAllAutoBoot() {
        if (mStorage != null && mStorage.contains("remove_auto_boot_v2")) {
            return mStorage.getBoolean("remove_auto_boot_v2");
        }
        return false;
    }


    /**
     * Defaults to true, the opposite of the removeAllAutoBoot default.
     */
    @Override
    public boolean removeUmengAutoBoot() {
        if (mStorage != null && mStorage.contains("remove_umeng_autoboot")) {
            return mStorage.getBoolean("remove_umeng_autoboot");
        }
        return true;
    }


    /**
     * Serialises the model with the same converter class that getAssociationStartSettings parses
     * with, so one converter both produces and reads this text. updateSettings can later replace
     * it with raw server text.
     */
    @Override
    public void setAssociationStartSettings(AssociationStartSettingsModel value) {
        SharedPreferences.Editor editor = null;
        if (mStorage != null) {
            editor = mStorage.edit();
            editor.putString("association_start_settings", InstanceCache.obtain(AssociationStartSettingsConverter.class, mInstanceCreator).from(value));
            editor.apply();
        }
    }

    /**
     * Delegates the write to LogUtil.putBoolean under enable_hw_analytics, the key
     * enableHwAnalytics reads.
     */
    @Override
    public void setEnableHwAnalytics(boolean enableAnalytics) {
        if (mStorage != null) {
            LogUtil.putBoolean(mStorage, "enable_hw_analytics", enableAnalytics);
        }
    }


    /**
     * Stores the converter's `from` output under notification_settings. getNotificationSettings
     * reads it back through the same converter's `to`.
     */
    @Override
    public void setNotificationSettings(NotificationSettings value) {
        SharedPreferences.Editor editor = null;
        if (mStorage != null) {
            editor = mStorage.edit();
            editor.putString("notification_settings", InstanceCache.obtain(NotificationSettingsConverter.class, mInstanceCreator).from(value));
            editor.apply();
        }
    }


    /**
     * Delegates removal to the store. With no store, nothing happens.
     */
    @Override
    public void unregisterValChanged(IDataChangedListener listener) {
        if (mStorage != null) {
            mStorage.unregisterValChanged(listener);
        }
    }


    /**
     * Copies each recognised server field into storage only when the object has that field, so
     * absent fields keep their previously stored values rather than reverting to defaults. All
     * writes go through one editor and a single apply at the end. Most fields keep their JSON name
     * as the storage key; a few prefixed server fields are stored under unprefixed keys.
     */
    @Override
    public void updateSettings(Context context, JSONObject jsonObject) {
        // A null object returns without touching storage, and so does a null store.
        if (jsonObject != null) {
            SharedPreferences.Editor editor = null;
            if (mStorage != null) {
                // One editor gathers every put so the whole batch is applied together by the
                // single apply call after the last field.
                editor = mStorage.edit();
                // This server field is renamed on the way in, dropping its ttpush_ prefix to match
                // the key isAllowSettingsNotifyEnable reads.
                if (jsonObject.has("ttpush_allow_settings_notify_enable")) {
                    editor.putBoolean("allow_settings_notify_enable", JsonUtil.optBoolean(jsonObject, "ttpush_allow_settings_notify_enable"));
                }
                if (jsonObject.has("ttpush_update_sender_interval")) {
                    // optLong stores 0 for a value that cannot be read as a number, so a bad
                    // interval overrides the getter's default.
                    editor.putLong("ttpush_update_sender_interval", jsonObject.optLong("ttpush_update_sender_interval"));
                }
                if (jsonObject.has("ttpush_update_token_interval")) {
                    editor.putLong("ttpush_update_token_interval", jsonObject.optLong("ttpush_update_token_interval"));
                }
                if (jsonObject.has("ttpush_enable_restrict_update_token")) {
                    editor.putBoolean("ttpush_enable_restrict_update_token", JsonUtil.optBoolean(jsonObject, "ttpush_enable_restrict_update_token"));
                }
                if (jsonObject.has("ttpush_shut_push_on_stop_service")) {
                    editor.putBoolean("ttpush_shut_push_on_stop_service", JsonUtil.optBoolean(jsonObject, "ttpush_shut_push_on_stop_service"));
                }
                // Another prefixed server field stored under an unprefixed key, matching
                // isReceiverMessageWakeupScreen.
                if (jsonObject.has("ttpush_is_receiver_message_wakeup_screen")) {
                    editor.putBoolean("is_receiver_message_wakeup_screen", JsonUtil.optBoolean(jsonObject, "ttpush_is_receiver_message_wakeup_screen"));
                }
                // Stored as an int under the unprefixed key that
                // getReceiverMessageWakeupScreenTime reads.
                if (jsonObject.has("ttpush_receiver_message_wakeup_screen_time")) {
                    editor.putInt("receiver_message_wakeup_screen_time", jsonObject.optInt("ttpush_receiver_message_wakeup_screen_time"));
                }
                if (jsonObject.has("ttpush_upload_switch_interval")) {
                    editor.putLong("ttpush_upload_switch_interval", jsonObject.optLong("ttpush_upload_switch_interval"));
                }
                if (jsonObject.has("ttpush_forbid_alias")) {
                    editor.putInt("ttpush_forbid_alias", jsonObject.optInt("ttpush_forbid_alias"));
                }
                if (jsonObject.has("need_control_miui_flares_v2")) {
                    editor.putBoolean("need_control_miui_flares_v2", JsonUtil.optBoolean(jsonObject, "need_control_miui_flares_v2"));
                }
                if (jsonObject.has("remove_auto_boot_v2")) {
                    editor.putBoolean("remove_auto_boot_v2", JsonUtil.optBoolean(jsonObject, "remove_auto_boot_v2"));
                }
                if (jsonObject.has("remove_umeng_autoboot")) {
                    editor.putBoolean("remove_umeng_autoboot", JsonUtil.optBoolean(jsonObject, "remove_umeng_autoboot"));
                }
                if (jsonObject.has("check_sign_v2")) {
                    editor.putInt("check_sign_v2", jsonObject.optInt("check_sign_v2"));
                }
                if (jsonObject.has("pass_though_new_activity")) {
                    editor.putBoolean("pass_though_new_activity", JsonUtil.optBoolean(jsonObject, "pass_though_new_activity"));
                }
                if (jsonObject.has("frontier_update_setting_interval")) {
                    editor.putLong("frontier_update_setting_interval", jsonObject.optLong("frontier_update_setting_interval"));
                }
                if (jsonObject.has("wakeup_support_strategy")) {
                    editor.putInt("wakeup_support_strategy", jsonObject.optInt("wakeup_support_strategy"));
                }
                if (jsonObject.has("enable_pass_through_redbadge_show")) {
                    editor.putBoolean("enable_pass_through_redbadge_show", JsonUtil.optBoolean(jsonObject, "enable_pass_through_redbadge_show"));
                }
                if (jsonObject.has("enable_redbadge_auto_dismiss")) {
                    editor.putBoolean("enable_redbadge_auto_dismiss", JsonUtil.optBoolean(jsonObject, "enable_redbadge_auto_dismiss"));
                }
                if (jsonObject.has("upload_hw_device_info_interval")) {
                    editor.putLong("upload_hw_device_info_interval", jsonObject.optLong("upload_hw_device_info_interval"));
                }
                if (jsonObject.has("enable_hw_analytics")) {
                    editor.putBoolean("enable_hw_analytics", JsonUtil.optBoolean(jsonObject, "enable_hw_analytics"));
                }
                if (jsonObject.has("enable_start_push_process")) {
                    editor.putBoolean("enable_start_push_process", JsonUtil.optBoolean(jsonObject, "enable_start_push_process"));
                }
                if (jsonObject.has("pull_api_strategy")) {
                    editor.putInt("pull_api_strategy", jsonObject.optInt("pull_api_strategy"));
                }
                if (jsonObject.has("pull_redbadge_strategy")) {
                    // Stored as plain text, and getRedBadgeStrategy returns it without parsing.
                    editor.putString("pull_redbadge_strategy", jsonObject.optString("pull_redbadge_strategy"));
                }
                if (jsonObject.has("ttpush_request_settings_interval")) {
                    editor.putLong("ttpush_request_settings_interval", jsonObject.optLong("ttpush_request_settings_interval"));
                }
                if (jsonObject.has("enable_monitor_association_start")) {
                    editor.putBoolean("enable_monitor_association_start", JsonUtil.optBoolean(jsonObject, "enable_monitor_association_start"));
                }
                if (jsonObject.has("enable_report_client_feature")) {
                    editor.putBoolean("enable_report_client_feature", JsonUtil.optBoolean(jsonObject, "enable_report_client_feature"));
                }
                if (jsonObject.has("notification_small_icon_style")) {
                    editor.putInt("notification_small_icon_style", jsonObject.optInt("notification_small_icon_style"));
                }
                if (jsonObject.has("push_statistics_settings")) {
                    // For structured settings, optString turns the field into text. A nested
                    // object becomes its JSON text, which the matching getter later passes to its
                    // converter's `to`. The text is stored without being checked here.
                    editor.putString("push_statistics_settings", jsonObject.optString("push_statistics_settings"));
                }
                if (jsonObject.has("client_intelligence_settings")) {
                    editor.putString("client_intelligence_settings", jsonObject.optString("client_intelligence_settings"));
                }
                if (jsonObject.has("un_duplicate_message_settings")) {
                    editor.putString("un_duplicate_message_settings", jsonObject.optString("un_duplicate_message_settings"));
                }
                if (jsonObject.has("association_start_settings")) {
                    editor.putString("association_start_settings", jsonObject.optString("association_start_settings"));
                }
                if (jsonObject.has("not_allow_alive_when_no_main_process_list")) {
                    // A server list replaces the whole stored list, including the default process
                    // names.
                    editor.putString("not_allow_alive_when_no_main_process_list", jsonObject.optString("not_allow_alive_when_no_main_process_list"));
                }
                if (jsonObject.has("need_kill_all_if_main_process_died")) {
                    editor.putBoolean("need_kill_all_if_main_process_died", JsonUtil.optBoolean(jsonObject, "need_kill_all_if_main_process_died"));
                }
                if (jsonObject.has("enable_process_stats")) {
                    editor.putBoolean("enable_process_stats", JsonUtil.optBoolean(jsonObject, "enable_process_stats"));
                }
                if (jsonObject.has("delay_start_child_process_settings")) {
                    editor.putString("delay_start_child_process_settings", jsonObject.optString("delay_start_child_process_settings"));
                }
                if (jsonObject.has("enable_report_umeng_channel")) {
                    editor.putBoolean("enable_report_umeng_channel", JsonUtil.optBoolean(jsonObject, "enable_report_umeng_channel"));
                }
                if (jsonObject.has("auto_start_push_delay_in_mill")) {
                    editor.putLong("auto_start_push_delay_in_mill", jsonObject.optLong("auto_start_push_delay_in_mill"));
                }
                if (jsonObject.has("ab_tag")) {
                    editor.putString("ab_tag", jsonObject.optString("ab_tag"));
                }
                if (jsonObject.has("enable_monitor_channel_create")) {
                    editor.putBoolean("enable_monitor_channel_create", JsonUtil.optBoolean(jsonObject, "enable_monitor_channel_create"));
                }
                if (jsonObject.has("enable_cached_android_id")) {
                    editor.putBoolean("enable_cached_android_id", JsonUtil.optBoolean(jsonObject, "enable_cached_android_id"));
                }
                if (jsonObject.has("notification_sound_mode")) {
                    editor.putInt("notification_sound_mode", jsonObject.optInt("notification_sound_mode"));
                }
                if (jsonObject.has("enable_default_configuration")) {
                    editor.putBoolean("enable_default_configuration", JsonUtil.optBoolean(jsonObject, "enable_default_configuration"));
                }
                if (jsonObject.has("use_op_home_badge_v2")) {
                    // This key has no setter here and is read only by useOpHomeBadgeV2.
                    editor.putBoolean("use_op_home_badge_v2", JsonUtil.optBoolean(jsonObject, "use_op_home_badge_v2"));
                }
                if (jsonObject.has("allow_cache_msg_to_db")) {
                    editor.putBoolean("allow_cache_msg_to_db", JsonUtil.optBoolean(jsonObject, "allow_cache_msg_to_db"));
                }
                if (jsonObject.has("allow_spread_out_message")) {
                    editor.putBoolean("allow_spread_out_message", JsonUtil.optBoolean(jsonObject, "allow_spread_out_message"));
                }
                if (jsonObject.has("notification_show_monitor_settings")) {
                    editor.putString("notification_show_monitor_settings", jsonObject.optString("notification_show_monitor_settings"));
                }
                if (jsonObject.has("message_black_time_window")) {
                    editor.putString("message_black_time_window", jsonObject.optString("message_black_time_window"));
                }
                if (jsonObject.has("push_monitor_settings")) {
                    editor.putString("push_monitor_settings", jsonObject.optString("push_monitor_settings"));
                }
                if (jsonObject.has("use_hw_manifest_appid")) {
                    // Read only by useHwManifestAppId. Nothing else in this class writes it.
                    editor.putBoolean("use_hw_manifest_appid", JsonUtil.optBoolean(jsonObject, "use_hw_manifest_appid"));
                }
                if (jsonObject.has("msg_call_back_settings")) {
                    editor.putString("msg_call_back_settings", jsonObject.optString("msg_call_back_settings"));
                }
                if (jsonObject.has("allow_force_send_token")) {
                    editor.putBoolean("allow_force_send_token", JsonUtil.optBoolean(jsonObject, "allow_force_send_token"));
                }
                if (jsonObject.has("notification_settings")) {
                    // Overwrites any model previously saved through setNotificationSettings with
                    // the server's raw text.
                    editor.putString("notification_settings", jsonObject.optString("notification_settings"));
                }
                if (jsonObject.has("pull_config")) {
                    editor.putString("pull_config", jsonObject.optString("pull_config"));
                }
                if (jsonObject.has("permission_boot_settings")) {
                    editor.putString("permission_boot_settings", jsonObject.optString("permission_boot_settings"));
                }
                if (jsonObject.has("permission_boot_channel_clear_config")) {
                    editor.putString("permission_boot_channel_clear_config", jsonObject.optString("permission_boot_channel_clear_config"));
                }
                if (jsonObject.has("opt_sensitive_api_invoke")) {
                    editor.putBoolean("opt_sensitive_api_invoke", JsonUtil.optBoolean(jsonObject, "opt_sensitive_api_invoke"));
                }
                if (jsonObject.has("allow_profile_id")) {
                    editor.putBoolean("allow_profile_id", JsonUtil.optBoolean(jsonObject, "allow_profile_id"));
                }
                if (jsonObject.has("signal_report_settings")) {
                    editor.putString("signal_report_settings", jsonObject.optString("signal_report_settings"));
                }
                if (jsonObject.has("enable_backup_token_refresh")) {
                    editor.putBoolean("enable_backup_token_refresh", JsonUtil.optBoolean(jsonObject, "enable_backup_token_refresh"));
                }
                if (jsonObject.has("depths_i18n_config")) {
                    editor.putString("depths_i18n_config", jsonObject.optString("depths_i18n_config"));
                }
                if (jsonObject.has("enable_gif_permission_page")) {
                    editor.putBoolean("enable_gif_permission_page", JsonUtil.optBoolean(jsonObject, "enable_gif_permission_page"));
                }
                if (jsonObject.has("gif_sys_permission_page_settings")) {
                    editor.putString("gif_sys_permission_page_settings", jsonObject.optString("gif_sys_permission_page_settings"));
                }
                if (jsonObject.has("opt_push_click_session_id")) {
                    editor.putString("opt_push_click_session_id", jsonObject.optString("opt_push_click_session_id"));
                }
                if (jsonObject.has("clear_notification_config")) {
                    editor.putString("clear_notification_config", jsonObject.optString("clear_notification_config"));
                }
                if (jsonObject.has("custom_sys_dialog_config_v2")) {
                    editor.putString("custom_sys_dialog_config_v2", jsonObject.optString("custom_sys_dialog_config_v2"));
                }
                if (jsonObject.has("notification_params_config")) {
                    editor.putString("notification_params_config", jsonObject.optString("notification_params_config"));
                }
                if (jsonObject.has("token_retry_config")) {
                    editor.putString("token_retry_config", jsonObject.optString("token_retry_config"));
                }
                if (jsonObject.has("kill_smp_after_vv_push")) {
                    editor.putBoolean("kill_smp_after_vv_push", JsonUtil.optBoolean(jsonObject, "kill_smp_after_vv_push"));
                }
                if (jsonObject.has("google_custom_sys_dialog_config")) {
                    editor.putString("google_custom_sys_dialog_config", jsonObject.optString("google_custom_sys_dialog_config"));
                }
                if (jsonObject.has("permission_event_settings_model")) {
                    editor.putString("permission_event_settings_model", jsonObject.optString("permission_event_settings_model"));
                }
                if (jsonObject.has("enable_honor_business_notification_dialog")) {
                    editor.putBoolean("enable_honor_business_notification_dialog", JsonUtil.optBoolean(jsonObject, "enable_honor_business_notification_dialog"));
                }
                if (jsonObject.has("enable_hms_business_notification_dialog")) {
                    editor.putBoolean("enable_hms_business_notification_dialog", JsonUtil.optBoolean(jsonObject, "enable_hms_business_notification_dialog"));
                }
                if (jsonObject.has("enable_vv_business_notification_dialog")) {
                    editor.putBoolean("enable_vv_business_notification_dialog", JsonUtil.optBoolean(jsonObject, "enable_vv_business_notification_dialog"));
                }
                if (jsonObject.has("min_hms_business_notification_dialog_interval")) {
                    editor.putLong("min_hms_business_notification_dialog_interval", jsonObject.optLong("min_hms_business_notification_dialog_interval"));
                }
                // Runs once, after every field has been put. Per the SharedPreferences.Editor
                // contract, it returns without waiting for the write to reach disk.
                editor.apply();

            }
        }
    }


    /**
     * Defaults to false. Written only by updateSettings from use_hw_manifest_appid.
     */
    @Override
    public boolean useHwManifestAppId() {
        if (mStorage != null && mStorage.contains("use_hw_manifest_appid")) {
            return mStorage.getBoolean("use_hw_manifest_appid");
        }
        return false;
    }


    /**
     * Defaults to true. Written only by updateSettings from use_op_home_badge_v2.
     */
    @Override
    public boolean useOpHomeBadgeV2() {
        if (mStorage != null && mStorage.contains("use_op_home_badge_v2")) {
            return mStorage.getBoolean("use_op_home_badge_v2");
        }
        return true;
    }

}
