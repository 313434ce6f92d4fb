/*
 * Acts as the RustSessionListener by forwarding session-expired and service-not-available
 * callbacks to the injected handlers. It also exposes a suspending logout of the foreground user
 * through the passport API.
 */
package io.mirozo.app.assemble.rust

import io.mirozo.app.passport_api.IPassportGlobalApi
import io.mirozo.app.rust.jvm.RustSessionListener
import javax.inject.Inject

class RustDependency @Inject constructor(
    private val passportGlobalApi: IPassportGlobalApi,
    private val sessionExpiredHandler: SessionExpiredHandler,
    private val serviceNotAvailableHandler: ServiceNotAvailableHandler
) : RustSessionListener {

    suspend fun logoutForegroundUser() = passportGlobalApi.logoutForegroundUser()

    override fun onSessionExpired() {
        sessionExpiredHandler.onSessionExpired()
    }

    override fun onServiceNotAvailable() {
        serviceNotAvailableHandler.onServiceNotAvailable()
    }
}
