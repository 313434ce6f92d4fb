package buildinfo

import io.mirozo.app.android.BuildConfig

/**
 * The app's build identity as the SDKs and screens ask for it: the application id registered with
 * the app-log and push services (appId, aid), the product name, channel, flavor and version, all
 * taken from BuildConfig. The several names are those the callers use.
 */
object AppBuildConstants {
    @JvmField val appId: Int = BuildConfig.APP_ID
    @JvmField val aid: Int = BuildConfig.APP_ID

    const val APP_NAME = "MiroZo"
    @JvmField val appName: String = APP_NAME
    @JvmField val NAME: String = APP_NAME
    @JvmField val appNameByTag: String = APP_NAME
    @JvmField val brandContentDescription: String = APP_NAME

    @JvmField val channel: String = BuildConfig.CHANNEL
    @JvmField val CHANNEL: String = BuildConfig.CHANNEL
    @JvmField val FLAVOR: String = BuildConfig.FLAVOR

    @JvmField val versionCode: Int = BuildConfig.VERSION_CODE
    @JvmField val versionName: String = BuildConfig.VERSION_NAME
    @JvmField val fullVersion: String = "${BuildConfig.VERSION_NAME}.${BuildConfig.VERSION_CODE}"

    @JvmStatic fun getVersionCode(): Int = versionCode

    @JvmStatic fun getVersionName(): String = versionName
}
