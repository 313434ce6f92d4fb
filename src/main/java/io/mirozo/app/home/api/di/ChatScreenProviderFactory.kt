/*
 * Supplies a ChatScreenProvider to Dagger by building ChatScreenProviderImpl through its declared
 * no-argument constructor, or NoOpChatScreenProvider if that throws. get() delegates to the static
 * create(), so every call builds a fresh object.
 */
package io.mirozo.app.home.api.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.mirozo.app.home.api.ChatScreenProvider
import io.mirozo.app.home.api.NoOpChatScreenProvider
import io.mirozo.app.home.di.ChatScreenProviderImpl

/**
 * Factory that creates ChatScreenProvider implementation at runtime.
 */
class ChatScreenProviderFactory : Factory<ChatScreenProvider> {
    override fun get(): ChatScreenProvider = create()

    companion object {
        @JvmStatic
        fun create(): ChatScreenProvider =
            Preconditions.checkNotNullFromProvides(
                try {
                    val implClass = ChatScreenProviderImpl::class.java
                    val constructor = implClass.getDeclaredConstructor()
                    constructor.newInstance() as ChatScreenProvider
                } catch (e: Exception) {
                    NoOpChatScreenProvider()
                }
            )
    }
}
