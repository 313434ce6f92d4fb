/*
 * Declares a suspend logout of the foreground user that reports success as a Boolean, plus a
 * companion lookup that fetches the implementation from the Hilt application graph.
 */
package io.mirozo.app.passport_infra.service

import entrypoints.LogoutServiceEntryPoint
import app.lifecycle.AppContext
import dagger.hilt.android.EntryPointAccessors

interface ILogoutService {
    suspend fun logoutForegroundUser(): Boolean

    companion object {
        /**
         * Get an instance of ILogoutService using EntryPointAccessors
         */
        fun get(): ILogoutService {
            val application = AppContext.getApplication()
            val hiltEntryPoint =
                EntryPointAccessors.fromApplication(
                    application,
                    LogoutServiceEntryPoint::class.java
                )
            // get() keeps no reference of its own, so each call asks the entry point again.
            return hiltEntryPoint.iLogoutService()
        }
    }
}
