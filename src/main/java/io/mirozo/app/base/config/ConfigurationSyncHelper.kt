/*
 * Keeps resource configuration in line with a cached system configuration. The first syncOnCreate
 * call copies the application's configuration into currentConfiguration. It also registers an
 * application-level callback that refreshes that cache and pushes each change into the
 * application's resources. Every syncOnCreate call then compares the activity's configuration with
 * the cache and rewrites the activity's resources on a mismatch. syncResources applies the stored
 * user language through applyLocale before updating, so a chosen locale is reapplied on each sync.
 */
package io.mirozo.app.base.config

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.activity.ComponentActivity
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.language.AppLanguage
import logging.Logger2

/**
 * Configuration 同步助手
 *
 * 本助手通过以下机制确保 Configuration 总是最新的：
 * 1. 首次调用 syncOnCreate 时，在 Application 上注册 ComponentCallbacks2，监听配置变更并同步到 Application 的 Resources
 * 2. Activity.onCreate 兜底同步：每次启动新页面都检查并同步 Configuration
 *
 * 使用 synchronized 保证监听器只注册一次。
 *
 */
object ConfigurationSyncHelper {

    /**
     * Set inside the synchronized block before the callback is registered. It is volatile so the
     * unlocked first check sees the value from any thread.
     */
    @Volatile
    private var configSynced = false

    // 缓存的 Configuration
    @Volatile
    var currentConfiguration: Configuration? = null

    /**
     * Activity.onCreate 兜底同步
     *
     * 首次调用时，在 Application 级别注册 ComponentCallbacks2，实时监听配置变更。
     * 每次调用都检查当前 Activity Resources 的 Configuration 是否与缓存一致，
     * 不一致则同步过去，确保每个新启动的页面都能获取到最新的系统配置。
     *
     * @param activity 当前 Activity
     */
    fun syncOnCreate(activity: ComponentActivity) {
        // 首次调用时，在 Application 级别注册实时监听器
        if (!configSynced) {
            val application = activity.application
            synchronized(this) {
                // Second check under the lock, so two activities created at once on different
                // threads cannot both register the callback.
                if (!configSynced) {
                    configSynced = true
                    // 初始化缓存的 Configuration
                    currentConfiguration = Configuration(application.resources.configuration)
                    Logger2.info(TAG, "Initialized with configuration: uiMode=${currentConfiguration?.uiMode}", null)

                    // 注册 Application 级别的 ComponentCallbacks2
                    // 当系统检测到 Configuration 变化时，会回调此监听器
                    application.registerComponentCallbacks(object : ComponentCallbacks2 {
                        override fun onConfigurationChanged(newConfig: Configuration) {
                            Logger2.info(TAG, "Application configuration changed: uiMode=${newConfig.uiMode}", null)
                            // A copy is cached rather than the passed-in instance.
                            currentConfiguration = Configuration(newConfig)
                            // 同步到 Application 的 Resources
                            syncResources(application, newConfig)
                        }

                        @Deprecated("Deprecated in Java")
                        override fun onLowMemory() {
                            // 低内存时不处理
                        }

                        override fun onTrimMemory(level: Int) {
                        }
                    })
                }
            }
        }

        // 每次 Activity.onCreate 都检查当前 Resources 的 Configuration 是否已同步
        val cachedConfig = currentConfiguration ?: return

        val activityConfig = activity.resources.configuration
        // Only the night bits of uiMode count, plus font scale, screen size in dp, orientation,
        // density and keyboard state. Locale is not compared, so a locale-only difference does not
        // trigger a sync.
        val needSync = (activityConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) != (cachedConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) ||
                activityConfig.fontScale != cachedConfig.fontScale ||
                activityConfig.screenWidthDp != cachedConfig.screenWidthDp ||
                activityConfig.screenHeightDp != cachedConfig.screenHeightDp ||
                activityConfig.orientation != cachedConfig.orientation ||
                activityConfig.densityDpi != cachedConfig.densityDpi ||
                activityConfig.keyboard != cachedConfig.keyboard ||
                activityConfig.keyboardHidden != cachedConfig.keyboardHidden

        if (needSync) {
            Logger2.info(TAG, "Configuration mismatch in onCreate, syncing...", null)
            syncResources(activity, cachedConfig)
        }
    }

    /**
     * 根据用户选择的语言覆盖 Configuration 中的 locale。
     */
    fun applyLocale(context: Context, configuration: Configuration) {
        // With no stored code the app follows the system. A stored code goes through
        // AppLanguage.fromCode. A language with no locale leaves the configuration unchanged.
        val code = KVStorageProvider.getStorage(context, "language_settings").getString("app_language")
        val lang = if (code == null) AppLanguage.FOLLOW_SYSTEM else AppLanguage.fromCode(code)
        val locale = lang.locale ?: return
        // From API 24 the primary locale and the locale list are both set. Older versions only
        // have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            configuration.setLocales(LocaleList(locale))
        } else {
            @Suppress("DEPRECATION")
            configuration.locale = locale
        }
    }

    /**
     * 同步 Configuration 到指定 Context 的 Resources
     *
     * @param context 目标上下文
     * @param newConfig 要同步的新 Configuration
     */
    fun syncResources(context: Context, newConfig: Configuration) {
        try {
            val resources = context.resources
            // Works on a copy, so the caller's configuration, which may be the cached one, does
            // not receive the user's locale.
            val configuration = Configuration(newConfig)
            applyLocale(context, configuration)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
            Logger2.debug(TAG, "Resources synced: uiMode=${configuration.uiMode}, fontScale=${configuration.fontScale}", null)
        } catch (e: Throwable) {
            Logger2.error(TAG, "syncResources failed", e)
        }
    }

    private const val TAG = "ConfigurationSyncHelper"
}
