package io.mirozo.app.passport_biz.utils

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.lifecycle.AppContext
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.passport_biz.R

const val TAG = "ShowDialogUtil"

/**
 * Holds a reference to the currently displayed dialog view.
 * Used to prevent showing multiple dialogs simultaneously and for cleanup operations.
 */
var dialog: ComposeView? = null

/**
 * Dismisses the currently displayed dialog.
 *
 * Removes the dialog view from its parent container and clears the internal reference.
 * Safe to call even if no dialog is currently showing.
 */
fun dismissDialog() {
    // Clearing this reference is what lets the next showDialog call through; if it stayed set,
    // every later request would be dropped.
    dialog?.let {
        (it.parent as? ViewGroup)?.removeView(it)
        dialog = null
        Log.i(TAG, "Dialog dismissed")
    }
}

/**
 * Displays a modal dialog with the specified properties.
 *
 * This function creates a Jetpack Compose alert dialog and attaches it to the current activity's
 * root view. The dialog appearance and behavior are controlled via [DialogOptions].
 *
 * Behavior:
 * - Only one dialog can be displayed at a time
 * - If a dialog is already showing, the request is ignored with a warning log
 * - The dialog is attached to the activity's content view
 *
 * @param options Configuration object containing dialog title, description, and callbacks
 */
fun showDialog(options: DialogOptions) {
    // With no current activity the request is dropped with only a log, and the caller gets no
    // signal.
    val findActivity: Activity = AppContext.currentActivityHolder.currentActivity ?: run {
        Log.e(TAG, "find activity is null")
        return
    }

    // Prevent showing multiple dialogs simultaneously
    if (dialog != null) {
        Log.w(TAG, "Dialog already showing")
        return
    }

    try {
        // Get activity as ComposeView requires these lifecycle interfaces
        val activity = findActivity

        // ComposeView looks up these owners on the view tree; without all three the composition
        // cannot start, so nothing is attached.
        if (activity !is androidx.lifecycle.LifecycleOwner ||
            activity !is ViewModelStoreOwner ||
            activity !is SavedStateRegistryOwner) {
            Log.e(TAG, "Cannot show dialog: activity does not implement required lifecycle interfaces")
            return
        }

        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!

        // Create ComposeView and set lifecycle owners to enable Compose integration
        val composeView = ComposeView(activity).apply {
            // Owners are set before setContent and before attaching so the composition can find
            // them when it first runs.
            setViewTreeLifecycleOwner(activity)
            setViewTreeViewModelStoreOwner(activity)
            setViewTreeSavedStateRegistryOwner(activity)

            // With cancelable false and a no-op onDismiss, the dialog closes only through its
            // buttons, each of which calls dismissDialog.
            setContent {
                // Render the alert dialog with configured properties
                MiroZoAlertDialog(
                    onDismissRequest = remember { {} },
                    title = options.title,
                    message = options.description,
                    dismissOnBackPress = false,
                    confirmButton = DialogButton(
                        text = options.confirm ?: activity.getString(R.string.Axon_DeleteAccountFail_GotIt_Button),
                        onClick = {
                            options.onConfirmClick?.invoke()
                            dismissDialog()
                        }
                    ),
                    dismissButton = options.cancel?.let {
                        // A cancel button appears only when options.cancel is non-null.
                        DialogButton(
                            it ?: activity.getString(R.string.Axon_Common_Cancel_Button),
                            onClick = {
                                options.onCancelClick?.invoke()
                                dismissDialog()
                            }
                        )
                    }
                )
            }
        }

        // Attach dialog to activity's content view
        contentView.addView(composeView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        // Assigned only after addView succeeds, so a failure leaves the slot empty and a later
        // call can still show a dialog.
        dialog = composeView

        // When the host activity is destroyed, the view goes with it, so the slot is cleared.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && dialog === composeView) {
                dialog = null
            }
        })

        Log.i(TAG, "Session expired dialog shown")

    } catch (e: Exception) {
        // Errors are logged and swallowed; callers are not told the dialog failed.
        Log.e(TAG, "Error showing dialog", e)
    }
}

/**
 * What showDialog shows. The confirm button falls back to "Got it"; a cancel button appears only
 * when cancel is set. Either click runs its callback, then dismisses.
 */
data class DialogOptions(
    val title: String?,
    val description: String?,
    val confirm: String? = null,
    val cancel: String? = null,
    val onConfirmClick: (() -> Unit)? = null,
    val onCancelClick: (() -> Unit)? = null,
)
