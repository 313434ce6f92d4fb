/*
 * Declares two Hilt entry points on the singleton component. Code outside injection, such as the
 * instance() lookups, uses them to fetch AssistantService and AssistantTabProvider from the
 * application graph.
 */
package io.mirozo.app.assistant.api.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.assistant.api.AssistantService
import io.mirozo.app.assistant.api.AssistantTabProvider

/**
 * Hilt entry points for retrieving [AssistantService] and [AssistantTabProvider]
 * from the SingletonComponent.
 */
interface AssistantServiceEntrypoint {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AssistantServiceEntryPoint {
        fun assistantService(): AssistantService
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AssistantTabProviderEntryPoint {
        fun assistantTabProvider(): AssistantTabProvider
    }
}
