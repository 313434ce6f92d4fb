/*
 * Draws one assistant message as a header row (an optional selection mark plus the app avatar)
 * above a content column, and it reads all selection, reaction, regenerate, share and follow-up
 * hooks from composition locals rather than parameters. AssistantBubble decides which state
 * indicators and actions appear from the message status and its contents. It hands the content
 * body to AssistantContentCard, which lays out the display items and an optional version card. In
 * selection mode the whole bubble becomes a tap target, and the mark is shifted using the list's
 * live layout info for this item's index.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.R
import io.mirozo.app.home.components.CircleCheckBox
import io.mirozo.app.home.ui.data.UiContent
import io.mirozo.app.home.ui.data.UiMessage

@Composable
public fun AssistantBubble(
    msg: UiMessage,
    listState: LazyListState,
    index: Int,
    maxWidth: Dp,
) {
    val isSelectionMode = LocalIsSelectionMode.current
    val selectedMessageIds = LocalSelectedMessageIds.current
    val onSelectionToggle = LocalOnMessageSelectionToggle.current
    val onEnterSelectionMode = LocalOnEnterSelectionMode.current
    // Selection is membership of this message id in the shared id set, so the same id selected
    // elsewhere shows as selected here too.
    val isSelected = msg.id in selectedMessageIds

    val density = LocalDensity.current
    val avatarRowHeightPx = with(density) { 16.dp.toPx() }
    val bubbleRowHeightPx = with(density) { 16.dp.toPx() }
    val checkboxSizePx = with(density) { 20.dp.toPx() }

    val status = msg.status
    // Status checks ignore case, and any other status string matches none of the three flags, so
    // no status indicator is shown.
    val isRunning = status.equals("running", ignoreCase = true)
    val isStop = status.equals("stop", ignoreCase = true)
    val isError = status.equals("error", ignoreCase = true)
    // Gates both the stopped indicator below the card and the reaction bar, so a message with
    // nothing displayable never gets actions.
    val hasDisplayable = msg.contents.any { content -> content.hasDisplayableContent() }

    // Keeps the selection checkbox inside the visible part of this item while it is cut off at the viewport end.
    val checkboxOffset = remember(index, listState, isSelectionMode) {
        // derivedStateOf reads layoutInfo on each scroll but only triggers recomposition when the
        // computed offset changes; the remember keys rebuild it when the index, list or mode
        // changes.
        derivedStateOf {
            if (!isSelectionMode) {
                0f
            } else {
                val layoutInfo = listState.layoutInfo
                val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
                // An item outside the visible range gets no shift.
                if (itemInfo == null) {
                    0f
                } else {
                    // bottomGap is the space between the item's end and the viewport end, and it
                    // is negative when the item runs past it. The second term simplifies to item
                    // size minus 36dp, which caps the shift. Example at density 1: size 300,
                    // offset 0, viewport end 200 gives gap -100, so min(16+100, 300-36) = 116px.
                    // With a gap of 50 the first term is 0, so there is no shift.
                    val bottomGap = (layoutInfo.viewportEndOffset - (itemInfo.size + itemInfo.offset)).toFloat()
                    val bottomEdge = itemInfo.size + bottomGap
                    minOf(
                        maxOf(0f, avatarRowHeightPx - bottomGap),
                        maxOf(0f, bottomEdge - bubbleRowHeightPx - checkboxSizePx - bottomGap),
                    )
                }
            }
        }
    }.value

    Box(modifier = Modifier.fillMaxWidth()) {
        val contentStartPadding = if (isSelectionMode) 36.dp else 0.dp

        var selectionModifier: Modifier = Modifier
        if (isSelectionMode) {
            // The indication is null, so tapping anywhere on the bubble toggles selection with no
            // ripple; the selected icon has no click handler of its own and relies on this.
            val interactionSource = remember { MutableInteractionSource() }
            selectionModifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onSelectionToggle(msg.id) },
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth().then(selectionModifier),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isSelectionMode) {
                    // A selected message shows a tinted done icon. An unselected one shows an
                    // unchecked CircleCheckBox, and both go through the same toggle with this id.
                    if (isSelected) {
                        Image(
                            painter = painterResource(R.drawable.icon_done_circle),
                            contentDescription = null,
                            modifier = Modifier
                                .graphicsLayer { translationY = checkboxOffset }
                                .size(20.dp),
                            colorFilter = ColorFilter.tint(
                                if (isSystemInDarkTheme()) {
                                    Color(0xFFE6E6E6)
                                } else {
                                    Color(0xFF1A1A1A)
                                },
                            ),
                        )
                    } else {
                        CircleCheckBox(
                            modifier = Modifier.graphicsLayer { translationY = checkboxOffset },
                            checked = false,
                            onCheckedChange = { onSelectionToggle(msg.id) },
                        )
                    }
                }

                AppIconAvatar(22.dp)
            }

            Row(modifier = Modifier.fillMaxWidth().padding(start = contentStartPadding)) {
                // Subtracting the selection padding keeps the padded content within the caller's
                // maxWidth.
                val contentMaxWidth = if (isSelectionMode) maxWidth - 36.dp else maxWidth
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Box(modifier = Modifier.widthIn(max = contentMaxWidth)) {
                        AssistantContentCard(msg, contentMaxWidth)
                    }
                    // The 2dp spacer adds to the column's 8dp spacing before the loading dots.
                    if (isRunning) {
                        Spacer(modifier = Modifier.height(2.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            LoadingDotsSmall()
                        }
                    }
                    // A stopped message with nothing displayable gets nothing here; the card may
                    // show its own stopped indicator when its display list is empty and it shows
                    // no version card.
                    if (isStop && hasDisplayable) {
                        StoppedIndicator()
                    }
                    if (isError) {
                        MessageErrorIndicator()
                    }

                    val isReadOnly = LocalIsReadOnly.current
                    // Actions appear only on finished (including errored), non-empty messages
                    // outside selection mode and outside read-only views.
                    if (!isRunning && hasDisplayable && isSelectionMode.not() && !isReadOnly) {
                        val reactionOperations = LocalMessageReactionOperations.current
                        val isRegenerating = LocalIsRegenerating.current
                        val lastAssistantId = LocalLastAssistantMessageId.current
                        val hideRegenerate = LocalHideRegenerateButton.current
                        val hideShare = LocalHideShareButton.current
                        // Regenerate is offered only on the message whose id equals the provided
                        // last-assistant id, and only if not hidden.
                        val isLastAssistant = msg.id == lastAssistantId
                        MessageReactionBar(
                            type = msg.feedbackReaction,
                            showRegenerate = isLastAssistant && !hideRegenerate,
                            showShare = !hideShare,
                            isRegenerating = isRegenerating,
                            onCopy = { reactionOperations.onCopy(msg.id, msg.contents) },
                            onLike = { reactionOperations.onLike(msg.id, msg.feedbackReaction) },
                            onDislike = { reactionOperations.onDislike(msg.id, msg.feedbackReaction) },
                            onRegenerate = { reactionOperations.onRegenerate(msg.id) },
                            onShare = { onEnterSelectionMode(msg.id) },
                        )

                        // Only the first FollowUp content is used; any later ones are ignored.
                        val followUp = msg.contents.filterIsInstance<UiContent.FollowUp>().firstOrNull()
                        if (followUp != null) {
                            val followUpOps = LocalFollowUpOperations.current
                            // A missing page token is passed on as an empty string.
                            val pageToken = LocalPageToken.current ?: ""
                            FollowUpSuggestions(
                                suggestions = followUp.suggestions,
                                taskToken = pageToken,
                                messageId = msg.id,
                                onSuggestionClick = { suggestion ->
                                    followUpOps.onSuggestionClick(
                                        suggestion.text,
                                        suggestion.id,
                                        suggestion.suggestionType,
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun AssistantContentCard(message: UiMessage, maxWidth: Dp) {
    // The card works from the display-item list, not the raw contents, so its emptiness can differ
    // from hasDisplayable in the bubble.
    val displayContents = message.contents.toDisplayItems()
    val showCard = shouldShowVersionCard(message)
    val isStop = message.status.equals("stop", ignoreCase = true)
    val noContent = displayContents.isEmpty() && !showCard

    Column(modifier = Modifier.fillMaxWidth()) {
        Card(
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // A stopped message with no items and no version card shows only the stopped
                // indicator in place of its body.
                if (noContent && isStop) {
                    StoppedIndicator()
                } else {
                    // Gaps depend on the pair of neighbouring items, and the first item gets none.
                    displayContents.forEachIndexed { index, content ->
                        if (index > 0) {
                            Spacer(
                                modifier = Modifier.height(
                                    spacingBetween(
                                        displayContents[index - 1],
                                        content,
                                    ),
                                ),
                            )
                        }
                        // nextContent gives each item a lookahead at its successor, and it is null
                        // for the last one.
                        ContentItemView(
                            content = content,
                            expandThinkingContent = true,
                            bubbleMaxWidth = maxWidth,
                            nextContent = displayContents.getOrNull(index + 1),
                            sessionTitleOverride = null,
                            messageStatus = message.status,
                            messageId = message.id,
                        )
                    }

                    // The version card needs both the show check and a non-null versionId. The 8dp
                    // spacer is added only when items come before it.
                    if (showCard && message.versionId != null) {
                        if (displayContents.isNotEmpty()) {
                            Spacer(modifier = Modifier.size(8.dp))
                        }
                        VersionInfoCard(
                            versionId = message.versionId,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}
