/*
 * Supplies AssistantService to Dagger by reflectively calling the no-argument constructor of
 * AssistantServiceImpl; every get() repeats this construction.
 */
package io.mirozo.app.assistant.api.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.mirozo.app.assistant.api.AssistantService
import io.mirozo.app.assistant.di.AssistantServiceImpl

/**
 * Dagger Factory for [AssistantService]. Instantiates [AssistantServiceImpl] via reflection
 * and falls back to [NoOpAssistantService] if that throws.
 */
class AssistantServiceFactory : Factory<AssistantService> {
    override fun get(): AssistantService = createAssistantService()

    companion object {
        @JvmStatic
        fun createAssistantService(): AssistantService =
            Preconditions.checkNotNullFromProvides(
                try {
                    // Any exception from reflection or the cast yields the NoOpAssistantService
                    // singleton, whose isAvailable is false. The result is then passed through
                    // checkNotNullFromProvides.
                    AssistantServiceImpl::class.java.getDeclaredConstructor().newInstance() as AssistantService
                } catch (e: Exception) {
                    NoOpAssistantService
                },
            )
    }
}
