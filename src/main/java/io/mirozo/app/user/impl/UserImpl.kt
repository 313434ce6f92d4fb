/*
 * Implements IUser by reading UserStorage on every access, so the values reflect the latest
 * updateUser or clearUser without caching here.
 */
package io.mirozo.app.user.impl

import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger2

@Singleton
class UserImpl @Inject constructor() : IUser {
    override val cookie: String?
        get() {
            return UserStorage.cookie
        }

    override val cookieList: List<String>
        get() {
            return UserStorage.getCookieList()
        }

    override val user: User?
        get() {
            return UserStorage.user
        }

    override val isLogin: Boolean
        get() {
            val hasUser = UserStorage.user != null
            val hasCookie = UserStorage.cookie != null
            val ageGatePassed = UserStorage.isAgeGatePassed()
            // Login needs all three. A user with a stored cookie whose age-gate key holds false
            // counts as logged out, while a missing key passes.
            val result = hasUser && hasCookie && ageGatePassed
            Logger2.debug(TAG, "isLogin: hasUser=$hasUser, hasCookie=$hasCookie, ageGatePassed=$ageGatePassed, result=$result", null)
            return result
        }

    companion object {
        private const val TAG = "UserImpl"
    }
}
