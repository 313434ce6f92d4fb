package deviceid

import io.mirozo.app.device.IDeviceIdService

/**
 * The SDK side's way to the app's device id service.
 */
object DeviceIdProvider {
    @JvmStatic
    fun getInstance(): IDeviceIdService = IDeviceIdService.get()
}
