/*
 * Keeps a set of registered callbacks and, on dispatch, hands each one the user currently held by
 * UserStorage for online or offline events. Registering the same instance twice has no effect,
 * because the set drops duplicates.
 */
package io.mirozo.app.user.convention

import io.mirozo.app.appdebugger.logError
import io.mirozo.app.user.impl.UserStorage
import logging.Logger2

object GlobalUserStateManager {
    private const val TAG = "GlobalUserStateManager"
    /**
     * mutableSetOf keeps insertion order, so callbacks run in registration order.
     */
    private val conventions = mutableSetOf<GlobalUserConvention>()

    fun registerConvention(convention: GlobalUserConvention) {
        conventions.add(convention)
    }

    fun unRegisterConvention(convention: GlobalUserConvention) {
        conventions.remove(convention)
    }

    fun dispatchUserOnline() {
        val user = UserStorage.user
        if (user == null) {
            Logger2.warn(TAG, "dispatchUserOnline, bug user is null", null)
            return
        }
        logError("dispatchUserOnline, userId=", user.id, TAG, null)
        conventions.forEach { convention ->
            convention.afterUserOnline(user)
        }
    }

    fun dispatchUserOffline() {
        // Reads the stored user, so it has to run before UserStorage.clearUser; after that no
        // callback fires.
        val user = UserStorage.user
        if (user == null) {
            Logger2.warn(TAG, "dispatchUserOffline, bug user is null", null)
            return
        }
        logError("dispatchUserOffline, userId=", user.id, TAG, null)
        conventions.forEach { convention -> convention.afterUserOffline(user) }
    }
}
