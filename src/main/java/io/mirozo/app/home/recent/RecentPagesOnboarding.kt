/*
 * Registers a high-priority onboarding dialog gated by a global KV flag, then the welcome-credits
 * dialog, then processes the manager's queue. Showing the onboarding dialog means storing the
 * dismiss callback and raising the visibility flag in StartupDialogState.
 */
package io.mirozo.app.home.recent

import com.bytedance.axon.axon_android.getGlobalKv
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.home.onboarding.WelcomeCreditsDialogHandler
import io.mirozo.app.startupdialog.StartupDialogConfig
import io.mirozo.app.startupdialog.StartupDialogManager
import io.mirozo.app.startupdialog.StartupDialogPriority
import logging.Logger2

/**
 * 注册 Onboarding 启动弹框（高优先级，仅首次展示，展示时写入 KV），
 * 注册欢迎积分弹窗回调，然后处理弹框队列。
 */
internal suspend fun startOnboardingDialog(
    startupDialogManager: StartupDialogManager,
    welcomeCreditsDialogHandler: WelcomeCreditsDialogHandler,
    startupDialogState: StartupDialogState,
    creditsViewModel: CreditsViewModel?,
) {
    // A null KV store reads as not shown, and the flag is written in onShow, before any dismiss.
    startupDialogManager.registerDialog(
        StartupDialogConfig(
            id = "onboarding",
            priority = StartupDialogPriority.HIGH,
            shouldShow = {
                val kv = getGlobalKv()
                val shown = kv?.getBool("onboarding_dialog_shown") ?: false
                kv?.close()
                !shown
            },
            onShow = { onDismiss ->
                startupDialogState.onOnboardingDialogDismiss = onDismiss
                startupDialogState.showOnboardingDialog.value = true
                val kv = getGlobalKv()
                kv?.putBool("onboarding_dialog_shown", true)
                kv?.close()
                Logger2.info("RecentPagesScreen", "Onboarding dialog shown, marked as shown in KV", null)
            },
        )
    )
    // The callback refreshes credits only when a view model was passed in.
    welcomeCreditsDialogHandler.register(startupDialogManager) {
        creditsViewModel?.refreshCredits()
    }
    // Processing comes last so that both dialogs are registered before the queue runs.
    startupDialogManager.processQueue()
}
