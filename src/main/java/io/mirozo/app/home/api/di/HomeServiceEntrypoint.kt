/*
 * Groups three Hilt entry points, each installed in SingletonComponent. They let code outside
 * injected classes pull HomeService, ChatPageProvider or ChatScreenProvider from the
 * application-wide graph.
 */
package io.mirozo.app.home.api.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.home.api.ChatPageProvider
import io.mirozo.app.home.api.ChatScreenProvider
import io.mirozo.app.home.api.HomeService

/**
 * Entrypoints for EntryPointAccessors.
 */
interface HomeServiceEntrypoint {
    
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface HomeServiceEntryPoint {
        fun homeService(): HomeService
    }

    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface ChatPageProviderEntryPoint {
        fun chatPageProvider(): ChatPageProvider
    }

    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface ChatScreenProviderEntryPoint {
        fun chatScreenProvider(): ChatScreenProvider
    }
}
