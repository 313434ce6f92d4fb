package wd

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.notification.NotificationManager

/**
 * Entry point through which the push configuration, which Hilt does not construct, reaches the
 * app's NotificationManager.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PhotoAlbum {
    fun notificationManager(): NotificationManager
}
