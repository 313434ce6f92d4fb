package monitorentry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.monitor.api.MonitorService

/**
 * Hands MonitorService from the application's singleton graph to code outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MonitorProvider {
    fun monitorService(): MonitorService
}
