/*
 * Builds and shows the feedback UI around a FeedbackSheetState. rememberFeedbackSheetState creates
 * that state with a composition-bound coroutine scope and the two suspend submit callbacks.
 * FeedbackSheetHost draws the like and dislike bottom sheets from the state's visibility flags and
 * sends dismiss and submit events back into it. While the state reports a submission in progress,
 * a blocking spinner dialog is shown.
 */
package io.mirozo.app.home.ui.feedback

import com.bytedance.axon.axon_android.MessageReactionType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.universedesign.R

@Composable
fun rememberFeedbackSheetState(
    onSubmitLike: suspend (messageId: String, reaction: MessageReactionType, feedbackData: FeedbackData?) -> Unit,
    onSubmitDislike: suspend (messageId: String, reaction: MessageReactionType, feedbackData: FeedbackData?) -> Unit
): FeedbackSheetState {
    // This scope is cancelled when the composable leaves the composition, which ends any coroutine
    // the state runs in it.
    val scope = rememberCoroutineScope()
    // Keyed on both callbacks, so new lambda instances on a recomposition build a fresh state and
    // lose the old one's visibility and submitting flags.
    return remember(onSubmitLike, onSubmitDislike) {
        FeedbackSheetState(
            scope,
            onSubmitLike,
            onSubmitDislike
        )
    }
}

@Composable
fun FeedbackSheetHost(
    state: FeedbackSheetState
) {
    // ✅ 点赞底部抽屉
    LikeFeedbackBottomSheet(
        visible = state.showLikeFeedbackSheet,
        onDismiss = { state.dismissLikeFeedback() },
        onSubmit = { feedbackData ->
            state.submitLikeFeedback(feedbackData)
        }
    )
    
    // ✅ 点踩底部抽屉
    DislikeFeedbackBottomSheet(
        visible = state.showDislikeFeedbackSheet,
        onDismiss = { state.dismissDislikeFeedback() },
        onSubmit = { feedbackData ->
            state.submitDislikeFeedback(feedbackData)
        }
    )
    
    // ✅ 反馈提交中对话框
    if (state.isSubmitting) {
        FeedbackSubmittingDialog()
    }
}

@Composable
private fun FeedbackSubmittingDialog() {
    // Back press and outside taps are disabled and onDismissRequest does nothing, so the dialog
    // closes only when isSubmitting turns false and it stops being composed.
    Dialog(
        onDismissRequest = { /* 提交中不允许手动dismiss */ },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.token_bg_mobile_bg_overlay)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = colorResource(R.color.neutral_n900),
                strokeWidth = 3.dp
            )
        }
    }
}
