/*
 * Builds the OpenClawService by loading an implementation class by name and calling its
 * no-argument constructor. It falls back to the no-op object when the class is absent, cannot be
 * instantiated or is not an OpenClawService.
 */
package io.mirozo.app.openclaw.api.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.mirozo.app.openclaw.api.OpenClawService

class OpenClawServiceFactory : Factory<OpenClawService> {
    override fun get(): OpenClawService = createService()

    companion object {
        @JvmStatic
        fun createService(): OpenClawService {
            val service = try {
                // Naming the class as a string lets this file compile without it; a
                // ClassNotFoundException then selects the no-op object.
                val serviceClass = Class.forName("io.mirozo.app.openclaw.di.OpenClawServiceImpl")
                val constructor = serviceClass.getDeclaredConstructor()
                constructor.newInstance() as OpenClawService
            } catch (ignored: Exception) {
                NoOpOpenClawService
            }
            return Preconditions.checkNotNullFromProvides(service)
        }
    }
}
