package di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.home.notification.TaskNotificationManager

/**
 * Hands TaskNotificationManager from the application's singleton graph to code outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface TaskNotificationEntryPoint {
    fun taskNotificationManager(): TaskNotificationManager
}
