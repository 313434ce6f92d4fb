/*
 * Renders follow-up suggestions as a vertical list of tappable rows and reports view and click
 * analytics for them through AppLogEventSink. FollowUpSuggestions keeps the logging state: a
 * remembered set of ids makes each view event fire once per id while it stays composed. It also
 * wraps the caller's click handler so that the click event is logged first. FollowUpSuggestionItem
 * only draws one row and forwards taps.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.ui.data.UiFollowUpSuggestion

@Composable
fun FollowUpSuggestions(
    modifier: Modifier = Modifier,
    suggestions: List<UiFollowUpSuggestion>,
    taskToken: String,
    messageId: String,
    onSuggestionClick: (UiFollowUpSuggestion) -> Unit
) {
    // Ids whose view event has already been logged
    val exposedIds = remember { mutableStateOf<Set<String>>(emptySet()) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The effects sit inside forEach without key(), so they are matched by position.
        // Reordering the list restarts them with new ids, and the set check keeps each id from
        // logging twice.
        suggestions.forEach { suggestion ->
            LaunchedEffect(suggestion.id) {
                // Each effect is keyed on the id, so it runs when its slot first composes and
                // again whenever the id at that slot changes.
                if (!exposedIds.value.contains(suggestion.id)) {
                    // The set is marked before logging and replaced by a new Set instead of being
                    // changed in place, so the write goes through the state holder.
                    exposedIds.value = exposedIds.value + suggestion.id
                    AppLogEventSink.onEvent(
                        "axon_mobile_followup_view",
                        mutableMapOf(
                            "task_token" to taskToken,
                            "message_id" to messageId,
                            "suggestion_id" to suggestion.id,
                            "suggestion_type" to suggestion.suggestionType
                        ).apply {
                            // Source is optional. The map holds four entries when it is null and
                            // five when it is set, and the click event below follows the same
                            // rule.
                            suggestion.source?.let { put("source", it) }
                        }
                    )
                }
            }
            // The click is logged before onSuggestionClick runs. The event is recorded even if the
            // callback throws or moves away from this screen.
            FollowUpSuggestionItem(
                suggestion = suggestion,
                onClick = {
                    AppLogEventSink.onEvent(
                        "axon_mobile_followup_click",
                        mutableMapOf(
                            "task_token" to taskToken,
                            "message_id" to messageId,
                            "suggestion_id" to suggestion.id,
                            "suggestion_type" to suggestion.suggestionType
                        ).apply {
                            suggestion.source?.let { put("source", it) }
                        }
                    )
                    onSuggestionClick(suggestion)
                }
            )
        }
    }
}

/**
 * Colors follow the system dark setting rather than a theme color scheme.
 */
@Composable
private fun FollowUpSuggestionItem(
    suggestion: UiFollowUpSuggestion,
    onClick: () -> Unit
) {
    val isDark = isSystemInDarkTheme()

    val backgroundColor = if (isDark) Color(0xFF1F1F1F) else Color(0xFFF5F5F5)
    val textColor = if (!isDark) Color(0xFF1A1A1A) else Color(0xFFF5F5F5)
    val iconColor = if (isDark) Color(0xFFE0E0E0) else Color(0xFF5D5D5D)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the icon does not use. The 8dp gap and 16dp
        // chevron stay in place while long text wraps to two lines and then ends in an ellipsis.
        Text(
            text = suggestion.text,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // The chevron is decorative, so it has no content description for accessibility.
        Icon(
            painter = painterResource(R.drawable.mino_icon_rightsmall_outlined),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(16.dp),
            tint = iconColor
        )
    }
}
