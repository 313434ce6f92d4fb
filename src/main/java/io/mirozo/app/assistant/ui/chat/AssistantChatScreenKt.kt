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

import io.mirozo.app.home.api.ChatPageProvider
import io.mirozo.app.universedesign.R

/**
 * Falls back to a centered placeholder message when no ChatPageProvider instance is available, so
 * the screen still renders.
 */
@Composable
fun AssistantChatScreen(
    modifier: Modifier = Modifier,
    sessionId: String = "Bwkmp2MIiaAXe3gJO09la8u9gWg",
    onTopicClick: (String?) -> Unit = {}
) {
    val provider = ChatPageProvider.instance()
    if (provider != null) {
        // Page token tracking is always on here; topic clicks are forwarded unchanged to
        // onTopicClick.
        provider.ProvideChatPage(
            sessionId = sessionId,
            modifier = modifier,
            trackPageToken = true,
            onTopicClick = onTopicClick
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
    // Uses the default sessionId and a no-op onTopicClick.
    AssistantChatScreen()
}
