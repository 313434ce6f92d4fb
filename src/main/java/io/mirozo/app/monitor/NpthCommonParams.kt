/*
 * Supplies the crash reporter's common parameters from build constants and from what
 * MonitorInstance.create stores in MonitorDependencies; before create runs those are null and each
 * lookup falls back.
 */
package io.mirozo.app.monitor

import buildinfo.AppBuildConstants
import com.bytedance.crash.ICommonParams
import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.user.api.IUser

class NpthCommonParams : ICommonParams {
    override fun getCommonParams(): Map<String, Any> {
        // version_code and update_version_code both carry versionCode.
        return mapOf(
            "aid" to AppBuildConstants.appId,
            "channel" to AppBuildConstants.channel,
            "app_version" to AppBuildConstants.versionName,
            "version_code" to AppBuildConstants.versionCode,
            "update_version_code" to AppBuildConstants.versionCode,
        )
    }

    /**
     * Prefers the live service's id, treating empty and "0" as absent; otherwise it reads the
     * locally stored id, and returns null when no context is set.
     */
    override fun getDeviceId(): String? = MonitorDependencies.deviceIdService?.getDeviceId()?.takeIf { it.isNotEmpty() && it != "0" }
        ?: MonitorDependencies.context?.let { IDeviceIdService.getDeviceIdFromLocal(it) }

    override fun getSessionId(): String? = null

    /**
     * A missing user or non-numeric id falls back to the locally stored id, then to 0.
     */
    override fun getUserId(): Long =
        MonitorDependencies.user
            ?.user
            ?.id
            ?.toLongOrNull()
            ?: MonitorDependencies.context
                ?.let { IUser.getUserIdFromLocal(it) }
            ?: 0L

    override fun getPluginInfo(): Map<String, Int>? = null

    override fun getPatchInfo(): List<String>? = null
}
