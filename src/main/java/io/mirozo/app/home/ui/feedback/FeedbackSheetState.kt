/*
 * Holds Compose-observable state for a like sheet and a dislike sheet that gather feedback on one
 * message, and passes each submission to a suspend callback supplied by the caller. A show call
 * records the message id and reaction and raises one sheet's flag. Dismiss lowers that flag and
 * clears the pending pair. Submit reads the pair, hides the sheet, sets isSubmitting and runs the
 * callback in the given scope. Submit has no effect unless a show call came first.
 */
package io.mirozo.app.home.ui.feedback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bytedance.axon.axon_android.MessageReactionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Manages the state of feedback sheets (like and dislike)
 */
class FeedbackSheetState(
    private val coroutineScope: CoroutineScope,
    private val onSubmitLike: suspend (messageId: String, reaction: MessageReactionType, feedbackData: FeedbackData?) -> Unit,
    private val onSubmitDislike: suspend (messageId: String, reaction: MessageReactionType, feedbackData: FeedbackData?) -> Unit
) {
    // Like feedback state
    var showLikeFeedbackSheet by mutableStateOf(false)
        private set
    
    // Dislike feedback state
    var showDislikeFeedbackSheet by mutableStateOf(false)
        private set
    
    // Shared state
    var pendingMessageId by mutableStateOf<String?>(null)
        /**
         * Both sheets share this one pending pair, so opening one sheet while the other is open
         * overwrites the first sheet's message and reaction.
         */
        private set
        
    var pendingReaction by mutableStateOf<MessageReactionType?>(null)
        private set
        
    /**
     * This is true from a submit call until its callback ends; it is reset in finally, so it also
     * clears when the callback throws or is cancelled.
     */
    var isSubmitting by mutableStateOf(false)
        private set
    
    /**
     * Show like feedback sheet
     */
    fun showLikeFeedback(messageId: String, currentReaction: MessageReactionType) {
        pendingMessageId = messageId
        pendingReaction = currentReaction
        showLikeFeedbackSheet = true
    }
    
    /**
     * Show dislike feedback sheet
     */
    fun showDislikeFeedback(messageId: String, currentReaction: MessageReactionType) {
        pendingMessageId = messageId
        pendingReaction = currentReaction
        showDislikeFeedbackSheet = true
    }
    
    /**
     * Dismiss like feedback sheet
     */
    fun dismissLikeFeedback() {
        showLikeFeedbackSheet = false
        pendingMessageId = null
        pendingReaction = null
    }
    
    /**
     * Dismiss dislike feedback sheet
     */
    fun dismissDislikeFeedback() {
        showDislikeFeedbackSheet = false
        pendingMessageId = null
        pendingReaction = null
    }
    
    /**
     * Submit like feedback
     */
    fun submitLikeFeedback(feedbackData: FeedbackData) {
        // Returns silently if no sheet was shown or it was dismissed, since dismiss clears both
        // values.
        val messageId = pendingMessageId ?: return
        val reaction = pendingReaction ?: return
        
        // The sheet is hidden before the callback runs, so the UI closes without waiting for the
        // submission.
        showLikeFeedbackSheet = false
        isSubmitting = true
        
        // The coroutine uses the local copies, so a later show call that replaces the pending pair
        // does not change what is sent.
        coroutineScope.launch {
            try {
                onSubmitLike(messageId, reaction, feedbackData)
            } finally {
                isSubmitting = false
                // Clears the pair only if no sheet was reopened during the submission, so a newly
                // opened sheet keeps its message and reaction.
                if (!showLikeFeedbackSheet && !showDislikeFeedbackSheet) {
                    pendingMessageId = null
                    pendingReaction = null
                }
            }
        }
    }
    
    /**
     * Submit dislike feedback
     */
    fun submitDislikeFeedback(feedbackData: FeedbackData) {
        val messageId = pendingMessageId ?: return
        val reaction = pendingReaction ?: return
        
        showDislikeFeedbackSheet = false
        isSubmitting = true
        
        coroutineScope.launch {
            try {
                onSubmitDislike(messageId, reaction, feedbackData)
            } finally {
                isSubmitting = false
                // Same rule as the like path: a sheet shown during the submission keeps its
                // pending pair.
                if (!showLikeFeedbackSheet && !showDislikeFeedbackSheet) {
                    pendingMessageId = null
                    pendingReaction = null
                }
            }
        }
    }
}
