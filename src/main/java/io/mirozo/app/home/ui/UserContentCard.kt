/*
 * Draws a user's chat message as a rounded card, rendering each content item in order through
 * ContentItemView and then an optional version card. The background color depends on the render
 * mode and, for share images, on the system dark theme. A long-press handler is attached only when
 * a callback is supplied.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.ui.data.UiContent
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.universedesign.R

@Composable
fun UserContentCard(
    msg: UiMessage,
    items: List<UiContent>,
    maxWidth: Dp,
    renderMode: MessageRenderMode = MessageRenderMode.Normal,
    onLongPress: (() -> Unit)? = null
) {
    // Nothing is composed when there are no items and no version card; if either is present, the
    // card is drawn.
    if (items.isEmpty() && !shouldShowVersionCard(msg)) return

    val isDark = isSystemInDarkTheme()
    // Because this when is an expression without an else branch, it must cover every render mode,
    // so a new mode needs its own branch here.
    val cardBgColor = when (renderMode) {
        MessageRenderMode.ShareLongImage -> {
            if (isDark) Color(0x0DF0F0F0) else colorResource(R.color.neutral_n00)
        }
        MessageRenderMode.Normal -> colorResource(io.mirozo.app.home.R.color.chat_user_bubble_bg)
    }

    Card(
        modifier = if (onLongPress != null) Modifier.pointerInput(onLongPress) { detectTapGestures(onLongPress = { onLongPress() }) } else Modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = cardBgColor
        )
    ) {
        // Padding comes before widthIn, so the content is capped at maxWidth and the card can
        // reach maxWidth plus 28dp.
        Column(
            modifier = Modifier
                .padding(14.dp)
                .widthIn(max = maxWidth),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            items.forEachIndexed { index, item ->
                ContentItemView(
                    content = item,
                    expandThinkingContent = false,
                    bubbleMaxWidth = maxWidth,
                    nextContent = items.getOrNull(index + 1),
                    messageStatus = msg.status,
                    messageId = msg.id,
                    sessionTitleOverride = null,
                    renderMode = renderMode,
                )
            }

            if (shouldShowVersionCard(msg)) {
                // Even when the check passes, a null versionId draws nothing.
                msg.versionId?.let {
                    VersionInfoCard(
                        versionId = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = if (items.isNotEmpty()) 2.dp else 0.dp)
                    )
                }
            }
        }
    }
}
