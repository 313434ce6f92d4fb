package mc

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.applogapi.AppLogEventSink

/**
 * Hands AppLogEventSink from the application's singleton graph to code outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MiroZoAppLogEntryPoint {
    fun miroZoAppLog(): AppLogEventSink
}
