/*
 * Shows the task-link prompt as a full-screen, frameless, transparent dialog whose only content is
 * the Compose bottom sheet. Display values travel in the arguments bundle, so they survive
 * recreation, while the two callbacks are set by the caller after newInstance. Each sheet action
 * calls its callback, if any, and then dismisses the dialog itself, so callers need not close it.
 */
package io.mirozo.app.home.clipboard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import io.mirozo.app.home.components.TaskPermissionBottomSheet

/**
 * Offers to open a task whose link was copied: the task's title and creator in a bottom sheet.
 * Open calls [openTaskCallback], any dismissal [dismissCallback]; both then close the dialog. The
 * callbacks live in fields, so a fragment recreated by the system has them null.
 */
class TaskPermissionDialogFragment : DialogFragment() {

    /**
     * Set these after newInstance and before showing the dialog. A null callback is skipped, and
     * the dialog still dismisses.
     */
    var openTaskCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(
            pageTitle: String,
            creatorName: String,
            taskUrl: String,
            subType: Int?,
            pageToken: String?,
        ): TaskPermissionDialogFragment = TaskPermissionDialogFragment().apply {
            arguments = Bundle().apply {
                putString("page_title", pageTitle)
                putString("creator_name", creatorName)
                putString("task_url", taskUrl)
                // subType is stored only when non-null. The sheet later uses containsKey to tell a
                // missing value from a stored 0, since getInt would return 0 for both.
                subType?.let { putInt("sub_type", it) }
                putString("page_token", pageToken)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style and theme to apply.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Draws behind the system bars, fills the screen and clears the window background, so only
        // the bottom sheet's own drawing shows.
        dialog.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        return ComposeView(requireContext()).apply {
            setContent {
                // Absent arguments become empty strings or null, so the sheet can still render
                // without a bundle.
                TaskPermissionBottomSheet(
                    pageTitle = args?.getString("page_title").orEmpty(),
                    creatorName = args?.getString("creator_name").orEmpty(),
                    subType = if (args?.containsKey("sub_type") == true) args.getInt("sub_type") else null,
                    taskToken = args?.getString("page_token"),
                    onOpenTask = {
                        openTaskCallback?.invoke()
                        dismiss()
                    },
                    onDismiss = {
                        dismissCallback?.invoke()
                        dismiss()
                    },
                )
            }
        }
    }
}
