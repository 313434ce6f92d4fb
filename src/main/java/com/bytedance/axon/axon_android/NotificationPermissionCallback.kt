/*
 * Receives a notification permission result as status and error strings.
 */
package com.bytedance.axon.axon_android

interface NotificationPermissionCallback {
    fun onResult(status: String, error: String)
}
