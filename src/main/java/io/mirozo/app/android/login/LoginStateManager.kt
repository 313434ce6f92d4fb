package io.mirozo.app.android.login

import android.content.Context
import android.content.Intent
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.user.User
import io.mirozo.app.user.convention.GlobalUserConvention
import io.mirozo.app.user.convention.GlobalUserStateManager
import javax.inject.Inject
import logging.Logger2

/**
 * Takes the user home once they sign in. It is registered after the startup tasks, so the stored
 * user's online event at start-up (FastLoginTask) does not reach it; only a sign-in made on the
 * login screen does. Signing out needs nothing here: the logout service restarts the app at its
 * launcher.
 */
class LoginStateManager @Inject constructor() : GlobalUserConvention {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
        GlobalUserStateManager.registerConvention(this)
    }

    /**
     * Opens home in a new task, which clears the login screen's task.
     */
    override fun afterUserOnline(user: User) {
        Logger2.info(TAG, "user online, opening home")
        context.startActivity(
            RecentListActivity.createIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    override fun afterUserOffline(user: User) {
        Logger2.info(TAG, "user offline")
    }

    companion object {
        private const val TAG = "LoginStateManager"
    }
}
