/*
 * Supplies AssistantTabProvider to Dagger the same way, constructing AssistantTabProviderImpl
 * reflectively on every get().
 */
package io.mirozo.app.assistant.api.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.mirozo.app.assistant.api.AssistantTabProvider
import io.mirozo.app.assistant.di.AssistantTabProviderImpl

/** Dagger Factory — same fallback as [AssistantServiceFactory]. */
class AssistantTabProviderFactory : Factory<AssistantTabProvider> {
    override fun get(): AssistantTabProvider = createAssistantTabProvider()

    companion object {
        @JvmStatic
        fun createAssistantTabProvider(): AssistantTabProvider =
            Preconditions.checkNotNullFromProvides(
                try {
                    // Any exception during construction or the cast yields
                    // NoOpAssistantTabProvider. It renders nothing and reports isAvailable as
                    // false, so AssistantTabProvider.instance() returns null.
                    AssistantTabProviderImpl::class.java.getDeclaredConstructor().newInstance() as AssistantTabProvider
                } catch (_: Exception) {
                    NoOpAssistantTabProvider
                },
            )
    }
}
