package io.mirozo.app.billing.deeplink

import io.mirozo.app.deeplink.DeepLinkManager
import logging.Logger2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Billing 模块的 DeepLink 初始化器
 *
 * 负责注册 Billing 相关的 DeepLink Handler
 */
@Singleton
class BillingDeepLinkInitializer @Inject constructor(
    private val deepLinkManager: DeepLinkManager,
    private val subscriptionHandler: SubscriptionDeepLinkHandler,
    private val resultCallbackHandler: SubscriptionResultCallbackHandler,
) {
    /**
     * 初始化 Billing DeepLink 模块
     * 注册所有 Billing 相关的 DeepLink Handler
     */
    fun init() {
        // These keys must match what DeepLinkManager routes on; renaming either one stops incoming
        // links reaching its handler. Links that arrive before init() runs find no handler for
        // these keys.
        Logger2.info(TAG, "Initializing Billing DeepLink handlers", null)

        // 注册 subscription 协议的处理器
        deepLinkManager.registerHandler("subscription", subscriptionHandler)
        Logger2.info(TAG, "Registered SubscriptionDeepLinkHandler", null)

        // 注册 subscription 支付结果回调处理器
        deepLinkManager.registerHandler("subscription_result_callback", resultCallbackHandler)
        Logger2.info(TAG, "Registered SubscriptionResultCallbackHandler", null)
    }

    private companion object {
        const val TAG = "BillingDeepLinkInitializer"
    }
}
