/*
 * A closed set of update-flow states, each data subclass carrying what that stage needs, such as
 * the update setting, download progress and id, an error, or an APK path.
 */
package io.mirozo.app.home.update

/**
 * 更新状态密封类
 */
sealed class UpdateState {
    /**
     * Idle and RequestingInstallPermission are singletons with no data, so a `when` can match them
     * with `is` or by identity.
     */
    object Idle : UpdateState()
    data class UpdateAvailable(
        val setting: AppUpdateSetting,
        val isForceUpdate: Boolean  // true=强制更新, false=可选更新
    ) : UpdateState()
    data class Downloading(val progress: Int, val downloadId: Long) : UpdateState()
    data class DownloadComplete(val apkPath: String) : UpdateState()
    data class DownloadFailed(val error: String) : UpdateState()
    object RequestingInstallPermission : UpdateState()
    data class ReadyToInstall(val apkPath: String) : UpdateState()
}
