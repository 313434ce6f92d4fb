/*
 * Supplies app identity, device ID and user ID to the Cronet network stack by overriding its
 * superclass callbacks. The values live in mutable companion fields, so configure must run before
 * Cronet reads them; it stores them and registers the one shared instance with both Cronet
 * managers.
 */
package io.mirozo.app.network.melveren

import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import org.chromium.CronetAppProviderManager
import org.chromium.CronetDependManager
import org.slf4j.helpers.i

class MelveRenAppInfo : i() {
    override fun getAppId(): String = appId.toString()

    override fun getAppName(): String = appName

    override fun getChannel(): String = channel

    /**
     * Manifest, update and plain version codes all return the same configured versionCode.
     */
    override fun getManifestVersionCode(): String = versionCode

    override fun getUpdateVersionCode(): String = versionCode

    override fun getVersionCode(): String = versionCode

    override fun getVersionName(): String = versionName

    override fun loggerDebug(): Boolean = false

    override fun getRegion(): String = ""

    override fun sendAppMonitorEvent(eventName: String, eventData: String) {}

    /**
     * An empty string stands in when the device ID service returns null.
     */
    override fun getDeviceId(): String = IDeviceIdService.get().getDeviceId() ?: ""

    /**
     * Null when IUser has no current user.
     */
    override fun getUserId(): String? = IUser.get().user?.id

    companion object {
        val instance = MelveRenAppInfo()
        /**
         * Read through getAppId as text, so before configure runs it reports "0".
         */
        var appId = 0
        var appName = ""
        var channel = ""
        var versionCode = ""
        var versionName = ""

        fun configure(appId: Int, appName: String, channel: String, versionCode: String, versionName: String) {
            this.appId = appId
            this.appName = appName
            this.channel = channel
            this.versionCode = versionCode
            this.versionName = versionName

            CronetDependManager.inst().setAdapter(instance)
            CronetAppProviderManager.inst().setAdapter(instance)
        }
    }
}
