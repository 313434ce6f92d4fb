package dd

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.device.IDeviceIdService

/**
 * Hands IDeviceIdService from the application's singleton graph to code outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DeviceIdEntryPoint {
    fun iDeviceIdService(): IDeviceIdService
}
