/*
 * Hosts the recent list screen by putting a RecentListFragment in the content root, and passes
 * both the launch intent and later intents to a HomeDeepLinkHandler. It also registers a
 * notification permission dialog with the injected StartupDialogManager. When the manager shows
 * that dialog, it hands over an onDismiss callback. The activity keeps it in
 * onNotificationDialogDismiss until the permission result arrives, or until the request fails or
 * is skipped, then calls it once and clears it. onDestroy empties the manager's dialog list and
 * resets its showing flag.
 */
package io.mirozo.app.home.recent

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.deeplink.HomeDeepLinkHandler
import io.mirozo.app.permission.PermissionState
import io.mirozo.app.permission.launcher.PermissionLauncher
import io.mirozo.app.permission.launcher.PermissionLauncherOptions
import io.mirozo.app.startupdialog.StartupDialogConfig
import io.mirozo.app.startupdialog.StartupDialogManager
import io.mirozo.app.startupdialog.StartupDialogPriority
import javax.inject.Inject
import logging.Logger2
import permissionhelper.ContextPermissionHelper

private const val TAG = "RecentListActivity"

@AndroidEntryPoint
class RecentListActivity : Hilt_RecentListActivity() {

    @Inject
    lateinit var startupDialogManager: io.mirozo.app.startupdialog.StartupDialogManager

    private val homeDeepLinkHandler = HomeDeepLinkHandler()

    /**
     * 通知权限弹窗关闭后的回调，由通知权限弹窗的 show 回调注册，
     * 权限结果 callback 触发后调用并置空
     */
    private var onNotificationDialogDismiss: (() -> Unit)? = null

    /**
     * replace drops any fragment already in android.R.id.content, so the container holds only the
     * new RecentListFragment.
     */
    private fun createFragmentFromIntent(intent: Intent) {
        Logger2.info(TAG, "createFragmentFromIntent")
        val fragment = RecentListFragment()
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    override fun finish() {
        super.finish()
        Logger2.debug(TAG, "recent finish")
    }

    fun getDeepLinkHandler(): HomeDeepLinkHandler = homeDeepLinkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentData = intent.data
        val intentAction = intent.action
        Logger2.info(TAG, "onCreate called, intent.data=${intentData}, intent.action=${intentAction}")

        edgeToEdgeWithTransparentNavBar()
        // Reading the lazy property here builds the PermissionLauncher during onCreate, before the
        // startup dialog can call checkPermission on it.
        notificationPermissionLauncher
        registerNotificationPermissionDialog()

        // A restored instance already gets its fragment back from the fragment manager and has
        // already handled this intent, so both steps run only on a fresh start.
        if (savedInstanceState == null) {
            homeDeepLinkHandler.handleIntent(intent)
            createFragmentFromIntent(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.info("StartupDialogManager", "Clearing all dialogs")
        // The manager's list holds configs whose lambdas reference this activity. Clearing it and
        // resetting isShowingDialog lets a new instance register and show its dialog from a clean
        // state.
        startupDialogManager.dialogs.clear()
        startupDialogManager.isShowingDialog = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val intentData = intent.data
        val intentAction = intent.action
        Logger2.info(TAG, "onNewIntent called, intent.data=${intentData}, intent.action=${intentAction}")
        // Updating the stored intent makes later getIntent calls return this intent instead of the
        // original launch intent.
        setIntent(intent)

        homeDeepLinkHandler.handleIntent(intent)
    }

    companion object {
        const val EXTRA_FILE_URIS = "file_uris"
        const val EXTRA_URL = "url"
        const val EXTRA_SOURCE_TYPE = "source_type"
        const val EXTRA_SHARED_TEXT = "shared_text"
        const val EXTRA_INITIAL_TAB = "initial_tab"  // recent tab: "tasks" / "pages" / "notes"
        const val EXTRA_AUDIO_URI = "audio_uri"      // 音频文件 URI
        const val EXTRA_APPEND_MODE = "append_mode"  // 追加模式

        // EXTRA_INITIAL_TAB 值
        const val TAB_TASKS = "tasks"
        const val TAB_PAGES = "pages"
        const val TAB_NOTES = "notes"
        const val EXTRA_READ_ONLY = "read_only"
        const val EXTRA_USE_VOICEPRINT_MODE = "use_voiceprint_mode"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_RECORDING_SUB_SOURCE = "recording_sub_source"
        /**
         * 启动时自动开始录音。
         */
        const val EXTRA_AUTO_START_RECORDING = "auto_start_recording"

        /**
         * 创建启动 Intent
         * @param context Context
         * @param initialTab 初始 Tab（tasks/pages/notes），为 null 时不设置
         */
        fun createIntent(context: Context, initialTab: String? = null): Intent {
            // For example, createIntent(ctx, TAB_NOTES) puts "notes" under "initial_tab", while a
            // null tab leaves the extra absent.
            return Intent(context, RecentListActivity::class.java).apply {
                initialTab?.let { putExtra(EXTRA_INITIAL_TAB, it) }
            }
        }
    }

    /**
     * 通知权限 launcher，无通知权限配置时为 null
     */
    private val notificationPermissionLauncher: PermissionLauncher? by lazy {
        // If the helper finds no notification permission config, the launcher stays null and the
        // safe call in onShow does nothing.
        val config = ContextPermissionHelper.getNotificationPermissionConfig(this) ?: return@lazy null

        PermissionLauncher(
            activity = this,
            permissionConfig = config,
            dialogOptions = PermissionLauncherOptions(),
            resultCallback = { state ->
                Logger2.info(TAG, "Notification permission result: $state")
                // 埋点：上报通知权限状态
                val isGranted = state is PermissionState.Granted
                AppLogEventSink.onEvent(
                    "axon_mobile_user_status_info",
                    mapOf(
                        "scene" to "notification_status",
                        "status" to "$isGranted",
                    )
                )
                onNotificationDialogDismiss?.invoke()
                onNotificationDialogDismiss = null
            },
        )
    }

    /**
     * 使用 StartupDialogManager 注册通知权限弹窗。
     * 弹窗关闭后（通过/拒绝/降级）调用 show 传入的 onDismiss。
     */
    private fun registerNotificationPermissionDialog() {
        // This is the same config check the launcher makes, so no dialog is registered when there
        // is no notification permission config.
        val config = ContextPermissionHelper.getNotificationPermissionConfig(this) ?: return

        startupDialogManager.registerDialog(
            StartupDialogConfig(
                id = "notification_permission",
                priority = StartupDialogPriority.NORMAL,
                shouldShow = {
                    ContextCompat.checkSelfPermission(this@RecentListActivity, config.permission) !=
                        PackageManager.PERMISSION_GRANTED
                },
                onShow = { onDismiss ->
                    onNotificationDialogDismiss = onDismiss
                    if (!isFinishing && !isDestroyed) {
                        try {
                            notificationPermissionLauncher?.checkPermission()
                        } catch (e: IllegalStateException) {
                            // Even when the request cannot start, the manager's onDismiss is still
                            // called and then cleared.
                            Logger2.warn(TAG, "Failed to launch notification permission request", e)
                            onNotificationDialogDismiss?.invoke()
                            onNotificationDialogDismiss = null
                        }
                    } else {
                        // A finishing or destroyed activity cannot show the request, so the dialog
                        // is dismissed right away.
                        Logger2.warn(TAG, "Activity is finishing or destroyed, skip permission request")
                        onNotificationDialogDismiss?.invoke()
                        onNotificationDialogDismiss = null
                    }
                },
            )
        )
    }

}
