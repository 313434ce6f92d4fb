/*
 * Puts a session-expired overlay over the current activity when the session expires while the user
 * is still logged in, and removes the overlay after a logout triggered by the relogin button
 * succeeds. onSessionExpired moves to the main thread, checks iUser.isLogin and calls showDialog,
 * which attaches a full-screen ComposeView to the activity's content frame. The dialog's relogin
 * button calls onReloginClick, which logs out through passportGlobalApi and calls dismissDialog
 * only on success. dialogComposeView is the shared state: while it is non-null, further expiry
 * events add no second overlay.
 */
package io.mirozo.app.assemble.rust

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.lifecycle.AppContext
import app.session.ui.SessionExpiredDialog
import io.mirozo.app.passport_api.IPassportGlobalApi
import io.mirozo.app.user.api.IUser
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger2

@Singleton
class SessionExpiredHandler @Inject constructor(
    private val iUser: IUser,
    private val passportGlobalApi: IPassportGlobalApi
) {
    /**
     * The main dispatcher is used because the view work must run on the UI thread. SupervisorJob
     * keeps the scope usable after a child coroutine fails. Nothing cancels this scope, so it
     * lasts as long as the singleton.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Non-null only while the overlay is attached. It is set after addView succeeds and cleared in
     * dismissDialog or when the view detaches from its window.
     */
    private var dialogComposeView: ComposeView? = null

    /**
     * If logout returns false or throws, the overlay stays up and the user can tap relogin again.
     */
    internal fun onReloginClick() {
        Logger2.d(TAG, "User clicked relogin, logging out foreground user")
        scope.launch {
            try {
                val logoutSuccess = passportGlobalApi.logoutForegroundUser()
                if (logoutSuccess) {
                    Logger2.d(TAG, "Logout successful, dismissing dialog")
                    dismissDialog()
                } else {
                    Logger2.e(TAG, "Logout failed")
                }
            } catch (e: Exception) {
                Logger2.e(TAG, "Error during logout", e)
            }
        }
    }

    private fun showDialog() {
        // Without a current activity the expiry event is dropped, and nothing retries it later.
        val activity = AppContext.currentActivityHolder.currentActivity ?: run {
            Logger2.e(TAG, "Cannot show dialog: no current activity")
            return
        }

        // Repeated onSessionExpired calls would otherwise stack several overlays.
        if (dialogComposeView != null) {
            Logger2.i(TAG, "Dialog already showing")
            return
        }

        try {
            // A ComposeView added outside setContent needs lifecycle, ViewModel-store and
            // saved-state owners on its view tree in order to compose. Activities that lack any of
            // the three get no dialog.
            if (activity !is androidx.lifecycle.LifecycleOwner ||
                activity !is androidx.lifecycle.ViewModelStoreOwner ||
                activity !is androidx.savedstate.SavedStateRegistryOwner) {
                Logger2.e(TAG, "Cannot show dialog: activity does not implement required lifecycle interfaces")
                return
            }

            // android.R.id.content is the frame that holds the activity's layout. A MATCH_PARENT
            // child added last draws on top of everything already in it.
            val decorView = activity.findViewById<ViewGroup>(android.R.id.content)!!
            val composeView = ComposeView(activity).apply {
                setViewTreeLifecycleOwner(activity)
                setViewTreeViewModelStoreOwner(activity)
                setViewTreeSavedStateRegistryOwner(activity)
                setContent {
                    wrapWithSessionExpiredTheme {
                        SessionExpiredDialog(
                            onReloginClick = { onReloginClick() }
                        )
                    }
                }
            }

            decorView.addView(composeView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            // The reference is set only after addView succeeds, so a failed add leaves it null and
            // a later expiry can try again.
            dialogComposeView = composeView
            // If the activity is destroyed or its content is replaced, the view detaches and the
            // reference is cleared, so a later expiry can show the overlay in a new activity. The
            // identity check stops a stale view from clearing a newer one.
            composeView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    if (dialogComposeView === v) dialogComposeView = null
                }
            })
            Logger2.d(TAG, "Session expired dialog shown")
        } catch (e: Exception) {
            Logger2.e(TAG, "Error showing dialog", e)
        }
    }

    private fun dismissDialog() {
        // The null check runs when the coroutine executes, so a second dismissal finds nothing and
        // does nothing.
        scope.launch(Dispatchers.Main) {
            dialogComposeView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                dialogComposeView = null
                Logger2.d(TAG, "Dialog dismissed")
            }
        }
    }

    /**
     * Safe to call from any thread, because the login check and showDialog both run on the main
     * thread. An expiry reported for a user who is not logged in is ignored.
     */
    fun onSessionExpired() {
        Logger2.i(TAG, "Session expired, showing dialog")
        scope.launch(Dispatchers.Main) {
            if(! iUser.isLogin) {
                Logger2.i(TAG, "receive onSessionExpired but user is not logged in, ignore")
                return@launch
            }
            showDialog()
        }
    }

    companion object {
        private const val TAG = "SessionExpiredHandler"
    }
}
