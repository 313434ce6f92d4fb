package io.mirozo.app.home.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders a task's chat page with its input bar for another module (ChatPageProviderImpl, or
 * nothing: NoOpChatPageProvider). The page may hand its bottom overlay to the host.
 */
interface ChatPageProvider {
    @Composable
    fun ProvideChatPage(pageToken: String, modifier: Modifier)

    @Composable
    fun ProvideChatPage(pageToken: String, modifier: Modifier, isAnyclawChat: Boolean)

    @Composable
    fun ProvideChatPage(
        pageToken: String,
        modifier: Modifier,
        isAnyclawChat: Boolean,
        onProvideBottomOverlay: (@Composable () -> Unit) -> Unit,
    )

    companion object {
        fun instance(): ChatPageProvider? = ChatPageProviderCompanion.instance()
    }
}
