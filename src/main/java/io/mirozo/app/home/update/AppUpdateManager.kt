/*
 * Runs the in-app update flow for builds outside the Google Play channel. It compares the running
 * version name with a remotely configured setting, decides whether to prompt, shows a Compose
 * dialog over the current activity's content view, downloads the APK through apkDownloadManager
 * and hands the file to the system installer. The current dialog, download id, pending APK path,
 * last setting and force flag are kept in fields that the dialog callbacks and download callbacks
 * read and change. The reminder throttle and the post-upgrade quiet period are stored in the
 * key-value store, so they survive restarts. Construction registers a lifecycle listener and
 * records version changes, and cleanup removes the listener and resets the fields.
 */
package io.mirozo.app.home.update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import buildinfo.AppBuildConstants
import app.lifecycle.AppContext
import io.mirozo.app.appcontext.AppLifecycleListener
import io.mirozo.app.appsettings.AppSettingsCache
import io.mirozo.app.kv.KVStorageProvider
import logging.Logger2
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class AppUpdateManager @Inject constructor(
    private val apkDownloadManager: ApkDownloadManager,
) {

    companion object {
        private const val TAG = "AppUpdateManager"
        /**
         * 30 * 60 * 1000 = 1,800,000 ms is the minimum gap between two non-forced prompts.
         */
        private const val REMIND_INTERVAL_MS = 30 * 60 * 1000L // 30分钟
        private const val SETTINGS_KEY = "app_version_update"
        private const val KEY_LAST_REMIND_TIME = "app_update_last_remind_time"
        private const val KEY_LAST_INSTALLED_VERSION = "app_update_last_installed_version"
        private const val KEY_LAST_UPGRADE_TIME = "app_update_last_upgrade_time"
        /**
         * Uses the same 1,800,000 ms window, counted from the first launch after the version name
         * changed.
         */
        private const val POST_UPGRADE_QUIET_PERIOD_MS = 30 * 60 * 1000L // 升级后30分钟不检测更新
    }

    /**
     * Holds the dialog currently attached to an activity; each showUpdateDialog call replaces it,
     * and cleanup hides and clears it.
     */
    private var updateDialog: AppUpdateDialog? = null
    /**
     * Non-null only between a successful startDownload and that download's completion, error or
     * cancellation; onUserCancelDownload needs it to cancel.
     */
    private var currentDownloadId: Long? = null
    /**
     * Set when the install permission is missing, so that the foreground listener can retry the
     * install once the user returns from the settings page.
     */
    private var pendingInstallApkPath: String? = null
    /**
     * Kept together with isForceUpdate so that handleDownloadError can rebuild a forced dialog
     * with the same setting.
     */
    private var currentUpdateSetting: AppUpdateSetting? = null
    private var isForceUpdate: Boolean = false
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later checks; the work
     * starts on the main thread because it touches views.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Although it is lazy, the store is created during construction, because init calls
     * checkAndRecordVersionUpgrade, which reads it.
     */
    private val kvStorage by lazy { KVStorageProvider.getDefaultStorage(AppContext.getAppContext()) }

    // 生命周期监听器
    private val lifecycleListener = object : AppLifecycleListener {
        // Returning from the unknown-sources settings page fires this callback, which retries the
        // install and, if permission is still missing, shows the permission state again.
        override fun onAppForeground() {
            Logger2.debug(TAG, "onAppForeground: app came to foreground", null)
            // app回到前台时，如果有待安装的APK，检查安装权限
            pendingInstallApkPath?.let { apkPath ->
                checkAndInstallApk(apkPath)
            }
        }

        override fun onAppBackground() {
            Logger2.debug(TAG, "onAppBackground: app went to background", null)
        }
    }

    /**
     * The listener must be registered before any download can set pendingInstallApkPath; the
     * upgrade time is recorded here so the quiet period is known before the first check.
     */
    init {
        // 注册生命周期监听器
        AppContext.addLifecycleListener(lifecycleListener)
        // 检查版本升级：记录升级时间
        checkAndRecordVersionUpgrade()
    }


    /**
     * 检查更新
     * @param force 是否强制检查，忽略间隔时间
     * @param onNoUpdate 没有更新时的回调（可选），用于告知调用方检查结果
     */
    fun checkForUpdate(force: Boolean = false, onNoUpdate: (() -> Unit)? = null) {
        // Google Play 渠道不检测应用内更新
        if (AppBuildConstants.channel == "googleplay") {
            // The callback still fires, so callers handle this case like "no update".
            Logger2.debug(TAG, "checkForUpdate: skipped for Google Play channel", null)
            onNoUpdate?.invoke()
            return
        }
        scope.launch {
            try {
                val currentVersion = AppBuildConstants.getVersionName()
                Logger2.debug(TAG, "checkForUpdate: currentVersion=$currentVersion", null)

                // The settings read runs on IO; if it throws, the catch below logs the error and
                // onNoUpdate is not called.
                val updateSetting =
                    withContext(Dispatchers.IO) {
                        AppSettingsCache.getCurrentSetting(AppUpdateSetting::class.java, SETTINGS_KEY)
                    }
                Logger2.debug(TAG, "checkForUpdate: updateSetting=$updateSetting", null)

                // Example: current "1.2.9" and remote "1.3" compare as -1, so a new version
                // exists; equal versions return early here.
                if (!hasNewVersion(currentVersion, updateSetting.appVersion)) {
                    Logger2.debug(TAG, "checkForUpdate: no new version available", null)
                    onNoUpdate?.invoke()
                    return@launch
                }

                // This is reached only when a newer version exists; current "1.2.0" with
                // forceUpdateVersion "1.2.0" compares as 0 and counts as forced.
                val shouldForceUpdate = isForceUpdate(currentVersion, updateSetting.forceUpdateVersion)
                Logger2.debug(TAG, "checkForUpdate: isForceUpdate=$shouldForceUpdate", null)

                // 检查是否需要跳过本次提醒（30分钟内已提醒过）
                if (!shouldForceUpdate && !force) {
                    // 检查是否刚刚升级完版本，如果是则跳过更新弹窗
                    if (isInPostUpgradeQuietPeriod()) {
                        // A forced update or force=true skips this quiet period as well as the
                        // reminder throttle below.
                        Logger2.debug(TAG, "checkForUpdate: user just upgraded, skip update prompt", null)
                        return@launch
                    }

                    // An absent key defaults to 0, so now minus 0 is far above the interval and
                    // the first check always reminds.
                    val lastRemindTime = kvStorage.getLong(KEY_LAST_REMIND_TIME, 0L)
                    val now = System.currentTimeMillis()
                    // Example: last remind at 10:00 and now 10:20 gives 1,200,000 ms, which is
                    // below 1,800,000, so the prompt is skipped.
                    val shouldRemind = (now - lastRemindTime) >= REMIND_INTERVAL_MS

                    if (!shouldRemind) {
                        Logger2.debug(TAG, "checkForUpdate: already reminded within 30 min, skip", null)
                        return@launch
                    }
                }

                showUpdateDialog(updateSetting, shouldForceUpdate)

            } catch (e: Exception) {
                // Failures in the settings fetch, the version comparison or the dialog display all
                // end here, and no callback is invoked.
                Logger2.error(TAG, "checkForUpdate: failed", e)
            }
        }
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        Logger2.debug(TAG, "cleanup: cleaning up resources", null)
        AppContext.removeLifecycleListener(lifecycleListener)
        // Downloads are cleaned up before the dialog is hidden, so no progress update reaches a
        // dialog that is being cleared.
        apkDownloadManager.cleanup()
        updateDialog?.hideDialog()
        updateDialog = null
        currentDownloadId = null
        pendingInstallApkPath = null
        currentUpdateSetting = null
    }

    /**
     * 查询是否有可用的更新
     * @return true 表示有新版本可用
     */
    suspend fun hasUpdateAvailable(): Boolean {
        // Like checkForUpdate, this only reports whether a newer version exists and ignores force
        // rules, the throttle and the quiet period.
        if (AppBuildConstants.channel == "googleplay") return false
        return try {
            val currentVersion = AppBuildConstants.getVersionName()
            val updateSetting = withContext(Dispatchers.IO) {
                AppSettingsCache.getCurrentSetting(AppUpdateSetting::class.java, SETTINGS_KEY)
            }
            hasNewVersion(currentVersion, updateSetting.appVersion)
        } catch (e: Exception) {
            Logger2.error(TAG, "hasUpdateAvailable: failed", e)
            false
        }
    }

    /**
     * 比较版本号
     * @param version1 版本1
     * @param version2 版本2
     * @return 如果 version1 < version2 返回 -1，如果 version1 > version2 返回 1，否则返回 0
     */
    private fun compareVersion(version1: String, version2: String): Int {
        // Each dot-separated segment is parsed as an Int, and a missing or non-numeric segment
        // counts as 0: "1.2" equals "1.2.0", "1.10" is above "1.9", and in "1.2-beta" the segment
        // "2-beta" is read as 0.
        val parts1 = version1.split(".")
        val parts2 = version2.split(".")
        val maxLength = maxOf(parts1.size, parts2.size)

        for (i in 0 until maxLength) {
            val num1 = parts1.getOrNull(i)?.toIntOrNull() ?: 0
            val num2 = parts2.getOrNull(i)?.toIntOrNull() ?: 0
            if (num1 < num2) return -1
            if (num1 > num2) return 1
        }
        return 0
    }

    /**
     * 处理下载错误
     */
    private fun handleDownloadError(error: String) {
        // A non-forced update just closes the dialog; a forced update rebuilds it so the user is
        // returned to the update prompt rather than the app.
        if (!isForceUpdate) {
            updateDialog?.hideDialog()
        } else {
            // 强制更新时重新显示更新弹窗
            currentUpdateSetting?.let { settings ->
                showUpdateDialog(settings, true)
            }
        }
    }

    /**
     * 检查是否有新版本
     */
    private fun hasNewVersion(currentVersion: String, remoteVersion: String): Boolean {
        // Returns true only when the current version is strictly lower than the remote one.
        return try {
            compareVersion(currentVersion, remoteVersion) < 0
        } catch (e: Exception) {
            Logger2.error(TAG, "hasNewVersion: failed to compare versions", e)
            false
        }
    }

    /**
     * 安装 APK
     */
    private fun installApk(apkPath: String) {
        try {
            val context = AppContext.getAppContext()
            val apkFile = File(apkPath)

            // A missing file returns early and leaves the dialog open.
            if (!apkFile.exists()) {
                Logger2.error(TAG, "installApk: APK file not found at $apkPath", null)
                return
            }

            val intent = Intent(Intent.ACTION_VIEW).apply {
                // NEW_TASK is needed because the intent is started from the application context,
                // not from an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Lets the installer read the content URI without storage permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The authority must match a FileProvider declared with this packageName-based
                // name, or getUriForFile throws and the catch below logs it.
                val apkUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    apkFile,
                )
                setDataAndType(apkUri, "application/vnd.android.package-archive")
            }

            context.startActivity(intent)
            Logger2.debug(TAG, "installApk: installation started for $apkPath", null)
            // The dialog is hidden only after startActivity returned without throwing.
            updateDialog?.hideDialog()
        } catch (e: Exception) {
            Logger2.error(TAG, "installApk: failed to install APK", e)
        }
    }

    /**
     * 判断是否为强制更新
     */
    private fun isForceUpdate(currentVersion: String, forceUpdateVersion: String): Boolean {
        return try {
            // Uses <= 0, so a device running exactly the force version is still forced.
            compareVersion(currentVersion, forceUpdateVersion) <= 0
        } catch (e: Exception) {
            Logger2.error(TAG, "isForceUpdate: failed to compare versions", e)
            false
        }
    }

    /**
     * 检查版本升级并记录升级时间
     */
    private fun checkAndRecordVersionUpgrade() {
        val currentVersion = AppBuildConstants.getVersionName()

        // An empty value means a first launch; no upgrade time is stored then, so fresh installs
        // get no quiet period.
        val lastInstalledVersion = kvStorage.getString(KEY_LAST_INSTALLED_VERSION) ?: ""
        if (lastInstalledVersion.isNotEmpty() && lastInstalledVersion != currentVersion) {
            // 版本已更新，记录当前时间作为升级时间
            Logger2.debug(TAG, "checkAndRecordVersionUpgrade: version changed from $lastInstalledVersion to $currentVersion, recording upgrade time", null)
            kvStorage.putLong(KEY_LAST_UPGRADE_TIME, System.currentTimeMillis())
        }

        // 更新当前版本
        if (lastInstalledVersion != currentVersion) {
            // The version is written only when it changed, which avoids a store write on every
            // start.
            kvStorage.putString(KEY_LAST_INSTALLED_VERSION, currentVersion)
        }
    }

    /**
     * 检查是否在升级后的免检测时间内
     */
    private fun isInPostUpgradeQuietPeriod(): Boolean {
        val lastUpgradeTime = kvStorage.getLong(KEY_LAST_UPGRADE_TIME, 0L)
        // 0 means no upgrade has been recorded yet.
        if (lastUpgradeTime == 0L) return false

        val now = System.currentTimeMillis()
        val timeSinceUpgrade = now - lastUpgradeTime
        val isInQuietPeriod = timeSinceUpgrade < POST_UPGRADE_QUIET_PERIOD_MS

        if (isInQuietPeriod) {
            // Example: 600,000 ms after an upgrade gives (1,800,000 − 600,000) / 60,000 = 20
            // minutes remaining.
            val remainingMinutes = (POST_UPGRADE_QUIET_PERIOD_MS - timeSinceUpgrade) / 1000 / 60
            Logger2.debug(TAG, "isInPostUpgradeQuietPeriod: user just upgraded, ${remainingMinutes} minutes remaining in quiet period", null)
        }

        return isInQuietPeriod
    }

    /**
     * 检查并安装 APK（根据安装权限）
     */
    private fun checkAndInstallApk(apkPath: String) {
        Logger2.debug(TAG, "checkAndInstallApk: apkPath=$apkPath", null)
        val context = AppContext.getAppContext()
        // From API 26 each app needs the unknown-sources permission; on older versions the install
        // runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                // 没有安装权限，显示安装权限弹窗
                Logger2.warn(TAG, "checkAndInstallApk: no install permission, showing permission dialog", null)
                // Stored so that onAppForeground can retry after the user grants permission in
                // settings.
                pendingInstallApkPath = apkPath
                // When no dialog exists, nothing is shown here and only the pending path remains
                // for the foreground retry.
                updateDialog?.let {
                    it.dialogState = AppUpdateDialog.DialogState.INSTALL_PERMISSION
                    Logger2.debug("AppUpdateDialog", "showInstallPermission: switched to install permission state", null)
                }
                return
            }
        }
        // 有权限，直接安装
        installApk(apkPath)
        // Cleared even if installApk failed or found no file, so the foreground retry does not
        // repeat.
        pendingInstallApkPath = null
    }

    /**
     * 显示更新弹窗
     */
    private fun showUpdateDialog(setting: AppUpdateSetting, forceUpdate: Boolean) {
        // With no foreground activity the method returns before saving the setting, so
        // handleDownloadError would use the earlier values.
        val activity = AppContext.currentActivityHolder.currentActivity ?: run {
            Logger2.warn(TAG, "showUpdateDialog: no current activity", null)
            return
        }

        // 保存当前更新设置和强制更新标志
        currentUpdateSetting = setting
        isForceUpdate = forceUpdate

        // The previous dialog is hidden first so that two overlays are never stacked on the
        // content view.
        updateDialog?.hideDialog()

        val dialog = AppUpdateDialog(
            activity = activity,
            setting = setting,
            isForceUpdate = forceUpdate,
            onClickUpdate = { onUserClickUpdate(setting) },
            onClickNotNow = { onUserClickNotNow() },
            onCancelDownload = { onUserCancelDownload() },
            onConfirmInstallPermission = { onUserConfirmInstallPermission() },
        )
        updateDialog = dialog

        // 将弹窗的 ComposeView 添加到 Activity 的内容视图中
        if (dialog.isShowing) {
            Logger2.warn("AppUpdateDialog", "show: dialog is already showing", null)
            return
        }
        try {
            // The view-tree owners below need a ComponentActivity; otherwise the dialog stays
            // registered in updateDialog but is never attached.
            val componentActivity = activity as? ComponentActivity
            if (componentActivity == null) {
                Logger2.error("AppUpdateDialog", "show: activity is not ComponentActivity", null)
                return
            }
            val composeView = ComposeView(activity)
            // A ComposeView added by hand has no view-tree owners, so composition needs the
            // activity's lifecycle, ViewModel store and saved-state registry.
            composeView.setViewTreeLifecycleOwner(componentActivity)
            composeView.setViewTreeViewModelStoreOwner(componentActivity)
            composeView.setViewTreeSavedStateRegistryOwner(componentActivity)
            composeView.setContent { dialog.Content() }
            dialog.composeView = composeView
            // Adding the view to android.R.id.content draws the dialog over the activity's own
            // layout.
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(dialog.composeView)
            dialog.isShowing = true
            Logger2.debug("AppUpdateDialog", "show: dialog shown", null)
        } catch (e: Exception) {
            Logger2.error("AppUpdateDialog", "show: failed to show dialog", e)
        }
    }

    /**
     * 开始下载 APK
     */
    private fun startDownload(packageUrl: String) {
        Logger2.debug(TAG, "startDownload: starting download for $packageUrl", null)
        // 切换到下载中状态
        updateDialog?.let {
            it.dialogState = AppUpdateDialog.DialogState.DOWNLOADING
            it.downloadProgress = 0
            Logger2.debug("AppUpdateDialog", "showDownloading: switched to downloading state", null)
        }

        // Progress is clamped to 0..100 before it reaches the dialog.
        val downloadId = apkDownloadManager.startDownload(packageUrl) { progress ->
            updateDialog?.downloadProgress = progress.coerceIn(0, 100)
        }

        // A return value of -1 means apkDownloadManager could not start the download; this path
        // goes through the same error handling as a failed download.
        if (downloadId == -1L) {
            Logger2.error(TAG, "startDownload: failed to start download, invalid URL", null)
            handleDownloadError("下载链接无效，请联系客服")
            return
        }

        currentDownloadId = downloadId
        // The id is stored before observing, so a cancel issued while the download runs can find
        // it.
        apkDownloadManager.observeDownloadComplete(
            downloadId = downloadId,
            onComplete = { apkPath ->
                Logger2.debug(TAG, "startDownload: download completed, apkPath=$apkPath", null)
                currentDownloadId = null
                // 下载完成后，检查安装权限并安装
                checkAndInstallApk(apkPath)
            },
            onError = { error ->
                Logger2.error(TAG, "startDownload: download failed, error=$error", null)
                currentDownloadId = null
                handleDownloadError(error)
            },
        )
    }

    /**
     * The remind time is written before the download starts, so a later non-forced check within 30
     * minutes will not prompt again even if the download fails.
     */
    private fun onUserClickUpdate(setting: AppUpdateSetting) {
        Logger2.debug(TAG, "onUserClickUpdate", null)
        // 记录本次提醒时间（立即更新也算一次提醒）
        kvStorage.putLong(KEY_LAST_REMIND_TIME, System.currentTimeMillis())

        // 检查是否已经下载过
        val existingApkPath = apkDownloadManager.checkDownloaded(setting.packageUrl)
        // When an APK for this URL was already downloaded, it is installed directly and no new
        // download starts.
        if (existingApkPath != null) {
            Logger2.debug(TAG, "onUserClickUpdate: APK already downloaded at $existingApkPath", null)
            checkAndInstallApk(existingApkPath)
            return
        }

        // 未下载，开始下载
        startDownload(setting.packageUrl)
    }

    private fun onUserClickNotNow() {
        // Dismissing only records the time; the throttle in checkForUpdate then suppresses prompts
        // for 30 minutes.
        kvStorage.putLong(KEY_LAST_REMIND_TIME, System.currentTimeMillis())
        Logger2.debug(TAG, "onUserClickNotNow: saved last remind time", null)
    }

    private fun onUserConfirmInstallPermission() {
        Logger2.debug(TAG, "onUserConfirmInstallPermission: user confirmed install permission", null)
        // 跳转到安装权限设置页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val context = AppContext.getAppContext()
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    // The package: URI opens the unknown-sources toggle for this app only.
                    data = Uri.parse("package:${context.packageName}")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                Logger2.debug(TAG, "onUserConfirmInstallPermission: navigated to settings", null)
            } catch (e: Exception) {
                Logger2.error(TAG, "onUserConfirmInstallPermission: failed to navigate to settings", e)
            }
        }
    }

    private fun onUserCancelDownload() {
        Logger2.debug(TAG, "onUserCancelDownload: user cancelled download", null)
        // Only the download is cancelled; the dialog state is not changed here.
        currentDownloadId?.let { downloadId ->
            apkDownloadManager.cancelDownload(downloadId)
            currentDownloadId = null
        }
    }
}
