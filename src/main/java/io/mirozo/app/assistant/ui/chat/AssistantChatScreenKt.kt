/*
 * Shows the assistant's chat page when a chat page provider can be obtained, and otherwise a
 * centered placeholder message on the base background. The provider is looked up again on each
 * composition, so which branch appears depends on what instance() returns at that moment.
 */
package io.mirozo.app.assistant.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.api.ChatPageProviderCompanion
import io.mirozo.app.universedesign.R

@Composable
fun AssistantChatScreen(
    modifier: Modifier = Modifier,
    clawToken: String = "Bwkmp2MIiaAXe3gJO09la8u9gWg",
    onProvideBottomOverlay: (@Composable () -> Unit) -> Unit = {}
) {
    // A null result means no provider is available, and the fallback Box below then fills the
    // given modifier's bounds in place of the chat page.
    val provider = ChatPageProviderCompanion.instance()
    if (provider != null) {
        // The assistant's chat page (clawToken is its page token); the page hands its selection
        // bar to the host through onProvideBottomOverlay.
        provider.ProvideChatPage(
            pageToken = clawToken,
            modifier = modifier,
            isAnyclawChat = true,
            onProvideBottomOverlay = onProvideBottomOverlay
        )
    } else {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.token_bg_mobile_bg_base)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "ChatPageProvider not available",
                color = colorResource(id = R.color.token_text_placeholder),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
private fun AssistantChatScreenPreview() {
    // Renders with all defaults, so the preview shows whichever branch the provider lookup yields
    // in the preview environment.
    AssistantChatScreen()
}
