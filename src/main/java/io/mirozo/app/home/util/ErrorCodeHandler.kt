/*
 * Turns a numeric error code into a user notice. handleErrorCode returns false for any code
 * outside a fixed set of five, shows a toast for 100006032, and sends the other four codes to
 * processLimitError on the main thread. processLimitError reads the current plan type and the
 * build channel, chooses a LimitAction, and then either toasts the string mapped in
 * errorResourceIds or passes DialogContent to showDialog. showDialog starts
 * LimitNoticeDialogActivity and uses the shared dialogShowing flag to drop further dialog requests
 * while one is marked as showing. Toasts run directly on the main thread or are posted to
 * mainHandler from other threads.
 */
package io.mirozo.app.home.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bytedance.axon.axon_android.PlanType
import io.mirozo.app.home.R
import io.mirozo.app.home.limit.LimitNoticeDialogActivity
import io.mirozo.app.rust.jvm.RustViewModel
import buildinfo.AppBuildConstants
import app.lifecycle.AppContext
import logging.Logger2

/**
 * 错误码处理器
 * 统一处理限制类错误码提示
 */
object ErrorCodeHandler {
     /**
      * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
      * posts it.
      */
     val mainHandler  = Handler(Looper.getMainLooper())

    // 错误码到资源ID的映射
    val errorResourceIds = mapOf(
        100006028 to R.string.Axon_Export_Failed_Error,
        100006029 to R.string.Axon_Subscription_CreditsLimit_PopupTitle,
        100006030 to R.string.Axon_Onboarding_ConcurrentTaskLimit_Title,
        100006031 to R.string.Axon_Onboarding_ScheduledTaskLimit_Title,
        100006032 to R.string.Axon_Pricing_RegionCantSubscribe_Toast
    )

    /**
     * 处理错误码，显示对应的提示
     * @param code 错误码
     * @return true 表示已处理该错误码，false 表示未知错误码
     */
    fun handleErrorCode(code: Int): Boolean {
        // The when filters and splits the codes: unknown codes return false before any thread
        // switch, 100006032 returns early, and the four limit codes fall through.
        when (code) {
            // 地区限制错误：弹 Toast
            100006032 -> {
                errorResourceIds[code]?.let { resId ->
                    val toastTask = Runnable {
                        Toast.makeText(AppContext.getApplication(), resId, Toast.LENGTH_LONG).show()
                    }
                    // On the main thread the toast shows at once; otherwise it is queued, so it
                    // may appear after this method has already returned true.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        toastTask.run()
                    } else {
                        mainHandler.postDelayed(toastTask, 0L)
                    }
                }
                // True is returned even if the map has no resource for the code and nothing is
                // shown.
                return true
            }
            // 导出、credits、并发任务、定时任务限制
            100006028,
            100006029,
            100006030,
            100006031 -> {
                // 继续执行下面的逻辑
            }
            else -> return false
        }

        // Here processLimitError runs on the main thread, either directly or by posting. When it
        // is posted, the caller gets true before the dialog or toast decision is made.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 在主线程时直接处理
            processLimitError(code)
        } else {
            // 在其他线程时，切换到主线程处理
            mainHandler.post {
                processLimitError(code)
            }
        }
        return true
    }
    
    // 是否有弹窗正在显示，防止重复弹窗
    @Volatile
    var dialogShowing = false

    /**
     * 处理限制错误
     * 根据平台和套餐类型决定显示 Toast 还是弹窗
     */
    fun processLimitError(code: Int) {
        val isGooglePlay = AppBuildConstants.channel == "googleplay"

        // 直接同步获取 planType
        val planType = try {
            // use closes the billing view model after the cached plan is read. A missing user,
            // view model, cache or plan falls back to Free.
            RustViewModel.get().currentUserVM?.getBillingVm()?.use { vm ->
                vm.getCachedPlans()?.currentPlan?.planType
            } ?: PlanType.Free
        } catch (e: Exception) {
            // An exception also yields Free, so a failed lookup treats the user as free. For
            // example, code 100006028 then shows the export upgrade dialog.
            Logger2.error("ErrorCodeHandler", "Failed to get planType", e)
            PlanType.Free
        }

        val isFreeUser = planType == PlanType.Free
        val isPaidUser = planType != PlanType.Free
        // Unknown is listed with the Pro and Max plans. On a channel other than "googleplay", an
        // unknown plan is therefore treated like a subscription for codes 100006030 and 100006031.
        val isSubscribedPlan = planType in listOf(
            PlanType.Pro, PlanType.Pro02, PlanType.Pro03, PlanType.Pro04, PlanType.Pro05,
            PlanType.Pro06, PlanType.Pro07, PlanType.Pro08,
            PlanType.Max, PlanType.Max09, PlanType.Max10, PlanType.Max11, PlanType.Max12,
            PlanType.Max13, PlanType.Max14, PlanType.Max15, PlanType.Max16, PlanType.Max17,
            PlanType.Max18, PlanType.Max19, PlanType.Unknown
        )

        Logger2.info("ErrorCodeHandler", "determineAction: code=$code, isGooglePlay=$isGooglePlay, planType=$planType", null)

        val context = AppContext.getApplication()
        // Example: code 100006030 on channel "googleplay" with plan Free fails both toast checks
        // and builds the concurrent-task dialog. The same code on another channel with Pro02
        // matches isSubscribedPlan and gives ShowToast.
        val action = when (code) {
            100006028 -> {
                // 所有平台：Free 用户弹窗，付费用户 Toast
                if (isFreeUser) {
                    LimitAction.ShowDialog(DialogContent(
                        title = context.getString(R.string.Axon_Onboarding_ExportLimitReached_Title),
                        message = context.getString(R.string.Axon_Onboarding_ExportLimitDesc_Desc),
                        primaryButton = context.getString(R.string.Axon_Subscribe_Upgrade_Button),
                        secondaryButton = context.getString(R.string.Axon_Subscription_GotIt_Button)
                    ))
                } else {
                    // Any non-Free plan, including Unknown, gets the toast for 100006028 on every
                    // channel.
                    LimitAction.ShowToast
                }
            }
            100006029 -> {
                // Off "googleplay", the credits code shows the dialog for every plan, paid or
                // free.
                if (isGooglePlay && isPaidUser) {
                    // Google Play 付费用户：只显示 Toast
                    LimitAction.ShowToast
                } else {
                    // 其他情况：显示升级弹窗
                    LimitAction.ShowDialog(DialogContent(
                        title = context.getString(R.string.Axon_LimitNotice_Credits_Title),
                        message = context.getString(R.string.Axon_LimitNotice_Credits_Upgrade_Desc),
                        primaryButton = context.getString(R.string.Axon_Subscribe_Upgrade_Button),
                        secondaryButton = context.getString(R.string.Axon_Subscription_GotIt_Button)
                    ))
                }
            }
            100006030, 100006031 -> {
                // On "googleplay", any non-Free plan toasts. Elsewhere only plans in the
                // subscribed list toast, so a non-Free plan outside that list still gets the
                // dialog.
                if (isGooglePlay && isPaidUser) {
                    // Google Play 付费用户：只显示 Toast
                    LimitAction.ShowToast
                } else if (!isGooglePlay && isSubscribedPlan) {
                    // 非 Google Play 订阅用户：只显示 Toast
                    LimitAction.ShowToast
                } else {
                    // 其他情况：显示升级弹窗
                    val (titleRes, messageRes) = if (code == 100006030) {
                        // Only the title and description differ between the two task codes; the
                        // buttons are shared.
                        R.string.Axon_LimitNotice_ConcurrentTask_Upgrade_Title to
                            R.string.Axon_LimitNotice_ConcurrentTask_Upgrade_Desc
                    } else {
                        R.string.Axon_LimitNotice_ScheduledTask_Upgrade_Title to
                            R.string.Axon_LimitNotice_ScheduledTask_Upgrade_Desc
                    }
                    LimitAction.ShowDialog(DialogContent(
                        title = context.getString(titleRes),
                        message = context.getString(messageRes),
                        primaryButton = context.getString(R.string.Axon_Subscribe_Upgrade_Button),
                        secondaryButton = context.getString(R.string.Axon_Subscription_GotIt_Button)
                    ))
                }
            }
            else -> LimitAction.ShowToast
        }

        Logger2.info("ErrorCodeHandler", "Processing limit error: code=$code, action=$action", null)
        when (action) {
            is LimitAction.ShowToast -> {
                // The toast text is looked up in errorResourceIds by the original code, not taken
                // from the dialog strings.
                errorResourceIds[code]?.let { resId ->
                    val toastTask = Runnable {
                        Toast.makeText(AppContext.getApplication(), resId, Toast.LENGTH_LONG).show()
                    }
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        toastTask.run()
                    } else {
                        mainHandler.postDelayed(toastTask, 0L)
                    }
                }
            }
            is LimitAction.ShowDialog -> showDialog(action.content, code)
        }
    }
    
    /**
     * Holds strings that are already resolved, so all resource lookups happen in processLimitError
     * before the intent is built.
     */
    private data class DialogContent(
        val title: String,
        val message: String,
        val primaryButton: String,
        val secondaryButton: String
    )
    
    /**
     * 统一的弹窗显示方法（使用独立Activity）
     * 防止重复弹窗：如果当前已有弹窗显示，忽略新的弹窗请求
     */
    private fun showDialog(content: DialogContent, code: Int) {
        if (dialogShowing) {
            Logger2.info("ErrorCodeHandler", "showDialog: dialog is already showing, skip", null)
            return
        }
        /**
         * The flag is set before startActivity, so a second request made during the launch is also
         * skipped. In this object it is cleared only when the launch throws.
         */
        dialogShowing = true

        val appContext = AppContext.getApplication()
        /**
         * errorCode is placed in the intent along with the four strings, so the activity receives
         * the code that triggered it.
         */
        val intent = LimitNoticeDialogActivity.createIntent(
            context = appContext,
            title = content.title,
            message = content.message,
            primaryButton = content.primaryButton,
            secondaryButton = content.secondaryButton,
            errorCode = code
        )
        try {
            appContext.startActivity(intent)
        } catch (e: Exception) {
            Logger2.error("ErrorCodeHandler", "showDialog: startActivity failed", e)
            // Clearing the flag after a failed launch lets the next limit error try to show a
            // dialog again.
            dialogShowing = false
        }
    }

    /**
     * 限制错误处理方式
     */
    private sealed class LimitAction {
        /**
         * ShowToast carries no data because the toast text is looked up from the code.
         */
        data object ShowToast : LimitAction()
        data class ShowDialog(val content: DialogContent) : LimitAction()
    }
}
