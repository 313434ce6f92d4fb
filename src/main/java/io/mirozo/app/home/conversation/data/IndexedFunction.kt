/*
 * Wraps one callback target behind a plain one-argument function, so a single class can stand in
 * for many different callbacks. The integer `-switch-id` is fixed at construction and chooses the
 * branch on every invoke call. Each branch casts the argument to the type its target needs and
 * returns whatever that branch produces. Most branches forward to a callback, two return an id
 * read from the argument, and one only logs. An id outside 0–28 always reaches the final branch.
 */
package io.mirozo.app.home.conversation.data

import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.di.ChatPageProviderImpl
import io.mirozo.app.home.longconversation.logic.PcmPlayer
import io.mirozo.app.home.longconversation.logic.RealTimeBridge
import io.mirozo.app.home.longconversation.viewmodel.LongConversationUiState
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModel
import io.mirozo.app.home.longconversation.viewmodel.LongConversationViewModelRealtimeDelegate1
import io.mirozo.app.home.recent.RecentTab
import io.mirozo.app.home.recent.data.PageItem
import io.mirozo.app.home.recent.ignoreBoolean
import io.mirozo.app.home.recent.ignorePageItem
import io.mirozo.app.home.recent.ignorePageItemClick
import io.mirozo.app.home.recent.ignoreTabChange
import io.mirozo.app.home.recent.onInputTextChanged
import io.mirozo.app.home.recent.onListChanged
import io.mirozo.app.home.recent.onMenuVisibilityChanged
import io.mirozo.app.home.task.templates.data.Template
import com.bytedance.axon.axon_android.NoticeMessageUi
import logging.Logger2

/**
 * Single-argument function that dispatches to one of several callbacks selected by index.
 */
class IndexedFunction(
    val `-switch-id`: Int,
) : (Any?) -> Any? {
    /**
     * The result is the value of the selected when branch, so the return type depends on the id.
     * An argument of the wrong type fails at that branch's cast with a ClassCastException before
     * any call is made, and a null argument fails the same way because none of the casts is
     * nullable.
     */
    override fun invoke(p1: Any?): Any? =
        when (`-switch-id`) {
            0 -> VoiceprintRepository.logSessionError(p1 as String)
            1 ->
                VoiceprintViewModel.forwardHybridTranscriptionError(p1 as String)
            // Only the erased function type is checked at runtime, so any two-argument function
            // passes this cast whatever its parameter and return types.
            2 -> ChatPageProviderImpl.ignoreChange(p1 as Function2<*, *, *>)
            3 -> PcmPlayer.ignoreState(p1 as Boolean)
            4 -> RealTimeBridge.discardChunk(p1 as ByteArray)
            // Ids 5 through 19 all take a LongConversationUiState and pass it unchanged to the
            // selected target, whose return value becomes the result.
            5 -> LongConversationViewModel.setListening(p1 as LongConversationUiState)
            6 -> LongConversationViewModel.toIdleState(p1 as LongConversationUiState)
            7 ->
                LongConversationViewModel.keepState(p1 as LongConversationUiState)
            8 -> LongConversationViewModel.setMuted(p1 as LongConversationUiState)
            9 -> LongConversationViewModel.clearWebView(p1 as LongConversationUiState)
            10 ->
                LongConversationViewModel.withConnecting(p1 as LongConversationUiState)
            11 ->
                LongConversationViewModelRealtimeDelegate1.setDisconnectedIdle(p1 as LongConversationUiState)
            12 ->
                LongConversationViewModelRealtimeDelegate1.resetListening(p1 as LongConversationUiState)
            13 ->
                LongConversationViewModelRealtimeDelegate1.setSpeaking(p1 as LongConversationUiState)
            14 ->
                LongConversationViewModelRealtimeDelegate1.setConnected(p1 as LongConversationUiState)
            15 ->
                LongConversationViewModelRealtimeDelegate1.setListening(p1 as LongConversationUiState)
            16 ->
                LongConversationViewModelRealtimeDelegate1.setListeningAfterType(p1 as LongConversationUiState)
            17 ->
                LongConversationViewModelRealtimeDelegate1.setSearchingTool(p1 as LongConversationUiState)
            18 ->
                LongConversationViewModelRealtimeDelegate1.setListeningClearTool(p1 as LongConversationUiState)
            19 ->
                LongConversationViewModelRealtimeDelegate1.setBrowsingTool(p1 as LongConversationUiState)
            // Ids 20 and 21 make no call and return a single property of the argument.
            20 ->
                (p1 as NoticeMessageUi).noticeId
            21 ->
                (p1 as Template).id
            22 -> {
                // take(20) keeps at most the first 20 characters, and the dots are appended either
                // way. For example, "Hello world, this is long" is logged as "Hello world, this
                // is..." and "Hi" as "Hi...".
                Logger2.debug(
                    "PageCreationInputBar",
                    "Input text changed: ${(p1 as String).take(20)}...",
                    null,
                )
                // Returning Unit explicitly makes this branch yield Unit whatever the logging call
                // returns.
                Unit
            }
            23 ->
                onListChanged(p1 as List<*>)
            24 ->
                onMenuVisibilityChanged(p1 as Boolean)
            25 ->
                onInputTextChanged(p1 as String)
            26 ->
                ignoreBoolean(p1 as Boolean)
            27 ->
                ignorePageItem(p1 as PageItem)
            // Any other id, including a negative one, falls to the else branch below, which treats
            // the argument as a RecentTab.
            28 ->
                ignorePageItemClick(p1 as PageItem)
            else ->
                ignoreTabChange(p1 as RecentTab)
        }
}
