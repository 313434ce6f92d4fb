/*
 * Implements each ChatPageProvider overload as an empty composable that draws nothing.
 * ChatPageProviderCompanion treats an instance of this class as no provider and returns null.
 */
package io.mirozo.app.home.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * No-operation implementation of ChatPageProvider.
 */
class NoOpChatPageProvider : ChatPageProvider {
    @Composable
    override fun ProvideChatPage(pageToken: String, modifier: Modifier) {
        // No-op
    }

    @Composable
    override fun ProvideChatPage(
        pageToken: String,
        modifier: Modifier,
        isAnyclawChat: Boolean
    ) {
        // No-op
    }

    /**
     * onProvideBottomOverlay is never invoked, so callers receive no bottom overlay.
     */
    @Composable
    override fun ProvideChatPage(
        pageToken: String,
        modifier: Modifier,
        isAnyclawChat: Boolean,
        onProvideBottomOverlay: (@Composable () -> Unit) -> Unit
    ) {
        // No-op
    }
}
