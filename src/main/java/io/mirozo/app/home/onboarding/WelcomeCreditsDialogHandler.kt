package io.mirozo.app.home.onboarding

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.bytedance.axon.axon_android.OnboardingTaskCallback
import com.bytedance.axon.axon_android.OnboardingTaskResult
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.startupdialog.StartupDialogConfig
import io.mirozo.app.startupdialog.StartupDialogManager
import io.mirozo.app.startupdialog.StartupDialogPriority
import kotlinx.coroutines.CompletableDeferred
import logging.Logger2

/**
 * Welcome credits reward dialog handler
 * Welcome 额度领取弹窗处理器
 *
 * Uses declarative API to register with StartupDialog system.
 * 使用声明式 API 向 StartupDialog 系统注册。
 */
class WelcomeCreditsDialogHandler(private val rustViewModel: RustViewModel) {

    /**
     * The only write in this class sets the flag to true; resetting it is left to whoever holds
     * showDialog.
     */
    private val _showDialog = mutableStateOf(false)
    val showDialog: MutableState<Boolean> = _showDialog

    private val _rewardAmount = mutableIntStateOf(0)
    val rewardAmount: MutableIntState = _rewardAmount

    /** Runs on every dismissal of the sheet (refreshes the credits). */
    var dismissListener: (() -> Unit)? = null

    /** The startup queue's dismiss callback, handed in when the dialog is shown; fired once. */
    var onDismissCallback: (() -> Unit)? = null

    // Flag to prevent duplicate registration
    // 防止重复注册的标志
    private var callbackRegistered = false

    // Store the current Job for shouldShow
    // 存储当前 Job 用于 shouldShow
    private var currentJob: CompletableDeferred<Boolean>? = null

    /**
     * Register with StartupDialogManager
     * 向 StartupDialogManager 注册
     */
    fun register(
        startupDialogManager: StartupDialogManager,
        onComplete: (() -> Unit)?
    ) {
        this.dismissListener = onComplete

        // Create new Job
        // 创建新的 Job
        val job = CompletableDeferred<Boolean>()
        // Each register call swaps in a fresh Job. The callback below is registered only once and
        // reads currentJob when it fires, so its result goes to the latest Job. A Job replaced
        // before completion is never completed by this class.
        currentJob = job

        // Register Rust callback
        // 注册 Rust 回调
        if (!callbackRegistered) {
            val currentUserVM = rustViewModel.currentUserVM
            if (currentUserVM == null) {
                Logger2.warn(TAG, "currentUserVM is null, cannot register callback", null)
                // callbackRegistered stays false here, so the next register call tries to register
                // the callback again.
                job.complete(false)
            } else {
                // The callback completes whichever Job is current when it fires
                currentUserVM.registerOnboardingTaskCallback(object : OnboardingTaskCallback {
                    override fun onSuccess(result: OnboardingTaskResult) {
                        Logger2.debug(TAG, "OnboardingTask: status=${result.status}, isRepeat=${result.isRepeat}, amount=${result.rewardAmount}", null)
                        // Only a status of 1 that is not a repeat shows the dialog; every other
                        // result completes the Job with false.
                        val shouldShow = result.status == 1 && !result.isRepeat
                        if (shouldShow) {
                            // The amount is set before the Job completes, so it is in place before
                            // shouldShow returns true.
                            _rewardAmount.intValue = result.rewardAmount
                        }
                        // Completing a Job that is already complete has no effect, so a later
                        // callback cannot change an answer already given.
                        currentJob?.complete(shouldShow)
                    }

                    override fun onFailed(error: String) {
                        Logger2.error(TAG, "OnboardingTask failed: $error", null)
                        // Failure completes the Job with false so shouldShow does not wait
                        // forever.
                        currentJob?.complete(false)
                    }
                })
                // This is set only after the callback is registered.
                callbackRegistered = true
                Logger2.debug(TAG, "Rust callback registered", null)
            }
        }

        // Register with StartupDialogManager using declarative API
        // 使用声明式 API 向 StartupDialogManager 注册
        startupDialogManager.registerDialog(
            StartupDialogConfig(
                id = STARTUP_DIALOG_ID,
                priority = StartupDialogPriority.HIGH,
                shouldShow = {
                    val result = currentJob?.await() ?: false
                    Logger2.debug(TAG, "shouldShow called, result: $result", null)
                    result
                },
                onShow = { dismiss ->
                    onDismissCallback = dismiss
                    _showDialog.value = true
                }
            )
        )
    }

    companion object {
        private const val TAG = "WelcomeCreditsDialogHandler"
        private const val STARTUP_DIALOG_ID = "welcome_credits"
    }
}
