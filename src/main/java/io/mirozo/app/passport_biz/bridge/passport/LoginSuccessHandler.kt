/*
 * Completes native login after the web page reports success: on an IO coroutine it resolves a
 * device id, fetches the user profile using the WebView cookies, writes any returned cookies back
 * into the WebView store, and saves the user with the full cookie string. The device id is tried
 * in up to three tiers: the cached value, a timed retry, and a server fallback that runs only
 * after the user has been stored. With a device id, the handler reports the tier, brings the
 * client online and runs the age gate, then dispatches the online state and finishes the activity
 * on the main thread. Without one, it clears cookies, shows a toast and rebuilds the login page.
 */
package io.mirozo.app.passport_biz.bridge.passport

import android.app.Activity
import android.os.Build
import android.support.v4.media.showToastRes
import android.webkit.CookieManager
import androidx.navigation.NavController
import io.mirozo.app.appdebugger.api.extensions.resolveEnvType
import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.network.api.NetworkService
import io.mirozo.app.passport_biz.Contents
import io.mirozo.app.passport_biz.LoginNav
import io.mirozo.app.passport_biz.R
import io.mirozo.app.passport_biz.agegate.AgeGateDialogManager
import io.mirozo.app.passport_biz.monitor.PassportBusinessMonitor
import io.mirozo.app.passport_infra.service.ILogoutService
import io.mirozo.app.rust.jvm.RustInstance
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.convention.GlobalUserStateManager
import io.mirozo.app.user.impl.UserStorage
import io.mirozo.app.user.util.CookieUtils
import io.mirozo.app.web_component.UserAgentModule
import io.mirozo.app.web_component.bridge.Callback
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.bridge.MessagePoster
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.renderSetCookieHeader
import io.ktor.http.setCookie
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.AppContext
import logging.Logger2
import org.json.JSONObject

/**
 * 登录成功通知处理器
 * 处理前端登录成功回调，将用户信息更新到本地KV存储（包含完整的Cookie）
 */
class LoginSuccessHandler(
    private val navController: NavController,
) : IBridgeHandler {

    companion object {
        private const val TAG = "LoginSuccessHandler"

        /**
         * Time limit in milliseconds (10 seconds) for the second device-id tier.
         */
        private const val DEVICE_ID_RETRY_TIMEOUT_MS = 10_000L
    }

    override fun handle(
        callbackID: String?,
        params: JSONObject?,
        callback: Callback,
        messagePoster: MessagePoster?,
    ) {
        // 使用协程在 IO 线程执行，界面相关操作切换到主线程
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // The scope is created anew on every call and is not kept anywhere, so nothing cancels
        // this work once it has started.
        scope.launch {
            Logger2.i(TAG, "start LoginSuccessHandler")

            // 先获取 did，用于识别登录结果类型
            val deviceIdService = IDeviceIdService.get()
            // Tier one: a null or empty value counts as a miss and moves on to the retry tier.
            var did = deviceIdService.getDeviceId()
            // Stays null only when every tier fails; that case is reported as FAILED in the else
            // branch further down.
            var resultType: PassportBusinessMonitor.LoginDidResultType? = null

            if (!did.isNullOrEmpty()) {
                resultType = PassportBusinessMonitor.LoginDidResultType.DIRECT_SUCCESS
            } else {
                Logger2.w(TAG, "getDeviceId returned null, trying to request with retry")
                // Tier two waits for at most DEVICE_ID_RETRY_TIMEOUT_MS.
                did = deviceIdService.requestDeviceIdWithRetry(DEVICE_ID_RETRY_TIMEOUT_MS)
                if (!did.isNullOrEmpty()) {
                    resultType = PassportBusinessMonitor.LoginDidResultType.RETRY_SUCCESS
                }
            }

            // Any exception from here on is only logged at the end: there is no navigation, no
            // cookie clearing and no monitor report.
            try {
                // 确保 Cookie 已刷新到存储中
                CookieManager.getInstance().flush()
                val context = AppContext.appContext
                val userAgent =
                    UserAgentModule.getLarkUserAgent(context, null, null, true)
                val client = NetworkService.instance().client
                val request = HttpRequestBuilder().apply {
                    url(Contents.LoginUrl.userInfo)
                    // Sends the WebView's cookies for FULL_DOMAIN, which hold the session the web
                    // login just created.
                    header(
                        "cookie",
                        CookieManager.getInstance().getCookie(Contents.FULL_DOMAIN)
                    )
                    header("User-Agent", userAgent)
                    method = HttpMethod.Get
                }
                val response = HttpStatement(request, client).execute()
                // If typeOf throws, the TypeInfo below carries only the Response class and no User
                // type argument.
                val responseType = try {
                    typeOf<Response<User>>()
                } catch (e: Throwable) {
                    null
                }
                // The cast is unchecked; a null body makes the cast throw, and that lands in the
                // catch at the end.
                val userResponse = response.call
                    .bodyNullable(TypeInfo(Response::class, responseType)) as Response<User>
                val user = userResponse.data
                // Each Set-Cookie header is rendered back to header text and stored under
                // FULL_DOMAIN, so the cookie string read below includes it.
                for (setCookie in response.setCookie()) {
                    // 将返回的 Cookie 设置到 FULL_DOMAIN
                    CookieManager.getInstance()
                        .setCookie(Contents.FULL_DOMAIN, renderSetCookieHeader(setCookie))
                }

                val userId = user?.id
                // A missing user or id ends the flow quietly, with no UI change and no monitor
                // report.
                if (user == null || userId.isNullOrEmpty()) {
                    Logger2.e(TAG, "login success get user info failed, userId is empty")
                    return@launch
                }

                Logger2.i(TAG, "login success get user info resp: $userId")

                // 获取Cookie信息（包含完整的Cookie信息）
                val cookieInfo = CookieManager.getInstance()
                    .getCookie(Contents.FULL_DOMAIN)
                // Logs only whether the cookie string is empty, never its value.
                Logger2.i(TAG, "login success get cookie, isEmpty=${cookieInfo.isNullOrEmpty()}")

                // 更新到本地KV存储（传递完整的Cookie信息）
                UserStorage.updateUser(user, cookieInfo)
                
                // 登录新用户时，默认未通过年龄校验，需要校验
                UserStorage.setAgeGatePassed(false)

                // 如果第一种方式和重试方式都失败，则请求 fallback did
                if (did.isNullOrEmpty()) {
                    Logger2.w(TAG, "requestDeviceIdWithRetry failed, requesting fallback did from server")
                    // Tier three needs the stored user's cookies, so it has to run after
                    // UserStorage.updateUser.
                    val kv = KVStorageProvider.getDefaultStorage(context)
                    val userCookies = io.mirozo.app.user.util.CookieUtils.filterCookies(IUser.get().cookieList)
                    val env = resolveEnvType(context).value
                    // A missing key gives an empty string.
                    val ttEnv = kv.getString("appdebugger.env.x_tt_env") ?: ""
                    // On API 24 and later the first locale is used, and an empty list falls back
                    // to the deprecated single locale; for example, zh_CN becomes "zh-CN".
                    val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        context.resources.configuration.locales.takeIf { !it.isEmpty }?.get(0) ?: context.resources.configuration.locale
                    } else {
                        @Suppress("DEPRECATION")
                        context.resources.configuration.locale
                    }
                    val acceptLanguage = locale.toLanguageTag()
                    val customHeaders = RustInstance.getCustomHeaders(kv)
                    did = deviceIdService.requestFallbackDidFromServer(
                        cookies = userCookies,
                        env = env,
                        ua = userAgent,
                        ttEnv = ttEnv,
                        language = acceptLanguage,
                        customHeaders = customHeaders,
                    )
                    if (!did.isNullOrEmpty()) {
                        resultType = PassportBusinessMonitor.LoginDidResultType.FALLBACK_SUCCESS
                    }
                }

                // resultType is always non-null here, because every tier that sets a non-empty did
                // also sets its matching type.
                if (!did.isNullOrEmpty()) {
                    // 上报 did 成功情况
                    resultType?.let {
                        PassportBusinessMonitor.monitorLoginDidResult(it)
                    }
                    // This runs before the age gate, so a user who denies the age check has
                    // already been brought online before logoutForegroundUser runs.
                    IUserDependency.get().rustClientOnline(userId, IUser.get().cookieList)

                    // 年龄校验：登录成功后检查用户是否已通过年龄校验
                    val ageGatePassed = checkAndHandleAgeGate()
                    // The check returns false only when the user chooses DENIED.
                    if (!ageGatePassed) {
                        // 用户未通过年龄校验且取消了登录，不执行登录成功的后续操作
                        return@launch
                    }

                    // 登录成功后的其他处理
                    // 1. 通知用户在线状态更新
                    // 2. 关闭登录页
                    withContext(Dispatchers.Main) {
                        // Both steps touch UI or Activity state, so they run on the main thread.
                        GlobalUserStateManager.dispatchUserOnline()
                        (navController.context as? Activity)?.finish()
                    }
                } else {
                    Logger2.e(TAG, "Failed to get device ID, login failed")
                    withContext(Dispatchers.Main) {
                        // Cookie removal is asynchronous; the callback only logs its boolean
                        // result.
                        CookieManager.getInstance().removeAllCookies { result ->
                            Logger2.i(TAG, "remove all cookies: $result")
                        }
                        Logger2.e(TAG, "login success get deviceId failed, deviceId is empty")
                        // 提示登录失败，请检查网络连接
                        showToastRes(navController.context, R.string.Axon_Login_LoginFailedCheckConnection_Toast)
                        // Popping LoginNav inclusively replaces the current login page with a
                        // fresh one instead of stacking a second copy.
                        navController.navigate(LoginNav) { popUpTo(LoginNav) { inclusive = true } }
                    }
                    // 上报 did 失败情况
                    PassportBusinessMonitor.monitorLoginDidResult(PassportBusinessMonitor.LoginDidResultType.FAILED)
                }
            } catch (e: Exception) {
                // Also reached by network errors and by the null-body cast above.
                Logger2.e(TAG, "login success get user info failed", e)
            }
        }
    }

    /**
     * 检查并处理年龄校验
     *
     * @return true 表示可以继续登录流程，false 表示需要中断登录（用户未满18岁）
     */
    private suspend fun checkAndHandleAgeGate(): Boolean {
        // Returns false only on DENIED; every other path, including exceptions, caches the gate as
        // passed and returns true.
        try {
            // 调用年龄校验检查接口
            val ageGatePassed = IUserDependency.get().checkAgeGateStatus()
            Logger2.i(TAG, "Age gate check result: alreadyPassed=$ageGatePassed")

            // A server-side pass skips the dialog and the navigation entirely.
            if (ageGatePassed) {
                // 用户已通过年龄校验，缓存状态为通过
                UserStorage.setAgeGatePassed(true)
                // 用户已通过年龄校验
                return true
            }

            // 首次登录，弹出年龄确认弹窗
            // 先重新导航到登录页
            withContext(Dispatchers.Main) {
                // Rebuilds the login page, the same way the failure path does, before the dialog
                // is shown.
                navController.navigate(LoginNav) { popUpTo(LoginNav) { inclusive = true } }
            }
            // 延迟一段时间，等待页面跳转
            delay(300)

            val confirmResult = withContext(Dispatchers.Main) {
                // Called on the main thread; the when below is exhaustive over CONFIRMED, DENIED
                // and SKIPPED.
                AgeGateDialogManager.showAgeConfirmDialog()
            }

            return when (confirmResult) {
                AgeGateDialogManager.AgeConfirmResult.CONFIRMED -> {
                    Logger2.i(TAG, "User confirmed age >= 18, setting age gate status")
                    // 设置年龄校验状态
                    val success = IUserDependency.get().setAgeGateStatus()
                    Logger2.i(TAG, "Set age gate status result: $success")
                    // 缓存年龄校验通过状态
                    UserStorage.setAgeGatePassed(true)
                    true
                }
                AgeGateDialogManager.AgeConfirmResult.DENIED -> {
                    Logger2.i(TAG, "User denied age >= 18, showing failed dialog and logging out")
                    // 显示年龄校验失败弹窗
                    withContext(Dispatchers.Main) {
                        AgeGateDialogManager.showAgeConfirmFailedDialog()
                    }
                    // 用户未满18岁，调用登出接口
                    ILogoutService.get().logoutForegroundUser()
                    // 中断登录流程
                    false
                }
                AgeGateDialogManager.AgeConfirmResult.SKIPPED -> {
                    Logger2.w(TAG, "Age gate dialog skipped due to technical issue, allowing login")
                    // 技术原因导致弹窗未显示，不阻塞登录流程
                    // 缓存为通过状态，避免下次登录再次尝试
                    UserStorage.setAgeGatePassed(true)
                    true
                }
            }
        } catch (e: Exception) {
            // Covers failures from checkAgeGateStatus, the dialogs, setAgeGateStatus and logout;
            // all of them let the login go on.
            Logger2.e(TAG, "Age gate check failed with exception", e)
            // 年龄校验检查失败，不阻塞登录流程
            UserStorage.setAgeGatePassed(true) // 异常情况也缓存为通过，避免重复校验
            return true
        }
    }
}
