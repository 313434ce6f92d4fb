/*
 * Shows a chat screen for one page token. It reads the shared RustViewModel from the composition,
 * builds a ChatViewModel for that token and renders it in a fixed presentation with no overlay.
 */
package io.mirozo.app.home.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import io.mirozo.app.home.api.ChatScreenProvider
import io.mirozo.app.home.ui.ChatPresentation
import io.mirozo.app.home.ui.ChatScreen
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.home.recent.LocalRustViewModel

class ChatScreenProviderImpl : ChatScreenProvider {
    @Composable
    override fun ProvideChatScreen(
        pageToken: String,
        modifier: Modifier,
    ) {
        val model: RustViewModel = LocalRustViewModel.current
        // The remember is keyed on pageToken, so a new token builds a fresh ChatViewModel, while
        // recompositions with the same token reuse the existing one.
        val viewModel = remember(pageToken) { ChatViewModel(model, pageToken = pageToken) }
        DisposableEffect(viewModel) {
            // Closes each ChatViewModel when it is replaced or leaves the composition.
            onDispose { viewModel.close() }
        }
        ChatScreen(isOverlayVisible = false, chatViewModel = viewModel, presentation = ChatPresentation.Fixed)
    }
}
