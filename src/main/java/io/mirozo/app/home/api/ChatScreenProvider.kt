package io.mirozo.app.home.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Renders a task's chat for another module (ChatScreenProviderImpl, or nothing: NoOpChatScreenProvider). */
interface ChatScreenProvider {
    @Composable
    fun ProvideChatScreen(pageToken: String, modifier: Modifier)

    companion object {
        fun instance(): ChatScreenProvider? = ChatScreenProviderCompanion.instance()
    }
}
