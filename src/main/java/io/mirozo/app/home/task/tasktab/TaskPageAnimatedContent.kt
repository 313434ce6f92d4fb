/*
 * Wraps the share selection bar in a vertical slide and hands the AnimatedVisibilityScope to
 * ShareSelectionContent, passing every constructor value straight through.
 */
package io.mirozo.app.home.task.tasktab

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.home.ui.data.UiMessage

class TaskPageAnimatedContent(
    private val messages: State<List<UiMessage>>,
    private val selectedMessageIds: State<Set<String>>,
    private val context: Context,
    private val pageToken: String,
    private val chatViewModel: ChatViewModel?,
) {

    @Composable
    operator fun invoke() {
        // visible is fixed at true, so the two lambdas only set the offsets: it is the content's
        // full height, which puts the bar one whole height below its resting place.
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(
                initialOffsetY = { it }
            ),
            exit = slideOutVertically(
                targetOffsetY = { it }
            )
        ) {
            // A fresh ShareSelectionContent is built on each recomposition of this block; it holds
            // only references, so the State objects are what carry data between recompositions.
            ShareSelectionContent(
                messages = messages,
                selectedMessageIds = selectedMessageIds,
                context = context,
                pageToken = pageToken,
                chatViewModel = chatViewModel
            ).invoke(this)
        }
    }


}
