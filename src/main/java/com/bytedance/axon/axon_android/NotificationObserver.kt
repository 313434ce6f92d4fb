/*
 * Callback contract receiving either a NotificationCenterState update or an error string.
 */
package com.bytedance.axon.axon_android

interface NotificationObserver {
    @Throws(StringException::class)
    fun onFailed(error: String)

    @Throws(StringException::class)
    fun onStateUpdated(state: NotificationCenterState)
}
