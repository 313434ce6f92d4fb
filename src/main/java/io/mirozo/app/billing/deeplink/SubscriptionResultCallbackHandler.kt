/*
 * Handles the /subscription/result_callback deep link by reading order_id, checking that order's
 * status in the background, and showing a success toast when the status is 0. The fetch runs on
 * the IO dispatcher and the toast is posted on Main. handle returns Success once order_id is
 * present and the job is launched, so the result never reflects the order status.
 */
package io.mirozo.app.billing.deeplink

import android.content.Context
import android.support.v4.media.showToastRes
import io.mirozo.app.billing.R
import io.mirozo.app.deeplink.DeepLinkHandler
import io.mirozo.app.deeplink.DeepLinkRequest
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.deeplink.IDeepLinkHandler
import io.mirozo.app.rust.jvm.RustViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Subscription Result Callback 处理器
 *
 * 支持的路径：
 * - /subscription/result_callback?order_id=xxx
 *
 * 处理流程：
 * 1. 从 URL 中提取 order_id
 * 2. 调用 Rust 接口 fetchPlanOrderStatus(orderId) 获取订单状态
 * 3. 如果成功（status == 0），弹出 Toast 提示订阅成功
 */
@Singleton
class SubscriptionResultCallbackHandler @Inject constructor() : IDeepLinkHandler {

    override fun canHandle(request: DeepLinkRequest): Boolean {
        val path = request.path ?: return false
        val result = path == "/subscription/result_callback"
        Logger2.info(TAG, "canHandle: path=$path, result=$result", null)
        return result
    }

    override fun handle(context: Context, request: DeepLinkRequest): DeepLinkResult {
        Logger2.info(TAG, "Handling subscription result callback: ${request.uri}", null)

        // 从 URL 中提取 order_id
        val orderId = request.getQueryParameter("order_id")
        // Both a missing and an empty order_id return Error here, before any background work
        // starts.
        if (orderId.isNullOrEmpty()) {
            Logger2.error(TAG, "Missing order_id parameter", null)
            return DeepLinkResult.Error("Missing order_id parameter")
        }

        Logger2.info(TAG, "Fetching plan order status for orderId=$orderId", null)

        // 在主线程之外调用 Rust 接口
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val rustViewModel = RustViewModel.get()
                val currentUserVM = rustViewModel.currentUserVM
                // With no current user the job ends silently, with no log and no toast.
                if (currentUserVM == null) {
                    return@launch
                }

                // use closes the billing VM when the block ends, also when fetchPlanOrderStatus
                // throws.
                currentUserVM.getBillingVm().use { billingVM ->
                    val response = billingVM.fetchPlanOrderStatus(orderId)
                    Logger2.info(TAG, "fetchPlanOrderStatus response: status=${response.status}", null)

                    // 如果订单状态为成功(0)，弹出 toast
                    if (response.status == 0) {
                        // 切换到主线程显示 Toast
                        CoroutineScope(Dispatchers.Main).launch {
                            showToastRes(context, R.string.Axon_MobileSubscription_SubscriptionSuccessful_Toast)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are only logged, because the deep link has already reported Success.
                Logger2.error(TAG, "Failed to fetch plan order status", e)
            }
        }

        return DeepLinkResult.Success
    }

    /**
     * Returns true, unlike SubscriptionDeepLinkHandler.
     */
    override fun shouldReturnToHome(): Boolean = true

    private companion object {
        const val TAG = "SubscriptionResultCallbackHandler"
    }
}
