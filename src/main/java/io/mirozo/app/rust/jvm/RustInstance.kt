/*
 * Connects the signed-in user's session to a native SDK. The static initSdk sets up the SDK for
 * the current process with a database path, locale and timezone. sdkLogin gathers the user id,
 * filtered cookies, user agent, environment and debug-store overrides, then calls the SDK login.
 * On success it hands the returned UserVm to the injected RustViewModel. If login throws
 * UnhandledException, sdkLogin reposts itself on a main-looper handler with a growing delay, and
 * the retry counter is shared across calls. sdkLogout calls logout on the current UserVm and then
 * clears it from the view model.
 */
package io.mirozo.app.rust.jvm

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import buildinfo.AppBuildConstants
import com.bytedance.axon.axon_android.InitSdkParams
import com.bytedance.axon.axon_android.PlatformEventService
import com.bytedance.axon.axon_android.UnhandledException
import com.bytedance.axon.axon_android.UserLoginParams
import com.bytedance.axon.axon_android.initSdk
import com.bytedance.axon.axon_android.login
import com.bytedance.axon.axon_android.registerEventService
import com.bytedance.axon.axon_android.setDeviceId
import io.mirozo.app.appdebugger.api.extensions.resolveEnvType
import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.util.CookieUtils
import io.mirozo.app.web_component.UserAgentModule
import storage.KvStore
import compat.LocaleCompat
import logging.Logger2
import app.util.AppUtils
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RustInstance @Inject constructor(
    private val rustViewModel: RustViewModel
) {
    /**
     * Holds the pending login retry. Clearing it with a null token drops every queued retry, so at
     * most one retry waits at a time.
     */
    private val sdkLoginRetryHandler = Handler(Looper.getMainLooper())
    /**
     * Counts consecutive failed logins and is reset only by a successful login. Once it reaches
     * SDK_LOGIN_MAX_RETRIES, a later failing sdkLogin only logs and schedules nothing.
     */
    private var sdkLoginRetryCount = 0

    /**
     * Without a valid id now, this waits for the device id service to report one. Each such call
     * registers a new update callback.
     */
    private fun setRustDeviceId() {
        // A device id is usable only when it is neither blank nor "0"
        val isValidDid: (String?) -> Boolean = { did -> !did.isNullOrBlank() && did != "0" }
        // takeIf turns an invalid id such as "0" or blank into null, so the callback branch runs
        // instead.
        val did = IDeviceIdService.get().getDeviceId()?.takeIf {
            isValidDid(it)
        }
        if (did != null) {
            Logger2.info(TAG, "setRustDeviceId $did", null)
            setDeviceId(did)
        } else {
            IDeviceIdService.get().registerDidInfoUpdateCallback { newDid, _ ->
                val validDid = newDid.takeIf { isValidDid(it) }
                if (validDid != null) {
                    Logger2.info(TAG, "Did updated, setRustDeviceId $newDid", null)
                    setDeviceId(validDid)
                }
            }
        }
    }

    /**
     * Logs in right away only for a user who is already signed in. Otherwise sdkLogin must be
     * called later, for example from UserDependency.rustClientOnline.
     */
    fun create(context: Context) {
        Logger2.info(TAG, "create", null)
        // Initialize Rust SDK if user is already logged in
        if (IUser.get().isLogin) {
            Logger2.info(TAG, "user logged in, init rust sdk", null)
            sdkLogin(context)
        } else {
            Logger2.info(TAG, "user not logged in, wait for login", null)
        }
    }

    fun sdkLogin(context: Context) {
        Logger2.info(TAG, "sdkLogin", null)
        setRustDeviceId()
        // A missing user gives an empty id, and login is still attempted.
        val userID = IUser.get().user?.id ?: ""
        var cookies: List<String> = CookieUtils.filterCookies(IUser.get().cookieList)
        val envType = resolveEnvType(context).value
        val userAgent = UserAgentModule.getLarkUserAgent(context, null, null, true)

        val kvStorage = KVStorageProvider.getDefaultStorage(context)
        // A non-empty debug value replaces the account cookies entirely. For example, "a=1; b=2"
        // splits and trims to ["a=1", "b=2"] before the same filter runs.
        val mockCookies = kvStorage.getString("appdebugger.mock.user.cookies")
        if (!mockCookies.isNullOrEmpty()) {
            val cookiesList = mockCookies.split(";").map { it.trim() }
            cookies = CookieUtils.filterCookies(cookiesList)
        }
        val xTtEnv = kvStorage.getString("appdebugger.env.x_tt_env") ?: ""
        val customHeaders = getCustomHeaders(kvStorage)

        // Get current device locale as language_code (e.g. "en-US", "zh-CN")
        val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            val locales = context.resources.configuration.locales
            if (locales.isEmpty()) {
                context.resources.configuration.locale
            } else {
                LocaleCompat.first(locales)
            }
        } else {
            context.resources.configuration.locale
        }
        val languageCode = locale.toLanguageTag()

        val provider = IUser.get().user?.provider

        Logger2.info(TAG, "login userID:$userID cookies:${cookies.size} envType:$envType xTtEnv:$xTtEnv customHeaders:$customHeaders", null)

        // Only UnhandledException is caught here. Any other exception from login reaches the
        // caller, and no retry is scheduled.
        val userVM = try {
            login(
                UserLoginParams(
                    userId = userID,
                    userCookies = cookies,
                    ua = userAgent,
                    env = envType,
                    ttEnv = xTtEnv,
                    language = languageCode,
                    provider = provider,
                    customHeader = customHeaders
                )
            )
        } catch (e: UnhandledException) {
            val attempt = sdkLoginRetryCount
            if (attempt < SDK_LOGIN_MAX_RETRIES) {
                sdkLoginRetryCount = attempt + 1
                // The delay grows linearly with the attempt number: the first failure waits 500
                // ms, the second 1000 ms and the fifth 2500 ms.
                val delayMs = sdkLoginRetryCount * SDK_LOGIN_BASE_DELAY_MS
                Logger2.error(TAG, "sdkLogin failed (attempt ${sdkLoginRetryCount}/$SDK_LOGIN_MAX_RETRIES), retry in ${delayMs}ms", e)
                // Cancels any retry already queued, so overlapping failures leave a single pending
                // retry.
                sdkLoginRetryHandler.removeCallbacksAndMessages(null)
                sdkLoginRetryHandler.postDelayed({
                    // Each retry rereads the user, cookies and overrides, so it uses the state
                    // current at that moment.
                    sdkLogin(context)
                }, delayMs)
            } else {
                Logger2.error(TAG, "sdkLogin still failing after $SDK_LOGIN_MAX_RETRIES retries; will retry on next login/session trigger", e)
            }
            return
        }
        // Success also cancels a retry that an earlier failure may still have queued.
        sdkLoginRetryCount = 0
        sdkLoginRetryHandler.removeCallbacksAndMessages(null)
        rustViewModel.onUserLogin(userVM)
    }

    fun sdkLogout() {
        Logger2.info(TAG, "sdkLogout", null)
        // With no current UserVm, the logout call is skipped and only the view model is cleared.
        rustViewModel.userVM.value?.logout()
        rustViewModel.onUserLogout()
    }

    companion object {
        private const val TAG = "RustInstance"
        private const val SDK_LOGIN_MAX_RETRIES = 5
        private const val SDK_LOGIN_BASE_DELAY_MS = 500L

        private fun getProcessName(context: Context): String {
            return AppUtils.getProcessName2(context)
        }

        /**
         * A process named like "app:sync" gets the database "axon_sdk_sync", and the main process
         * gets "axon_sdk". Errors from initSdk itself propagate to the caller.
         */
        fun initSdk(context: Context, eventService: PlatformEventService? = null) {
            val processName = getProcessName(context)
            // Secondary processes get their own database named after the process suffix
            val dbPath = if (processName.contains(":")) {
                val suffix = processName.substringAfterLast(":", processName)
                context.getDatabasePath("axon_sdk_${suffix}").toString()
            } else {
                context.getDatabasePath("axon_sdk").toString()
            }

            Logger2.info(TAG, "initSdk for process: $processName, path: $dbPath", null)

            val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                val locales = context.resources.configuration.locales
                if (locales.isEmpty()) {
                    context.resources.configuration.locale
                } else {
                    LocaleCompat.first(locales)
                }
            } else {
                context.resources.configuration.locale
            }
            val languageCode = locale.toLanguageTag()
            val timezone = TimeZone.getDefault().id

            initSdk(
                InitSdkParams(
                    sdkPath = dbPath,
                    versionCode = AppBuildConstants.getVersionCode().toString(),
                    aid = AppBuildConstants.aid.toLong(),
                    devicePlatform = "android",
                    channel = AppBuildConstants.CHANNEL,
                    locale = languageCode,
                    appName = "MiroZo",
                    timezone = timezone,
                    isDebug = false
                )
            )

            // A failure to register the event service is logged and swallowed, so the SDK stays
            // initialised without it.
            eventService?.let {
                try {
                    registerEventService(
                        it
                    )
                    Logger2.info(TAG, "EventService registered successfully", null)
                } catch (e: Exception) {
                    Logger2.error(TAG, "Failed to register EventService", e)
                }
            }
        }

        /**
         * Expects a JSON object of header names to values, for example {"x-a":"1"}, which gives
         * the map x-a → "1". A missing value, an empty string or unparsable JSON all give an empty
         * map.
         */
        fun getCustomHeaders(kvStore: KvStore): HashMap<String, String> {
            val headersJson = kvStore.getString("appdebugger.custom.headers") ?: return HashMap()
            if (headersJson.isNullOrEmpty()) return HashMap()
            return try {
                val json = org.json.JSONObject(headersJson)
                val map = HashMap<String, String>()
                json.keys().forEach { key ->
                    map[key] = json.getString(key)
                }
                map
            } catch (e: Exception) {
                Logger2.error(TAG, "Failed to parse custom headers", e)
                HashMap()
            }
        }
    }
}
