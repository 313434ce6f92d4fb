/*
 * Shows full-screen Compose dialogs over the current activity by adding a ComposeView to its
 * content view, then suspends the caller until the user presses a button. Both show methods follow
 * the same steps. They check for an activity and for a dialog that is already open, attach the
 * view tree owners, add the view, record it in currentDialog, and resume from the button callback
 * after dismissDialog removes the view. currentDialog is the one shared state, so only one dialog
 * is on screen at a time. When a dialog cannot be shown, the method resumes at once instead of
 * suspending.
 */
package io.mirozo.app.passport_biz.agegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.lifecycle.AppContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

/**
 * 弹窗管理器。
 *
 * 通过 AppContext.observer.currentActivity 获取当前 Activity，并将 ComposeView 添加到
 * Activity 的 content view 中，从而实现应用级弹窗，无需 Fragment Dialog。
 *
 * 所有公开方法都是 suspend 函数，回调通过 suspendCancellableCoroutine 实现。
 */
object AgeGateDialogManager {

    private const val TAG = "AgeGateDialogManager"

    /** 记录当前已显示的弹窗根 View，用于关闭 */
    private var currentDialog: ComposeView? = null

    /**
     * SKIPPED means no dialog was shown: there was no activity, a dialog was already open, an
     * owner interface was missing, or an exception was thrown. DENIED comes only from the user
     * pressing No.
     */
    enum class AgeConfirmResult {
        CONFIRMED,
        DENIED,
        SKIPPED,
    }

    /**
     * 显示年龄确认弹窗。
     * 通过 suspend 挂起等待用户点击，返回确认结果。
     */
    suspend fun showAgeConfirmDialog(): AgeConfirmResult =
        suspendCancellableCoroutine { cont ->
            val activity = AppContext.observer.currentActivity
            // A null currentActivity resumes with SKIPPED right away, so the caller does not wait
            // on a dialog that never appears.
            if (activity == null) {
                Logger2.logError(TAG, "Cannot show dialog: activity is null, skipping age gate", null)
                cont.resume(AgeConfirmResult.SKIPPED)
                return@suspendCancellableCoroutine
            }
            // A second request while a view is attached returns SKIPPED. Stacking a second view
            // would overwrite currentDialog and leave the first view where dismissDialog cannot
            // reach it.
            if (currentDialog != null) {
                Logger2.logWarning(TAG, "Dialog already showing, skipping age gate", null)
                cont.resume(AgeConfirmResult.SKIPPED)
                return@suspendCancellableCoroutine
            }
            try {
                // These checks smart-cast activity so it can be passed to the three view tree
                // owner setters below. An activity lacking any of the three owners cannot host the
                // dialog, so the gate is skipped.
                if (
                    activity !is LifecycleOwner ||
                    activity !is ViewModelStoreOwner ||
                    activity !is SavedStateRegistryOwner
                ) {
                    Logger2.logError(
                        TAG,
                        "Cannot show dialog: activity does not implement required lifecycle interfaces, skipping age gate",
                        null
                    )
                    cont.resume(AgeConfirmResult.SKIPPED)
                    return@suspendCancellableCoroutine
                }
                // The content container holds the activity's layout, and a MATCH_PARENT child
                // added to it covers the whole area. If the lookup returns null, the !! throws,
                // and the catch turns that into SKIPPED.
                val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
                val composeView = ComposeView(activity).apply {
                    setViewTreeLifecycleOwner(activity)
                    setViewTreeViewModelStoreOwner(activity)
                    setViewTreeSavedStateRegistryOwner(activity)
                    setContent {
                        // Each button removes the view and clears currentDialog before resuming.
                        // By the time the caller continues, no dialog is recorded and a new one
                        // can be shown.
                        AgeConfirmDialogContent(
                            activity = activity,
                            onConfirm = {
                                dismissDialog()
                                cont.resume(AgeConfirmResult.CONFIRMED)
                            },
                            onDeny = {
                                dismissDialog()
                                cont.resume(AgeConfirmResult.DENIED)
                            },
                        )
                    }
                }
                contentView.addView(
                    composeView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                )
                // currentDialog is set only after addView has returned. If an earlier step throws,
                // currentDialog stays null and later show calls are not blocked.
                currentDialog = composeView
                Logger2.logInfo(TAG, "Age confirm dialog shown", null)

                // If the waiting coroutine is cancelled, the view is removed so the dialog does
                // not stay on screen after its caller is gone.
                cont.invokeOnCancellation {
                    dismissDialog()
                }
            } catch (e: Exception) {
                // Any exception from the lookup, view creation or addView resumes with SKIPPED, so
                // the flow continues instead of hanging.
                Logger2.logError(TAG, "Error showing age confirm dialog, skipping age gate", e)
                cont.resume(AgeConfirmResult.SKIPPED)
            }
        }

    /**
     * 显示年龄确认失败弹窗。
     * 通过 suspend 挂起等待用户点击，然后恢复。
     */
    suspend fun showAgeConfirmFailedDialog() {
        // Uses the same steps as showAgeConfirmDialog, but every path resumes with Unit. This
        // includes paths where nothing was shown, so callers cannot tell whether the user saw the
        // notice.
        suspendCancellableCoroutine<Unit> { cont ->
            val activity = AppContext.observer.currentActivity
            if (activity == null) {
                Logger2.logError(TAG, "Cannot show dialog: activity is null", null)
                cont.resume(Unit)
                return@suspendCancellableCoroutine
            }
            if (currentDialog != null) {
                Logger2.logWarning(TAG, "Dialog already showing", null)
                cont.resume(Unit)
                return@suspendCancellableCoroutine
            }
            try {
                if (
                    activity !is LifecycleOwner ||
                    activity !is ViewModelStoreOwner ||
                    activity !is SavedStateRegistryOwner
                ) {
                    Logger2.logError(
                        TAG,
                        "Cannot show dialog: activity does not implement required lifecycle interfaces",
                        null
                    )
                    cont.resume(Unit)
                    return@suspendCancellableCoroutine
                }
                val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
                val composeView = ComposeView(activity).apply {
                    setViewTreeLifecycleOwner(activity)
                    setViewTreeViewModelStoreOwner(activity)
                    setViewTreeSavedStateRegistryOwner(activity)
                    setContent {
                        // This dialog has a single button. Pressing it removes the view and then
                        // resumes the caller.
                        AgeConfirmFailedDialogContent(
                            activity = activity,
                            onConfirm = {
                                dismissDialog()
                                cont.resume(Unit)
                            },
                        )
                    }
                }
                contentView.addView(
                    composeView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                )
                currentDialog = composeView
                Logger2.logInfo(TAG, "Age confirm failed dialog shown", null)

                cont.invokeOnCancellation {
                    dismissDialog()
                }
            } catch (e: Exception) {
                Logger2.logError(TAG, "Error showing age confirm failed dialog", e)
                cont.resume(Unit)
            }
        }
    }

    /**
     * Does nothing when currentDialog is null, so a button callback followed by the cancellation
     * handler does not remove the view twice. If the view has no ViewGroup parent, only the field
     * is cleared.
     */
    private fun dismissDialog() {
        currentDialog?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            currentDialog = null
            Logger2.logInfo(TAG, "Dialog dismissed", null)
        }
    }
}
