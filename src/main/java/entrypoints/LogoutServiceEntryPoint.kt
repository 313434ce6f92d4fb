package entrypoints

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.passport_infra.service.ILogoutService

/**
 * Hands ILogoutService from the application's singleton graph to code outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LogoutServiceEntryPoint {
    fun iLogoutService(): ILogoutService
}
