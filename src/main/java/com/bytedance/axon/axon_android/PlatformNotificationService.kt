/*
 * Declares the call a platform side implements to show a local notification.
 */
package com.bytedance.axon.axon_android

interface PlatformNotificationService {
    fun showLocalNotification(notificationId: String, title: String, body: String, payloadJson: String)
}
