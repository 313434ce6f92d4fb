/*
 * Warms up web pages before they are opened by passing each URL to FilePreviewWebViewPool.preload,
 * along with a handler map that answers the "subscription.get_config" call. Each of the two pages
 * is preloaded only when its config flag is on and its URL is non-empty. Each preload is then
 * logged.
 */
package io.mirozo.app.home.setting

import android.content.Context
import io.mirozo.app.business.shared.credits.CreditsAndReferralConfig
import io.mirozo.app.business.shared.credits.GetSubscriptionConfigHandler
import io.mirozo.app.webcontainer.FilePreviewWebViewPool
import io.mirozo.app.webcontainer.PreloadConfig
import logging.Logger2

fun preloadH5Pages(config: CreditsAndReferralConfig, context: Context) {
    // 预加载积分兑换 H5 页面
    if (config.enableCreditsH5Landpage && config.creditsPageUrl.isNotEmpty()) {
        val subscriptionConfigHandler = GetSubscriptionConfigHandler()
        FilePreviewWebViewPool.preload(
            context = context,
            config = PreloadConfig(
                url = config.creditsPageUrl,
                handlers = mapOf("subscription.get_config" to subscriptionConfigHandler)
            )
        )
        Logger2.info("SettingFragment", "Preloading credits H5 page: ${config.creditsPageUrl}", null)
    }

    // 预加载邀请好友 H5 页面
    if (config.enableSettingReferralEntry && config.referralPageUrl.isNotEmpty()) {
        // Each page gets its own GetSubscriptionConfigHandler instance, so the two preload configs
        // share no handler object.
        val subscriptionConfigHandler = GetSubscriptionConfigHandler()
        FilePreviewWebViewPool.preload(
            context = context,
            config = PreloadConfig(
                url = config.referralPageUrl,
                handlers = mapOf("subscription.get_config" to subscriptionConfigHandler)
            )
        )
        Logger2.info("SettingFragment", "Preloading referral H5 page: ${config.referralPageUrl}", null)
    }
}
