package io.mirozo.app.user.listener

/**
 * Listener interface for login events
 */
interface OnLoginListener {
    /**
     * Called when login process starts
     * @param context The context containing login information
     */
    fun onLoginBegin(context: LoginBeginContext) {
    }

    /**
     * Called when login process ends
     * @param context The context containing login result information
     */
    fun onLoginEnd(context: LoginEndContext)
}
