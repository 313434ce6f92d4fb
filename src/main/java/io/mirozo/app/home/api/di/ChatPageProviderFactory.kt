/*
 * Supplies a ChatPageProvider to Dagger. create() builds ChatPageProviderImpl through its declared
 * no-argument constructor and falls back to NoOpChatPageProvider if that throws. get() delegates
 * to create(), so each call yields a new instance.
 */
package io.mirozo.app.home.api.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.mirozo.app.home.api.ChatPageProvider
import io.mirozo.app.home.api.NoOpChatPageProvider
import io.mirozo.app.home.di.ChatPageProviderImpl

/**
 * Factory that creates ChatPageProvider implementation at runtime.
 */
class ChatPageProviderFactory : Factory<ChatPageProvider> {
    override fun get(): ChatPageProvider = create()

    companion object {
        @JvmStatic
        fun create(): ChatPageProvider =
            try {
                val constructor = ChatPageProviderImpl::class.java.getDeclaredConstructor()
                val provider = constructor.newInstance() as ChatPageProvider
                Preconditions.checkNotNullFromProvides(provider)
            } catch (e: Exception) {
                val provider = NoOpChatPageProvider()
                Preconditions.checkNotNullFromProvides(provider)
            }
    }
}
