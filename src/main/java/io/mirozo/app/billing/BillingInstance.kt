/*
 * Connects billing to the app and user lifecycles. Nothing is registered until create runs. create
 * initializes deep links, adds a foreground listener and registers a user convention. On each
 * foreground, a googleplay-channel build with a logged-in user launches pending-purchase
 * processing. When a user goes offline, the billing client is disconnected.
 */
package io.mirozo.app.billing

import android.content.Context
import buildinfo.AppBuildConstants
import io.mirozo.app.appcontext.AppLifecycleListener
import io.mirozo.app.billing.api.BillingService
import io.mirozo.app.billing.data.GooglePlayBillingManager
import io.mirozo.app.billing.deeplink.BillingDeepLinkInitializer
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.convention.GlobalUserConvention
import io.mirozo.app.user.convention.GlobalUserStateManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.lifecycle.AppContext
import logging.Logger2

/**
 * BillingInstance - 支付模块实例
 *
 * 职责：
 * 1. 初始化 BillingDeepLinkInitializer
 * 2. 监听 App 生命周期，前台时自动处理待发货商品
 * 3. 用户登出后断开 BillingClient 连接
 */
@Singleton
class BillingInstance @Inject constructor(
    private val billingDeepLinkInitializer: BillingDeepLinkInitializer,
    private val billingService: BillingService,
    private val billingManager: GooglePlayBillingManager,
    private val user: IUser
) {
    /**
     * SupervisorJob means a failure in one pending-purchase launch does not cancel the scope for
     * later foregrounds. Dispatchers.Main runs those launches on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val lifecycleListener = object : AppLifecycleListener {
        override fun onAppForeground() {
            // Builds from other channels do nothing here. The login check is made at each
            // foreground event, not when the listener is registered.
            if (AppBuildConstants.channel != "googleplay") return
            if (!user.isLogin) {
                Logger2.info(TAG, "onAppForeground: user not logged in, skip pending purchases", null)
                return
            }
            Logger2.info(TAG, "onAppForeground: processing pending purchases", null)
            scope.launch {
                billingService.processPendingPurchases()
            }
        }
    }

    private val userConvention = object : GlobalUserConvention {
        override fun afterUserOnline(user: User) {
        }

        override fun afterUserOffline(user: User) {
            // 登出后断开 BillingClient 连接
            Logger2.info(TAG, "afterUserOffline: disconnecting BillingClient", null)
            // Disconnect is tied to the offline callback only. Coming online does nothing, and the
            // client is expected to reconnect through later billing calls.
            billingManager.disconnect()
        }
    }

    fun create(context: Context) {
        Logger2.info(TAG, "create", null)
        // 初始化深度链接
        billingDeepLinkInitializer.init()

        // 注册生命周期监听，前台时补发待处理商品
        AppContext.addLifecycleListener(lifecycleListener)

        // 注册用户状态监听，登出后断开 BillingClient
        GlobalUserStateManager.registerConvention(userConvention)
    }

    companion object {
        private const val TAG = "BillingInstance"
    }
}
