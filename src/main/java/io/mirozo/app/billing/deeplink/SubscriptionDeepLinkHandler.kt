/*
 * Routes two subscription deep link paths to SubscriptionActivity. canHandle accepts exactly
 * /subscription/purchase and /subscription/manage. handle dispatches on the same path to a helper
 * that builds the activity intent in PURCHASE or MANAGE mode and starts it. Start failures are
 * caught and returned as an Error result, not thrown.
 */
package io.mirozo.app.billing.deeplink

import android.content.Context
import android.content.Intent
import io.mirozo.app.billing.monitor.BillingMonitor
import io.mirozo.app.billing.ui.SubscriptionActivity
import io.mirozo.app.billing.ui.SubscriptionMode
import io.mirozo.app.deeplink.DeepLinkHandler
import io.mirozo.app.deeplink.DeepLinkRequest
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.deeplink.IDeepLinkHandler
import logging.Logger2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Subscription DeepLink 处理器
 *
 * 支持的路径：
 * - /subscription/purchase - 打开订阅购买页面
 * - /subscription/manage - 打开订阅管理页面
 */
@Singleton
class SubscriptionDeepLinkHandler @Inject constructor() : IDeepLinkHandler {

    override fun canHandle(request: DeepLinkRequest): Boolean {
        // A request with no path is rejected; matching is exact, so a trailing slash or an extra
        // segment such as /subscription/purchase/ gives false.
        val path = request.path ?: return false
        val result = path == "/subscription/purchase" || path == "/subscription/manage"
        Logger2.info(TAG, "canHandle: path=$path, result=$result", null)
        return result
    }

    override fun handle(context: Context, request: DeepLinkRequest): DeepLinkResult {
        Logger2.info(TAG, "Handling subscription deeplink: ${request.uri}", null)
        // Any other path, including null, yields NotFound, so the two paths listed here and in
        // canHandle must be kept in step.
        return when (request.path) {
            "/subscription/purchase" -> handlePurchase(context)
            "/subscription/manage" -> handleManage(context)
            else -> DeepLinkResult.NotFound
        }
    }

    /**
     * This handler reports false, while SubscriptionResultCallbackHandler reports true.
     */
    override fun shouldReturnToHome(): Boolean = false

    private fun handlePurchase(context: Context): DeepLinkResult {
        Logger2.info(TAG, "Opening subscription purchase page", null)

        // 使用 SubscriptionActivity 的方法创建 Intent，指定来源为设置
        val intent = SubscriptionActivity.createIntent(
            context,
            mode = SubscriptionMode.PURCHASE,
            source = BillingMonitor.SubscriptionSource.SETTINGS,
        ).apply {
            // The passed context may not be an Activity, and Android rejects starting an activity
            // from a non-Activity context without this flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Any exception from startActivity, such as no matching activity, is logged and turned
        // into an Error carrying its message, so the caller gets a result instead of a crash.
        return try {
            context.startActivity(intent)
            Logger2.info(TAG, "Started SubscriptionActivity in PURCHASE mode", null)
            DeepLinkResult.Success
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to start SubscriptionActivity", e)
            DeepLinkResult.Error("Failed to open subscription page: ${e.message}")
        }
    }

    private fun handleManage(context: Context): DeepLinkResult {
        Logger2.info(TAG, "Opening subscription manage page", null)

        // 使用 SubscriptionActivity 的方法创建 Intent
        val intent = SubscriptionActivity.createIntent(context, mode = SubscriptionMode.MANAGE).apply {
            // Unlike the purchase path, no source argument is passed here.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return try {
            context.startActivity(intent)
            Logger2.info(TAG, "Started SubscriptionActivity in MANAGE mode", null)
            DeepLinkResult.Success
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to start SubscriptionActivity", e)
            DeepLinkResult.Error("Failed to open subscription management: ${e.message}")
        }
    }

    private companion object {
        const val TAG = "SubscriptionDeepLinkHandler"
    }
}
