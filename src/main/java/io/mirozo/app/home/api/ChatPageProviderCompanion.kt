package io.mirozo.app.home.api

import io.mirozo.app.home.api.di.HomeServiceEntrypoint
import app.lifecycle.AppContext

object ChatPageProviderCompanion {

    /**
     * 获取 ChatPageProvider 实例
     * 通过 Hilt EntryPoint 从 DI 容器中获取
     */
    fun instance(): ChatPageProvider? {
        return try {
            val entryPoint = dagger.hilt.android.EntryPointAccessors.fromApplication(
                AppContext.getApplication(),
                HomeServiceEntrypoint.ChatPageProviderEntryPoint::class.java
            )
            val provider = entryPoint.chatPageProvider()
            // Return null if NoOpChatPageProvider (indicating no real implementation)
            if (provider is NoOpChatPageProvider) null else provider
        } catch (e: Exception) {
            // Any lookup failure is reported as null, the same as the no-op binding, so null means
            // no usable chat page.
            null
        }
    }
}
