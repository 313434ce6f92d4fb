package io.mirozo.app.passport_api

import android.content.Intent
import app.lifecycle.AppContext
import dagger.hilt.android.EntryPointAccessors
import passport.PassportApiHolder

interface IPassportGlobalApi {
    companion object {
        /**
         * Set to true by logoutAndReloginWithLark before logging out.
         */
        const val PENDING_LARK_LOGIN_KEY = "pending_lark_login"
        /**
         * Looks up the implementation through the Hilt entry point on the application on every
         * call, so callers need no injection.
         */
        fun get() = EntryPointAccessors.fromApplication(AppContext.getApplication(), PassportApiHolder::class.java)
            .iPassportGlobalApi()
    }

    fun createLoginIntent(): Intent

    suspend fun deleteWorkspace(): Boolean

    /**
     * Flags ``PENDING_LARK_LOGIN_KEY`` in the global store, then logs out
     * the foreground user.
     */
    suspend fun logoutAndReloginWithLark()

    /**
     * Log out whoever is currently in the foreground.
     */
    suspend fun logoutForegroundUser(): Boolean
}
