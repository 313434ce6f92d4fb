/*
 * Queues startup dialogs and shows them one at a time in ascending priority value, suspending
 * until each dialog's onShow callback reports that it was closed. registerDialog appends configs,
 * and processQueue walks a sorted snapshot of them. Each config is removed from pendingDialogs
 * once it is skipped or dismissed. The host can read or reset both the list and the processing
 * flag through dialogs and isShowingDialog.
 */
package io.mirozo.app.startupdialog

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

/**
 * 启动时弹窗队列管理器
 * 按优先级顺序处理弹窗，一个弹窗完成后再处理下一个
 */
class StartupDialogManager {
    private val pendingDialogs = mutableListOf<StartupDialogConfig>()
    private var isProcessing = false

    /** The dialogs still waiting; the host activity clears them when it is destroyed. */
    val dialogs: MutableList<StartupDialogConfig> get() = pendingDialogs

    /** Whether the queue is being processed; reset together with [dialogs]. */
    var isShowingDialog: Boolean
        get() = isProcessing
        set(value) { isProcessing = value }

    /**
     * 注册一个启动弹窗
     */
    fun registerDialog(config: StartupDialogConfig) {
        Logger2.info("StartupDialogManager", "Registering dialog: ${config.id}, priority: ${config.priority}", null)

        pendingDialogs.add(config)
    }

    /**
     * 开始处理队列
     */
    suspend fun processQueue() {
        // A second call made while the first is suspended on a dialog returns at once and does not
        // wait.
        if (isProcessing) {
            Logger2.info("StartupDialogManager", "Queue is already processing, skipping", null)
            return
        }

        isProcessing = true
        Logger2.info("StartupDialogManager", "Starting to process dialog queue, total: ${pendingDialogs.size}", null)

        try {
            showNextDialog()
        } finally {
            // This runs in finally, so cancellation or an exception from onShow still lets a later
            // call process the queue; configs not yet reached stay pending.
            isProcessing = false
            Logger2.info("StartupDialogManager", "Finished processing dialog queue", null)
        }
    }

    /**
     * 顺序显示下一个弹窗
     */
    private suspend fun showNextDialog() {
        // The sort works on a copy, so removals inside the loop don't disturb iteration, and
        // configs registered meanwhile wait for the next pass. sortedBy is stable: with
        // NORMAL(200) registered before CRITICAL(0), CRITICAL shows first, and equal priorities
        // keep registration order.
        val sortedDialogs =
            pendingDialogs.sortedBy {
                it.priority.value
            }

        for (config in sortedDialogs) {
            // A check that throws counts as false, so that config is dropped rather than stopping
            // the queue.
            val shouldShow = try {
                config.shouldShow()
            } catch (error: Exception) {
                Logger2.error("StartupDialogManager", "Error checking shouldShow for ${config.id}", error)
                false
            }
            if (!shouldShow) {
                Logger2.info("StartupDialogManager", "Skipping dialog: ${config.id} (shouldShow = false)", null)
                pendingDialogs.remove(config)
                continue
            }

            Logger2.info("StartupDialogManager", "Showing dialog: ${config.id}", null)

            // 挂起等待用户处理（关闭）
            suspendCancellableCoroutine<Unit> { continuation ->
                config.onShow {
                    Logger2.info("StartupDialogManager", "Dialog dismissed: ${config.id}", null)
                    // Stops a second resume if the callback fires twice or after the coroutine was
                    // cancelled.
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }

            // 显示一个后从列表移除
            pendingDialogs.remove(config)
        }
    }
}
