package io.mirozo.app.user.listener

import io.mirozo.app.user.User

/**
 * Context for login end event
 */
class LoginEndContext(
    val isSuccess: Boolean,
    val isFastLogin: Boolean,
    val isFirstLogin: Boolean,
    val user: User?,
)
