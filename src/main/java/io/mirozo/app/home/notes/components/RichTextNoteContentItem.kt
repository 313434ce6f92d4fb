/*
 * Renders a note's body as one lazy-list item. It adds an optional gap after the attachments, then
 * places the body editor in a box at least 120dp tall. Outside edit mode, a transparent overlay of
 * the same size sits on top of the editor. The overlay turns taps into onBodyClick and double taps
 * into onDoubleTapToEdit. The editor reports its cursor's y position, which is written into the
 * shared cursorScreenY state and logged so the caller can read it.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import io.mirozo.app.appdebugger.spacerDp
import io.mirozo.app.home.notes.NoteWebLink

import logging.Logger2

internal class RichTextNoteContentItem(
    private val images: List<NoteImageItem>,
    private val links: List<NoteWebLink>,
    private val text: String,
    private val onBodyTextChange: (String) -> Unit,
    private val clearSelectionTrigger: Int,
    private val bodyController: BodyEditTextController,
    private val onDoubleTapToEdit: () -> Unit,
    private val onBodyClick: () -> Unit,
    private val cursorScreenY: MutableFloatState,
    private val isInEditMode: Boolean,
    private val autoFocus: Boolean,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            // Gap below the attachments, only when there are any
            if (images.isNotEmpty() || links.isNotEmpty()) {
                spacerDp(8f, Modifier)
            }
            // The box and the editor share the same minimum height, so even an empty body gives
            // the overlay, which takes the box's size, a tap area at least 120dp tall.
            Box(Modifier.fillMaxWidth().heightIn(min = 120.dp)) {
                // The cursor callback is remembered without keys, so it stays the same lambda
                // across recompositions and keeps the cursorScreenY passed on first composition.
                BodyEditText(
                    text,
                    onBodyTextChange,
                    Modifier.fillMaxWidth().heightIn(min = 120.dp),
                    "",
                    isInEditMode,
                    remember { { y: Float -> updateCursorY(cursorScreenY, y) } },
                    clearSelectionTrigger,
                    autoFocus,
                    bodyController,
                )
                // Overlay over the editor that receives the taps, outside edit mode
                if (!isInEditMode) Spacer(
                    Modifier
                        .matchParentSize()
                        .pointerInput(onDoubleTapToEdit, onBodyClick) {
                            // The pointerInput keys restart this detector whenever either callback
                            // changes, so the latest lambdas are called.
                            detectTapGestures(
                                onDoubleTap = { onDoubleTapToEdit() },
                                onTap = { onBodyClick() },
                            )
                        }
                )
            }
        }
    }

    companion object {
        /**
         * Runs on each cursor report from the editor: it stores y in the shared state first, then
         * logs the stored value.
         */
        private fun updateCursorY(
            cursorScreenY: MutableFloatState,
            y: Float
        ) {
            cursorScreenY.floatValue = y
            Logger2.debug(
                "RichTextNoteContent",
                "Body cursorY=" + cursorScreenY.floatValue,
                null
            )
        }
    }
}
