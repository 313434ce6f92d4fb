/*
 * At app startup, reads the stored user and cookie, and when both are present logs the user id and
 * dispatches a user-online event through GlobalUserStateManager. androidx.startup runs this only
 * after the dependencies listed below.
 */
package io.mirozo.app.passport_assembly

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import io.mirozo.app.network.api.NetworkService
import io.mirozo.app.rust.jvm.RustInitializer
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.convention.GlobalUserStateManager

/** Marks a stored user with a cookie as online at startup. */
class FastLoginTask : Initializer<Unit> {
    companion object {
        private const val TAG = "FastLoginTask"
    }

    override fun create(context: Context) {
        val userId = IUser.get().user?.id
        val cookie = IUser.get().cookie
        // Both values are required; if either is null nothing is logged and no online event is
        // sent.
        if (userId != null && cookie != null) {
            Log.i(TAG, "start fast login, userId=$userId")
            GlobalUserStateManager.dispatchUserOnline()
        }
    }

    /**
     * androidx.startup runs the Rust initializer and the network service's initializer before
     * create here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            RustInitializer::class.java,
            NetworkService.instance().initializer
        )
    }
}
