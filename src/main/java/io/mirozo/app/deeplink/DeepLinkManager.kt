/*
 * Routes an incoming deep link URI to a registered handler and reports the outcome as a
 * DeepLinkResult. Handlers live in a concurrent map keyed by string, so they can be added or
 * removed at any time. Dispatch runs in a fixed order: convert an app link to a deep link, build
 * the request, pick the first handler whose canHandle accepts it, check login, optionally run the
 * home callback, then call handle. startActivityWithDeepLink is a separate path that only fires a
 * VIEW intent for a URI string.
 */
package io.mirozo.app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.apm6.hub.HubUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.appdebugger.logErrorWithFlag
import io.mirozo.app.user.api.IUser
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import app.lifecycle.AppContext
import logging.Logger2

/**
 * DeepLink 管理器
 *
 * 负责管理和分发 DeepLink 到对应的处理器
 *
 * 使用方法：
 * 1. 注册 Handler：
 *    ```
 *    DeepLinkManager.instance().registerHandler(key, handler)
 *    ```
 *
 * 2. 分发 DeepLink：
 *    ```
 *    DeepLinkManager.instance().dispatchWithHomeCheck(context, uri)
 *    ```
 */
@Singleton
class DeepLinkManager @Inject constructor() {

    /**
     * Hilt EntryPoint for accessing DeepLinkManager
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DeepLinkManagerEntryPoint {
        /**
         * Hilt generates this accessor. It is the only way instance() reaches the singleton from
         * code that cannot take constructor injection.
         */
        fun deepLinkManager(): DeepLinkManager
    }

    companion object {
        private const val TAG = "DeepLinkManager"

        /**
         * 从 Application Context 获取 DeepLinkManager 实例
         */
        fun instance(): DeepLinkManager {
            // Each call repeats the entry-point lookup on the application. Because the class is a
            // @Singleton in SingletonComponent, the lookup returns the same object each time.
            // AppContext.application must already be set.
            return EntryPointAccessors.fromApplication(
                AppContext.application,
                DeepLinkManagerEntryPoint::class.java
            ).deepLinkManager()
        }
    }

    // 注册的 Handler 映射表
    private val handlers = ConcurrentHashMap<String, IDeepLinkHandler>()


    /**
     * 接收新的 DeepLink 任务
     *
     * @param context Android Context
     * @param uri DeepLink Uri
     * @param ensureHomeCallback 确保主页被最先打开的回调函数
     * @return DeepLink 处理结果
     */
    fun dispatchWithHomeCheck(
        context: Context,
        uri: Uri,
        ensureHomeCallback: () -> Unit = {}
    ): DeepLinkResult {
        Logger2.debug(TAG, "Dispatching deeplink with home check: uri=$uri", null)
        Logger2.debug(TAG, "  scheme=${uri.scheme}, host=${uri.host}, path=${uri.path}", null)

        // 检测 AppLink 并转换为普通 DeepLink
        val normalUri = if (HubUtils.isAppLink(uri.toString())) {
            // A null conversion ends dispatch with Error before any handler is consulted.
            val converted = HubUtils.convertAppLinkToDeepLink(uri.toString())?.let { Uri.parse(it) }
            if (converted == null) {
                Logger2.warn(TAG, "Failed to convert AppLink to DeepLink: $uri", null)
                return DeepLinkResult.Error("Invalid AppLink format")
            }
            Logger2.debug(TAG, "Converted AppLink to DeepLink: $uri -> $converted", null)
            converted
        } else {
            uri
        }

        // The request carries the converted URI, but the log lines below still print the original
        // uri.
        val request = DeepLinkRequest(uri = normalUri)

        Logger2.debug(TAG, "Created DeepLinkRequest: uri=${request.uri}, path=${request.path}", null)

        // 找到能处理该 DeepLink 的 Handler
        val handler = handlers.values.find { it.canHandle(request) }

        // Selection uses handlers.values, and ConcurrentHashMap iteration order is not
        // registration order. If two handlers both accept a request, which one wins is not set by
        // when it was registered.
        if (handler == null) {
            Logger2.warn(TAG, "No handler found for deeplink: $uri", null)
            // 如果 Handler 不存在且未登录，返回登录结果
            return if (!IUser.get().isLogin) {
                Logger2.debug(TAG, "No handler found and user not logged in, returning RequireLogin", null)
                DeepLinkResult.RequireLogin
            } else {
                DeepLinkResult.NotFound
            }
        }

        Logger2.debug(TAG, "Found handler: ${handler::class.java.simpleName}", null)

        // 检查是否需要登录
        if (handler.requiresLogin()) {
            // The login check runs before the home check. A RequireLogin result therefore means
            // ensureHomeCallback was never invoked.
            val isLoggedIn = IUser.get().isLogin
            logErrorWithFlag("Login required, user logged in: ", isLoggedIn, TAG, null)
            if (!isLoggedIn) {
                Logger2.debug(TAG, "User not logged in, returning RequireLogin", null)
                return DeepLinkResult.RequireLogin
            }
        } else {
            Logger2.debug(TAG, "Login not required", null)
        }

        // 根据 handler 是否要求首页在栈中，确保首页被最先打开
        if (handler.shouldReturnToHome()) {
            Logger2.debug(TAG, "Handler requires home in stack, ensuring home is launched", null)
            // The callback runs synchronously before handle. With the default empty lambda,
            // nothing happens here.
            ensureHomeCallback.invoke()
        } else {
            Logger2.debug(TAG, "Handler does not require home in stack", null)
        }

        // 委托给 Handler 处理
        return try {
            // Only Exception is caught, so any other Throwable from handle propagates to the
            // caller.
            val result = handler.handle(context, request)
            Logger2.debug(TAG, "Handler returned: $result", null)
            result
        } catch (e: Exception) {
            Logger2.error(TAG, "Handler threw exception", e)
            // If e.message is null, the text ends with "null".
            DeepLinkResult.Error("Failed to handle deeplink: ${e.message}")
        }
    }

    /**
     * 启动 DeepLinkActivity
     *
     * @param context Android Context
     * @param uri DeepLink Uri 字符串
     */
    fun startActivityWithDeepLink(context: Context, uri: String) {
        Logger2.debug(TAG, "Starting DeepLinkActivity with URI: $uri", null)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(uri)
            addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP finishes
            // activities above an existing instance of the target.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        try {
            // A failure such as no matching activity is only logged. The caller gets no result
            // either way.
            context.startActivity(intent)
            Logger2.debug(TAG, "DeepLinkActivity started successfully", null)
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to start DeepLinkActivity", e)
        }
    }

    // ========================= 工具方法 =========================

    /**
     * 注册 DeepLink Handler
     *
     * @param key Handler 的唯一标识符
     * @param handler Handler 实现
     */
    fun registerHandler(key: String, handler: IDeepLinkHandler) {
        Logger2.debug(TAG, "Registering handler: $key", null)
        // Registering an existing key replaces the earlier handler.
        handlers[key] = handler
    }

    /**
     * 取消注册 DeepLink Handler
     */
    fun unregisterHandler(key: String) {
        Logger2.debug(TAG, "Unregistering handler: $key", null)
        // Removing a key that is absent has no effect.
        handlers.remove(key)
    }

    /**
     * 获取所有注册的 Handler keys
     */
    fun getRegisteredHandlers(): List<String> {
        // Returns a snapshot copy, so later registrations do not change a list already returned.
        return handlers.keys.toList()
    }
}
