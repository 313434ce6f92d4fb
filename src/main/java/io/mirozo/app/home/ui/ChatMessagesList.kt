/*
 * Renders one task's chat transcript as a reversed lazy list driven by a single LazyListState. The
 * paging, scroll tracking and jump-to-message effects all read or move that state, and each bubble
 * also receives it. The caller passes every piece of data in as a parameter, and the only call
 * back into the view model is loadMoreMessages. ChatNotice is the full-screen text shown for the
 * two blocking states.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.universedesign.R as UdR
import kotlinx.coroutines.flow.filter

/**
 * The chat's message list. Messages arrive newest first, so the list is laid out reversed: the
 * newest sits at the bottom and scrolling up towards the oldest loads more when the view model has
 * more. User messages render as [UserBubble], every other role as [AssistantBubble]; the page, file
 * and form locals the bubbles read are provided here. A deleted task or a denied permission
 * replaces the list with a notice; the first load shows a spinner.
 */
@Composable
internal fun ChatMessagesList(
    chatViewModel: ChatViewModel,
    isKeyboardVisible: Boolean,
    keyboardHeight: Float,
    onVersionCardClick: () -> Unit,
    defaultBottomPadding: Float,
    formOperations: FormOperations,
    toolConfirmationOperations: ToolConfirmationOperations,
    followUpOperations: FollowUpOperations,
    onScrollStart: () -> Unit,
    onTapBackground: () -> Unit,
    targetMessageId: String?,
    messages: List<UiMessage>,
    pageTitle: String,
    allFiles: List<UiFileAttachment>,
    pageSubType: Int?,
    isInitialLoading: Boolean,
    recordNotFound: Boolean,
    permissionDenied: ChatViewModel.PermissionDenied?,
    hasMoreMessages: Boolean,
    isLoadingMore: Boolean,
) {
    val listState = rememberLazyListState()
    // Messages are newest first, so the first non-user message is the latest assistant reply; for
    // roles [user, assistant, assistant] this is the id at index 1. It is null when the list is
    // empty or every message is the user's, and it is recomputed only when messages changes.
    val lastAssistantMessageId = remember(messages) {
        messages.firstOrNull { !it.role.equals("user", ignoreCase = true) }?.id
    }
    // The oldest message is the last item; reaching it asks for the previous page.
    val reachedOldest by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            // With reverseLayout, the highest visible index is at the top of the screen; with 20
            // items and index 19 visible this is true. An empty list gives false, so no page is
            // asked for before any message exists.
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 1
        }
    }
    // Keying on all three makes the effect run again when a page finishes (isLoadingMore back to
    // false) while the top is still visible, so the next page is asked for. The isLoadingMore
    // check keeps requests to one at a time.
    LaunchedEffect(reachedOldest, hasMoreMessages, isLoadingMore) {
        if (reachedOldest && hasMoreMessages && !isLoadingMore) chatViewModel.loadMoreMessages()
    }
    LaunchedEffect(listState) {
        // Only drag starts are reported, so the scrollToItem jumps in the effects below do not
        // count as the user scrolling.
        listState.interactionSource.interactions.collect { if (it is DragInteraction.Start) onScrollStart() }
    }
    // While the user is at the newest message (their own scrolling says so), a message arriving below keeps
    // the list on it; the search hit below, scrolled to after this, still wins.
    var atNewest by remember { mutableStateOf(true) }
    LaunchedEffect(listState) {
        // Index changes that happen while no scroll is in progress, such as new items shifting the
        // list, are dropped, so only scrolling moves atNewest. Dragging up to index 3 sets it
        // false, and dragging back to 0 sets it true.
        snapshotFlow { listState.firstVisibleItemIndex == 0 }.filter { listState.isScrollInProgress }.collect { atNewest = it }
    }
    LaunchedEffect(messages.firstOrNull()?.id) {
        // Keyed on the newest id rather than the size, so adding older pages, which only lengthens
        // the far end, does not pull the list back down.
        if (atNewest) listState.scrollToItem(0)
    }
    // A search hit scrolls its message into view.
    LaunchedEffect(targetMessageId, messages.size) {
        // Runs again whenever the list grows, so a hit that lies in an older page is reached once
        // that page arrives; until then indexOfFirst gives -1 and nothing scrolls.
        val index = messages.indexOfFirst { it.id == targetMessageId }
        if (targetMessageId != null && index >= 0) listState.scrollToItem(index)
    }
    // The locals wrap the whole box, so bubbles at any depth can read page data without it being
    // passed through their parameters.
    CompositionLocalProvider(
        LocalPageTitle provides pageTitle,
        LocalOnVersionCardClick provides onVersionCardClick,
        LocalAllFiles provides allFiles,
        LocalPageToken provides chatViewModel.pageToken,
        LocalPageSubType provides pageSubType,
        LocalFormOperations provides formOperations,
        LocalToolConfirmationOperations provides toolConfirmationOperations,
        LocalFollowUpOperations provides followUpOperations,
        LocalLastAssistantMessageId provides lastAssistantMessageId,
    ) {
        // BoxWithConstraints supplies maxWidth, which sizes the bubbles below.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) { detectTapGestures { onTapBackground() } },
        ) {
            // User bubbles are capped at 85% of the width, for example 340 dp in a 400 dp box,
            // while assistant bubbles get the full maxWidth.
            val bubbleWidth = maxWidth * 0.85f
            when {
                // This is checked first, so either blocking state hides messages that are already
                // loaded; when both hold, recordNotFound picks the text.
                recordNotFound || permissionDenied != null -> ChatNotice(
                    if (recordNotFound) "This task no longer exists." else "You have no access to this task."
                )
                // The spinner shows only while nothing is loaded yet; once messages exist, a
                // reload keeps showing them.
                isInitialLoading && messages.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                }
                else -> LazyColumn(
                    state = listState,
                    reverseLayout = true,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        top = 12.dp,
                        bottom = (defaultBottomPadding + if (isKeyboardVisible) keyboardHeight else 0f).dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Keying by message id keeps each item's state and position as pages are
                    // added; ids must be unique within messages, since LazyColumn rejects
                    // duplicate keys.
                    itemsIndexed(messages, key = { _, msg -> msg.id }) { index, msg ->
                        CompositionLocalProvider(LocalMessageRole provides msg.role) {
                            // This uses the same case-insensitive test as lastAssistantMessageId,
                            // so both agree on which messages are the user's.
                            if (msg.role.equals("user", ignoreCase = true)) {
                                UserBubble(msg, listState, index, bubbleWidth)
                            } else {
                                AssistantBubble(msg, listState, index, maxWidth)
                            }
                        }
                    }
                    // In the reversed list, this trailing item sits at the top, above the oldest
                    // message. The spinner and the end marker never show together.
                    if (isLoadingMore) {
                        item(key = "loading_more") {
                            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                            }
                        }
                    } else if (!hasMoreMessages && messages.isNotEmpty()) {
                        // This is left out for an empty chat, so a task with no messages shows no
                        // end marker.
                        item(key = "list_end") {
                            Text(
                                text = stringResource(R.string.Axon_Common_ListEnd_Text),
                                color = colorResource(UdR.color.neutral_n300),
                                fontSize = 12.sp,
                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ChatNotice(text: String) {
    // The notice fills the whole box, so it takes the list's place rather than sitting over it.
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text = text, color = colorResource(UdR.color.token_text_caption), fontSize = 15.sp)
    }
}
