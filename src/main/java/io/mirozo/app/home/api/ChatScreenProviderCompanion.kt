package io.mirozo.app.home.api

import io.mirozo.app.home.api.di.HomeServiceEntrypoint
import app.lifecycle.AppContext

object ChatScreenProviderCompanion {

    /**
     * 获取 ChatScreenProvider 实例
     * 通过 Hilt EntryPoint 从 DI 容器中获取
     */
    fun instance(): ChatScreenProvider? {
        return try {
            val entryPoint = dagger.hilt.android.EntryPointAccessors.fromApplication(
                AppContext.getApplication(),
                HomeServiceEntrypoint.ChatScreenProviderEntryPoint::class.java
            )
            val provider = entryPoint.chatScreenProvider()
            // Return null if NoOpChatScreenProvider (indicating no real implementation)
            if (provider is NoOpChatScreenProvider) null else provider
        } catch (e: Exception) {
            // Lookup failures and the no-op binding both give null, so callers read null as no
            // chat screen available.
            null
        }
    }
}
