/*
 * Shows clipboard content as a full-screen, transparent dialog whose body is the Compose
 * ClipboardBottomSheet. Callers build it with newInstance, which stores the URL in the arguments,
 * and then assign the optional action lambdas before showing it. onCreate picks a frameless
 * translucent style, onCreateDialog makes the window edge-to-edge, and onCreateView reads the URL
 * and links each sheet callback to its action followed by dismiss().
 */
package io.mirozo.app.home.clipboard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.home.components.ClipboardBottomSheet
import logging.Logger2

class ClipboardDialogFragment : DialogFragment() {
    
    /**
     * These are plain fields, not arguments, so they are null again if the system recreates the
     * fragment. A null action is simply skipped by the safe call.
     */
    var saveMemoAction: (() -> Unit)? = null
    var addToTaskAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null
    
    companion object {
        /**
         * The arguments go in a Bundle so they survive fragment recreation, unlike the action
         * fields.
         */
        fun newInstance(url: String, clipboardText: String): ClipboardDialogFragment {
            val fragment = ClipboardDialogFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putString("clipboard_text", clipboardText)
            fragment.arguments = args
            return fragment
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set here because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        // A full-size, bottom-gravity, transparent window with no layout limits lets the sheet
        // draw under the status bar and the navigation bar.
        dialog.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(android.view.Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        
        return dialog
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        
        return ComposeView(context).apply {
            setContent {
                // A missing url argument becomes an empty string rather than null.
                val url = arguments?.getString("url") ?: ""

                // Every callback runs its host action if one is set and then dismisses, so the
                // dialog closes even when no action was assigned.
                ClipboardBottomSheet(
                    url = url,
                    onSaveAsMemo = {
                        logError("User clicked Save as Memo for URL: ", url, "ClipboardDialogFragment", null)
                        saveMemoAction?.invoke()
                        dismiss()
                    },
                    onAddToTask = {
                        logError("User clicked Add to Task for URL: ", url, "ClipboardDialogFragment", null)
                        addToTaskAction?.invoke()
                        dismiss()
                    },
                    onDismiss = {
                        Logger2.log("ClipboardDialogFragment", "Dialog dismissed", null)
                        dismissAction?.invoke()
                        dismiss()
                    }
                )
            }
        }
    }
}
