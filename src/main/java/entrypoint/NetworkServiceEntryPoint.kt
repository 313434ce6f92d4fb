package entrypoint

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.network.api.NetworkService

/**
 * Hands NetworkService from the application's singleton graph to code outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetworkServiceEntryPoint {
    fun networkService(): NetworkService
}
