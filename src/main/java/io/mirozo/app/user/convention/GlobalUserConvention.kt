/*
 * Callback pair that GlobalUserStateManager invokes with the current user on online and offline
 * dispatch.
 */
package io.mirozo.app.user.convention

import io.mirozo.app.user.User

interface GlobalUserConvention {
    fun afterUserOnline(user: User)

    fun afterUserOffline(user: User)
}
