/*
 * Renders one user chat message as a right-aligned column with an avatar, file attachments, an
 * image carousel, a body card and an optional reaction bar, and adds a check mark at the start of
 * the row in selection mode. UserBubble reads selection, read-only, edit and callback state from
 * composition locals. It splits the message's display items into file, image and body groups and
 * picks at most one group to show the send status. MessageSendStatusIndicator draws a spinner
 * while sending or a warning icon on failure; tapping the warning opens a dialog that resends by
 * message id.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bytedance.axon.axon_android.MessageSendStatus

import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.home.R
import io.mirozo.app.home.components.AvatarView
import io.mirozo.app.home.components.CircleCheckBox
import io.mirozo.app.home.conversation.components.longtranscribe.LoadingIcon
import io.mirozo.app.home.ui.data.UiContent
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.user.api.IUser

import kotlin.math.max
import kotlin.math.min

/**
 * Composes a single user message row. index must be this item's position in listState, because the
 * check mark offset looks it up among the visible items. maxBubbleWidth is the width cap before
 * the selection indent is taken off.
 */
@Composable
fun UserBubble(
    msg: UiMessage,
    listState: LazyListState,
    index: Int,
    maxBubbleWidth: Dp,
) {
    val isSelectionMode = LocalIsSelectionMode.current
    val selectedIds = LocalSelectedMessageIds.current
    val onToggleSelection = LocalOnMessageSelectionToggle.current
    // Membership in the selected id set; it only has an effect while selection mode is on.
    val isSelected = msg.id in selectedIds
    val isReadOnly = LocalIsReadOnly.current
    val editState = LocalMessageEditState.current
    // True only when the shared edit state targets this message's id; it is forwarded to the
    // reaction bar.
    val isEditing = editState.messageId == msg.id
    val onSubmitEdit = LocalOnSubmitEdit.current
    val density = LocalDensity.current
    // 16dp in pixels at the current density: the gap to the viewport end below which the mark
    // starts moving down.
    val edgeThresholdPx = with(density) { 16.dp.toPx() }
    Box(modifier = Modifier.fillMaxWidth()) {
        val avatarSize = 22.dp
        val avatarSpacing = 12.dp
        // 36dp equals the 20dp mark plus the row's 16dp spacing, and it is subtracted from the
        // body width at 160.
        val contentIndent = if (isSelectionMode) 36.dp else 0.dp
        // Mark size and indent are converted to pixels so they can be combined with the list's
        // pixel layout values.
        val checkmarkSizePx = with(density) { 20.dp.toPx() }
        val checkmarkIndentPx = with(density) { 16.dp.toPx() }
        val checkColor = Color(if (isSystemInDarkTheme()) 0xFFE6E6E6 else 0xFF1A1A1A)

        // Vertical offset of the selection mark, derived from how close the item's end edge is to the
        // viewport end and capped by the item's size minus padding and mark size.
        val checkTranslationY = remember(listState, index, isSelectionMode) {
            // Recomputes when the list layout it reads changes. The remember keys create a new
            // derived state when the list, the index or the selection mode changes.
            derivedStateOf {
                // Outside selection mode the mark is not drawn, so no offset is needed.
                if (!isSelectionMode) return@derivedStateOf 0f

                val layoutInfo = listState.layoutInfo
                // If the item is scrolled out of the visible items there is nothing to align
                // against, so the offset stays 0.
                val itemInfo = layoutInfo.visibleItemsInfo
                    .firstOrNull { it.index == index }
                    ?: return@derivedStateOf 0f

                // Negative when the item reaches past the viewport end. Example: viewport end
                // 2000, offset 1500, size 800 gives an end of 2300 and a gap of -300.
                val gapToViewportEnd = (layoutInfo.viewportEndOffset - (itemInfo.size + itemInfo.offset)).toFloat()
                // Item size plus gap: the part of the item from its top to the viewport end, 800 -
                // 300 = 500 in the example.
                val extent = itemInfo.size + gapToViewportEnd
                // At density 2 the threshold, indent and mark are 32, 32 and 40 px. The first term
                // is 32 + 300 = 332 and the second is 500 - 32 - 40 + 300 = 728, which simplifies
                // to size - indent - mark. The mark moves 332 px, and never more than 728, so it
                // stops 32 px above the item bottom. With a gap of 100 the first term is 0 and the
                // mark stays at the top.
                min(
                    max(0f, edgeThresholdPx - gapToViewportEnd),
                    max(0f, extent - checkmarkIndentPx - checkmarkSizePx - gapToViewportEnd),
                )
            }
        }.value
        // Display items derived from the message contents; the three groups below are all taken
        // from this list.
        val uiContents = msg.contents.toDisplayItems()
        // Files from every file-attachment item, flattened into one list.
        val fileAttachments = uiContents
            .filterIsInstance<UiContent.UserFileAttachments>()
            .flatMap { it.attachments }
        // Images come from UserMsg items, including ones with no text.
        val imageAttachments = uiContents
            .filterIsInstance<UiContent.UserMsg>()
            .flatMap { it.imageAttachments }
        // A UserMsg counts as body content only if it has notes, non-blank text or references. An
        // image-only UserMsg is dropped here, so no empty card is drawn. Items of any other kind
        // are kept.
        val bodyContents = uiContents.filter { content ->
            when (content) {
                is UiContent.UserFileAttachments -> false
                is UiContent.UserMsg -> content.notes.isNotEmpty() || content.text.isNotBlank() || content.references.isNotEmpty()
                else -> true
            }
        }
        // The current user may be null; each field falls back to it only when the message lacks
        // its own.
        val currentUser = IUser.get().user
        val userAvatarUrl = msg.userPictureUrl ?: currentUser?.avatarUrl
        // First letter of the name, uppercased. It is null when both names are missing or empty,
        // and then an empty string is passed at 154.
        val userAvatarText = msg.userName?.firstOrNull()?.uppercaseChar()?.toString()
            ?: currentUser?.name?.value?.firstOrNull()?.uppercaseChar()?.toString()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (isSelectionMode) {
                        // The whole row toggles selection with no ripple, so a tap anywhere on the
                        // bubble selects it.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onToggleSelection(msg.id) },
                        )
                    } else Modifier
                ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (isSelectionMode) {
                // Both the selected icon and the unselected checkbox toggle the same id and share
                // the same vertical offset.
                if (isSelected) {
                    Image(
                        painter = painterResource(R.drawable.icon_done_circle),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(checkColor),
                        modifier = Modifier
                            .graphicsLayer {
                                // The graphics layer moves the drawn mark without changing the
                                // row's measured layout.
                                translationY = checkTranslationY
                            }
                            .size(20.dp),
                    )
                } else {
                    CircleCheckBox(
                        modifier = Modifier.graphicsLayer {
                            translationY = checkTranslationY
                        },
                        checked = false,
                        onCheckedChange = { onToggleSelection(msg.id) },
                    )
                }
            }

            // Weight 1 gives the message column all the width the mark leaves.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(avatarSpacing),
                horizontalAlignment = Alignment.End
            ) {
                AvatarView(
                    name = userAvatarText ?: "",
                    backgroundColor = colorResource(R.color.chat_user_avatar_bg),
                    avatarSize = avatarSize,
                    userPictureUrl = userAvatarUrl,
                )
                val bodyMaxWidth = maxBubbleWidth - contentIndent
                val hasFileAttachments = fileAttachments.isNotEmpty()
                val hasImageAttachments = imageAttachments.isNotEmpty()
                // A version card counts as body even when every body item was filtered out.
                val hasBodyContent = bodyContents.isNotEmpty() || shouldShowVersionCard(msg)
                val hasSendStatus = msg.sendStatus != MessageSendStatus.None

                // Actions are hidden while selecting, in read-only mode, or when no group would be
                // drawn.
                val hasActions = !isSelectionMode && !isReadOnly && (hasFileAttachments || hasImageAttachments || hasBodyContent)
                // Status goes to the body if there is one, else to the images, else to the files.
                // Example: a failed message with files and images but no body shows the status on
                // the carousel and None on the files.
                val isFileAttachFailed = hasSendStatus && hasFileAttachments && !hasImageAttachments && !hasBodyContent
                val isImageAttachFailed = hasSendStatus && hasImageAttachments && !hasBodyContent
                val showBodySendStatus = hasSendStatus && hasBodyContent

                if (hasFileAttachments) {
                    Box(modifier = Modifier.align(Alignment.End)) {
                        UserFileAttachmentsContent(
                            fileAttachments,
                            bodyMaxWidth,
                            sendStatus = if (isFileAttachFailed) msg.sendStatus else MessageSendStatus.None,
                            messageId = msg.id
                        )
                    }
                }
                if (hasImageAttachments) {
                    Box(modifier = Modifier.align(Alignment.End)) {
                        UserImageAttachmentsCarousel(
                            attachments = imageAttachments,
                            maxWidth = bodyMaxWidth,
                            sendStatus = if (isImageAttachFailed) msg.sendStatus else MessageSendStatus.None,
                            messageId = msg.id
                        )
                    }
                }
                if (hasBodyContent) {
                    Row (
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ){
                        // The indicator sits to the left of the card, aligned to its bottom edge.
                        if (showBodySendStatus) MessageSendStatusIndicator(status = msg.sendStatus, messageId = msg.id)
                        UserContentCard(
                            msg = msg,
                            items = bodyContents,
                            maxWidth = bodyMaxWidth,
                        )
                    }
                }
                if (hasActions) {
                    // These locals are read only when the bar is actually shown.
                    val operations = LocalMessageReactionOperations.current
                    val onCancelEdit = LocalOnCancelEdit.current
                    // onSend submits the edit text held by editState as read in this composition,
                    // keyed by this message's id.
                    UserMessageReactionBar(
                        modifier = Modifier.align(Alignment.End),
                        showEdit = msg.canEdit,
                        isEditing = isEditing,
                        onCopy = { operations.onCopy(msg.id, msg.contents) },
                        onEdit = { operations.onEdit(msg.id, msg.contents) },
                        onSend = {
                            onSubmitEdit(msg.id, editState.text)
                        },
                        onCancel = { onCancelEdit() }
                    )
                }
            }
        }
    }
}

/**
 * Status glyph placed beside the body card. It holds its own dialog state, so each bubble's resend
 * prompt is independent.
 */
@Composable
private fun MessageSendStatusIndicator(
    modifier: Modifier = Modifier,
    status: MessageSendStatus,
    messageId: String,
) {
    val iconSize = 18.dp
    // Remembered per indicator instance, so the dialog survives recomposition until it is
    // dismissed or confirmed.
    var showResendDialog by remember { mutableStateOf(false) }
    val onResendMessage = LocalOnResendMessage.current
    when (status) {
        MessageSendStatus.Sending -> {
            // The spinner is 16dp, slightly smaller than the 18dp warning icon; its grey is darker
            // in light theme and lighter in dark theme.
            LoadingIcon(
                modifier = modifier,
                size = 16.dp,
                color = if (isSystemInDarkTheme()) Color(0xFFB3B3B3) else Color(0xFF666666),
            )
        }
        // Only the failed state is interactive; a tap only opens the dialog and does not resend
        // directly.
        MessageSendStatus.Failed -> {
            Image(
                painter = painterResource(R.drawable.mino_icon_warning_fillon_outlined),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color(0xFFE53935)),
                modifier = modifier
                    .size(iconSize)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { showResendDialog = true },
                    ),
            )
        }
        // None draws nothing. UserBubble also avoids calling this indicator for None.
        MessageSendStatus.None -> Unit
    }
    if (showResendDialog) {
        // Confirm closes the dialog before calling resend with this message's id. The cancel
        // button and dismissal only close it.
        MiroZoAlertDialog(
            onDismissRequest = { showResendDialog = false },
            title = stringResource(R.string.Axon_Chat_SendMsgFailResend_Title),
            confirmButton = DialogButton(
                text = stringResource(R.string.Axon_Chat_SendMsgFailResend_Resend_Button),
                style = ButtonStyle.Primary,
                onClick = {
                    showResendDialog = false
                    onResendMessage(messageId)
                },
            ),
            dismissButton = DialogButton(
                text = stringResource(R.string.Axon_Common_Cancel_Button),
                style = ButtonStyle.Secondary,
                onClick = { showResendDialog = false },
            ),
        )
    }
}
