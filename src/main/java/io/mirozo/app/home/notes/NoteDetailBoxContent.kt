/*
 * Lays out the note detail screen as a full-size box that records its own position in the window
 * and hands all screen state to the content built by NoteDetailBoxLambda. The caller owns every
 * mutable state passed in, such as the displayed note, exit bounds, exiting flag, related tasks
 * and root offset. This function only passes them on, except for rootOffsetInWindow, which it
 * rewrites on each layout pass. The content therefore always sees the latest root offset.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * As an extension on NoteDetailActivity, the receiver itself is forwarded as the activity
 * argument, so the content can reach the activity without a separate parameter.
 */
@Composable
internal fun NoteDetailActivity.NoteDetailBoxContent(
    sharedProgress: Animatable<Float, AnimationVector1D>,
    startBounds: NoteCardBounds?,
    snapshotBitmap: ImageBitmap?,
    currentNote: Note,
    userName: String,
    imeBottomDp: Dp,
    scope: CoroutineScope,
    context: Context,
    displayedNote: MutableState<Note?>,
    editButtonColor: Color,
    exitStartBounds: MutableState<NoteCardBounds?>,
    isExiting: MutableState<Boolean>,
    shouldShowSnapshot: State<Boolean>,
    relatedTasks: MutableState<List<MemoTask>>,
    rootOffsetInWindow: MutableState<Offset>
) {
    // The positioning callback is wrapped in remember, so the same lambda instance is kept across
    // recompositions and is not rebuilt with each new parameter set.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned(
                // Track where the root sits in the window so shared-element bounds can be offset.
                remember {
                    { coords: LayoutCoordinates ->
                        rootOffsetInWindow.value = coords.positionInWindow()
                    }
                }
            )
    ) {
        // NoteDetailBoxLambda returns a function, which is called at once with this
        // BoxWithConstraints scope, so the content runs with the box's constraints in reach.
        NoteDetailBoxLambda(
            activity = this@NoteDetailBoxContent,
            sharedProgress = sharedProgress,
            startBounds = startBounds,
            snapshotBitmap = snapshotBitmap,
            currentNote = currentNote,
            userName = userName,
            imeBottomDp = imeBottomDp,
            scope = scope,
            context = context,
            displayedNote = displayedNote,
            editButtonColor = editButtonColor,
            rootOffsetInWindow = rootOffsetInWindow,
            exitStartBounds = exitStartBounds,
            isExiting = isExiting,
            shouldShowSnapshot = shouldShowSnapshot,
            relatedTasks = relatedTasks,
        )(this)
    }
}
