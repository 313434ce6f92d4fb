/*
 * Keeps a process-wide set of login listeners and tells each of them when a login has ended. Both
 * public dispatch methods log first, then judge success from the user and cookie held in
 * UserStorage and pass that stored user on. Callers should therefore update storage before
 * dispatching.
 */
package io.mirozo.app.user.listener

import io.mirozo.app.user.User
import io.mirozo.app.user.impl.UserStorage
import logging.Logger2

/**
 * Manager for dispatching login listener events
 */
object LoginListenerManager {

    private const val TAG = "LoginListenerManager"

    /**
     * Because this is a set, a listener registered twice is still called once per dispatch, in
     * insertion order.
     */
    private val listeners = mutableSetOf<OnLoginListener>()

    /**
     * Internal method to dispatch login event
     * @param isFirstLogin 是否是首次登录
     * @param isFastLogin 是否是自动登录
     */
    private fun innerDispatchLogin(isSuccess: Boolean, isFastLogin: Boolean, isFirstLogin: Boolean, user: User?) {
        // Each listener gets its own LoginEndContext instance, built from the same four values.
        listeners.forEach {
            it.onLoginEnd(
                LoginEndContext(
                    isSuccess = isSuccess,
                    isFastLogin = isFastLogin,
                    isFirstLogin = isFirstLogin,
                    user = user
                )
            )
        }
    }

    /**
     * 通知监听者自动登录
     */
    fun dispatchFastLogin() {
        val user = UserStorage.user
        Logger2.info(TAG, "dispatchFastLogin, userId=${user?.id}", null)
        innerDispatchLogin(
            isSuccess = UserStorage.user != null && UserStorage.cookie != null, // 如果是自动登录, 那么要求本地如果有用户信息, 并且 cookie 获取也成功
            isFastLogin = true,
            isFirstLogin = false,
            user = UserStorage.user
        )

    }

    /**
     * 通知监听者首次登录
     */
    fun dispatchFirstLogin(activeUser: User) {
        Logger2.info(TAG, "dispatchFirstLogin, userId=${activeUser.id}", null)
        // The activeUser argument is only logged. Success and the user passed on both come from
        // UserStorage, so a first login reports failure if storage lacks a user or a cookie.
        innerDispatchLogin(
            isSuccess = UserStorage.user != null && UserStorage.cookie != null,
            isFastLogin = false,
            isFirstLogin = true,
            user = UserStorage.user
        )
    }

    /**
     * Register an OnLoginListener
     */
    fun registerListener(listener: OnLoginListener) {
        listeners.add(listener)
    }

    /**
     * Unregister an OnLoginListener
     */
    fun unregisterListener(listener: OnLoginListener) {
        listeners.remove(listener)
    }

}
