/*
 * Connects the app to the AppLog analytics library and exposes it through AppLogProxy. init sets
 * up endpoints, lifecycle handling and encryption, then registers an id observer and a user-state
 * convention, and adds header info last. Device and install ids reported by the library are sent
 * to callbacks held weakly in a shared set. requestDeviceIdWithRetry turns the library's
 * reset-and-reinstall callback into a suspend call on the main dispatcher. When a user goes
 * online, a salted two-stage hash of their id becomes AppLog's unique user id; going offline
 * clears it.
 */
package io.mirozo.app.applog

import android.content.Context
import android.text.TextUtils
import buildinfo.AppBuildConstants
import appconfig.UserIdSalt
import applogger.CommonParamsHolder
import codec.CharEncoder
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.bytedance.bdinstall.Env
import com.bytedance.bdinstall.InstallInfo
import com.bytedance.bdinstall.InstallUrl
import com.bytedance.bdinstall.OnResetListener
import io.mirozo.app.applogapi.AppLogProxy
import io.mirozo.app.applogapi.DidInfo
import io.mirozo.app.applogapi.IDidInfoReadyCallback
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.convention.GlobalUserConvention
import io.mirozo.app.user.convention.GlobalUserStateManager
import io.mirozo.app.web_component.UserAgentModule
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger2
import org.json.JSONObject

@Singleton
class AppLogProxyImpL @Inject constructor(
    private val userService: IUser
) : AppLogProxy {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later online or offline
     * updates still run.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun addCommonParams(context: Context) {
        // The user agent is built with the device's default locale and sent as a header next to
        // the full app version.
        val userAgent = UserAgentModule.getLarkUserAgent(context, null, Locale.getDefault())
        val customHeader = hashMapOf<String, Any?>(
            "app_full_version" to AppBuildConstants.fullVersion,
            "user_agent" to userAgent
        )

        AppLog.setHeaderInfo(customHeader)
    }

    private fun getUriConfig(): UriConfig {
        // The install environment uses APP_LOG_URI, while events are sent to a separate host,
        // APP_LOG_SEND_URI.
        val builder = UriConfig.Builder()
            .setInstallEnv(
                Env(
                    InstallUrl.createUriByDomain(APP_LOG_URI), true,
                    false
                )
            )
        val sendUris = arrayOf("$APP_LOG_SEND_URI/service/2/app_log/")
        builder.setSendUris(sendUris)
        // The monitor and settings endpoints are built on APP_LOG_URI, and no extra common HTTP
        // headers are set.
        return builder
            .setMonitor("$APP_LOG_URI${UriConfig.getMonitorPath()}")
            .setSettingUri("$APP_LOG_URI/service/2/log_settings/")
            .setCommonHttpHeaders(null).build()

    }

    override fun init(context: Context) {
        val initConfig = InitConfig(AppBuildConstants.appId.toString(), AppBuildConstants.channel)

        // 设置通用属性
        initConfig.appName = AppBuildConstants.appName
        initConfig.setUriConfig(getUriConfig())
        initConfig.setHandleLifeCycle(true)
        initConfig.setAutoStart(true)
        initConfig.setAutoActive(true)
        initConfig.setLogEnable(true)
        initConfig.logger = CommonParamsHolder()

        // These global switches are set before AppLog.init runs.
        AppLog.setEncryptAndCompress(true)
        AppLog.setNewMonitorEnabled(true)

        AppLog.init(context, initConfig)
        // Callbacks added through registerDataObserver only hear about ids through this observer,
        // so it must be attached after init.
        AppLog.addDataObserver(sDataObserver)
        // This registration is what links user login state to AppLog's unique user id.
        GlobalUserStateManager.registerConvention(userConvention)

        // 添加通用参数
        addCommonParams(context)
    }

    /**
     * The set holds its callbacks weakly, so a callback that nothing else references is removed
     * without an unregister call.
     */
    override fun registerDataObserver(observer: IDidInfoReadyCallback) {
        if (!DATA_OBSERVERS.contains(observer)) {
            DATA_OBSERVERS.add(observer)
        }
    }

    fun unregisterDataObserver(observer: IDidInfoReadyCallback) {
        DATA_OBSERVERS.remove(observer)
    }

    override suspend fun requestDeviceIdWithRetry(timeout: Long): DidInfo? {
        Logger2.debug(TAG, "requestDeviceIdWithRetry: start, timeout=$timeout", null)
        // The reset runs on the main dispatcher, and the caller stays suspended until the library
        // reports either a timeout or a device id update.
        return withContext(Dispatchers.Main) {

            val deviceInfo = suspendCancellableCoroutine<DidInfo?> { continuation ->
                AppLog.resetAndReInstall(timeout, object : OnResetListener {
                    override fun onTimeout() {
                        Logger2.info(TAG, "requestDeviceIdWithRetry: onTimeout", null)
                        // Only the first of onTimeout or onDidUpdate resumes the coroutine,
                        // because resuming a finished or cancelled continuation a second time
                        // would throw.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }

                    override fun onDidUpdate(installInfo: InstallInfo?) {
                        val did = installInfo?.did
                        val iid = installInfo?.iid
                        Logger2.debug(TAG, "requestDeviceIdWithRetry: onDidUpdate, did=$did, iid=$iid", null)
                        if (continuation.isActive) {
                            // An empty or "0" device id counts as no id; for example did "0" with
                            // iid "123" resumes with null.
                            if (did.isNullOrEmpty() || did == "0") {
                                continuation.resume(null)
                            } else {
                                continuation.resume(DidInfo(did, iid))
                            }
                        }
                    }
                })
            }
            // Null here means a timeout, a missing device id or a "0" device id.
            deviceInfo
        }
    }

    private val sDataObserver = object : IDataObserver {
        // Ids loaded locally go to every callback, and ssid is dropped.
        override fun onIdLoaded(did: String?, iid: String?, ssid: String?) {
            DATA_OBSERVERS.forEach { callback ->
                callback.onLocalDidInfoReady(DidInfo(did, iid))
            }
        }

        override fun onRemoteIdGet(
            changed: Boolean,
            oldDid: String?,
            did: String?,
            oldIid: String?,
            iid: String?,
            oldSsid: String?,
            ssid: String?
        ) {
            Logger2.debug(
                TAG,
                "onRemoteIdGet: $changed, $oldDid, $did, $oldIid, $iid, $oldSsid, $ssid",
                null
            )
            // Remote ids go to every callback whether or not they changed; the old values only
            // appear in the log.
            DATA_OBSERVERS.forEach { callback ->
                callback.onRemoteDidInfoReady(DidInfo(did, iid))
            }
        }

        // Remote config, A/B config and vid changes are ignored.
        override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) {
        }

        override fun onRemoteAbConfigGet(changed: Boolean, abConfig: JSONObject?) {
        }

        override fun onAbVidsChange(vids: String?, extVids: String?) {
        }
    }

    private val userConvention = object : GlobalUserConvention {

        override fun afterUserOnline(user: User) {
            ioScope.launch {
                // A null or non-numeric id becomes "0" before hashing, and leading zeros are
                // dropped; for example "abc" hashes as "0" and "007" hashes as "7".
                val userIdtFun: (String?) -> String = { userId ->
                    val userId = (userId?.toLongOrNull() ?: 0L).toString()
                    if (TextUtils.isEmpty(userId)) {
                        ""
                    } else {
                        // MD5 over the id plus suffix salt, then SHA-1 over the prefix salt plus the encoded MD5
                        val bytes: ByteArray = ("$userId${UserIdSalt.suffix}").toByteArray(charset("UTF-8"))
                        // A missing digest algorithm is rethrown as IllegalArgumentException
                        // inside the launched coroutine.
                        val md5 = try {
                            MessageDigest.getInstance("MD5")
                        } catch (e: NoSuchAlgorithmException) {
                            throw IllegalArgumentException(e)
                        }
                        // The MD5 bytes go through CharEncoder and are then turned into a String
                        // with the platform default charset.
                        val digest = CharEncoder.encode(md5.digest(bytes))
                        // The prefix salt is placed in front of the encoded MD5, and SHA-1 is
                        // taken over that whole string.
                        val body = "${UserIdSalt.prefix}${String(digest)}"
                        val sha1 = try {
                            MessageDigest.getInstance("SHA-1")
                        } catch (e: NoSuchAlgorithmException) {
                            throw IllegalArgumentException(e)
                        }
                        val finalBytes = CharEncoder.encode(sha1.digest(body.toByteArray(charset("UTF-8"))))
                        String(finalBytes)
                    }
                }
                // This runs on an IO thread, so the unique id is set some time after
                // afterUserOnline returns.
                AppLog.setUserUniqueID(userIdtFun(user.id))
            }
        }

        override fun afterUserOffline(user: User) {
            ioScope.launch {
                // An empty string clears the unique user id when the user logs out.
                AppLog.setUserUniqueID("")
            }
        }
    }

    companion object {
        private const val TAG = "AppLogProxyImpL"
        private const val APP_LOG_SEND_URI = "https://applog.example"

        private const val APP_LOG_URI = "https://log.byteoversea.com"

        /**
         * This set is shared by every caller of register and unregister and is read from the
         * library's id callbacks.
         */
        private val DATA_OBSERVERS = Collections.newSetFromMap(WeakHashMap<IDidInfoReadyCallback, Boolean>())
    }
}
