/*
 * An empty ChatScreenProvider whose composable draws nothing. ChatScreenProviderCompanion maps it
 * to null.
 */
package io.mirozo.app.home.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * No-operation implementation of ChatScreenProvider.
 */
class NoOpChatScreenProvider : ChatScreenProvider {
    @Composable
    override fun ProvideChatScreen(pageToken: String, modifier: Modifier) {
        // No-op
    }
}
