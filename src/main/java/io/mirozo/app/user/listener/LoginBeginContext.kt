package io.mirozo.app.user.listener

/**
 * Context for login begin event
 */
class LoginBeginContext(
    val isFastLogin: Boolean,
)
