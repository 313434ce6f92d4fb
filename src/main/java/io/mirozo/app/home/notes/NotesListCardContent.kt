/*
 * Renders one note card sized from the available width and connects its gestures to the notes view
 * model. During composition, invoke builds a NoteCard whose window position and size are written
 * into a shared bounds state each time layout places it. The open action reads that state later,
 * so it gets the latest measured rectangle. The primary action, secondary action and long press
 * each look up the note by token in the current data state, falling back to the constructor's
 * copy. They then toggle selection, open the note, or enter selection mode.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow

import io.mirozo.app.home.notes.data.NotesDataState
import io.mirozo.app.home.notes.viewmodel.NotesViewModel

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NotesListCardContent(
    private val note: Note,
    private val bounds: MutableState<NoteCardBounds?>,
    private val isSelected: Boolean,
    private val isSelectionMode: Boolean,
    private val isSelectionDisabled: Boolean,
    private val cardGraphicsLayer: GraphicsLayer,
    private val dataState: State<NotesDataState>,
    private val notesViewModel: NotesViewModel,
    private val coroutineScope: CoroutineScope,
    private val cacheDir: File,
    private val onNoteClick: (Note, NoteCardBounds) -> Unit,
    private val onSelectionModeChange: (Boolean) -> Unit,
) {
    @Composable
    fun invoke(BoxWithConstraintsScope: BoxWithConstraintsScope) {

                    // The height range scales with the box width: at a maxWidth of 200.dp the card
                    // may be 200.dp to about 303.8.dp tall.
                    val minCardHeight = BoxWithConstraintsScope.maxWidth * 1.0f
                    val maxCardHeight = BoxWithConstraintsScope.maxWidth * 1.5189873f
                    val toggleSelection = notesViewModel::toggleNoteSelection
                    val enterSelectionMode = notesViewModel::enterSelectionMode
                    val setSelectedNotes = notesViewModel::setSelectedNotes
                    NoteCard(
                        note = note,
                        modifier = Modifier
                            .heightIn(min = minCardHeight, max = maxCardHeight)
                            .onGloballyPositioned { coordinates ->
                                updateCardBounds(bounds, coordinates)
                            },
                        isSelected = isSelected,
                        isSelectionMode = isSelectionMode,
                        isEnabled = isSelectionDisabled,
                        layer = cardGraphicsLayer,
                        onPrimaryAction = {
                            if (isSelectionMode && !isSelectionDisabled) {
                                // The note is looked up by token in the latest data state, so
                                // selection acts on the current version rather than the one
                                // captured when this object was built. If the token is no longer
                                // in the list, the captured note is used.
                                val currentNote = dataState.value.notes.firstOrNull { it.token == note.token } ?: note
                                toggleSelection(currentNote)
                            }
                        },
                        onSecondaryAction = {
                            val currentNote = dataState.value.notes.firstOrNull { it.token == note.token } ?: note
                            coroutineScope.launch {
                                // bounds.value is read when the coroutine runs, so it holds the
                                // most recent rectangle from onGloballyPositioned, or null if
                                // layout never reported one.
                                openNoteWithBounds(app = note, noteForNavigation = currentNote, graphicsLayer = cardGraphicsLayer, cacheDir = cacheDir, onNoteClick = onNoteClick, localBounds = bounds.value, )
                            }
                        },
                        onLongPress = {
                            if (!isSelectionMode) {
                                //进入模式
                                enterSelectionMode()
                                // Entering the mode and notifying the caller happen even for a
                                // note whose selection is disabled; only the initial selection
                                // below is skipped.
                                onSelectionModeChange(true)
                                if (!isSelectionDisabled) {
                                    val currentNote = dataState.value.notes.firstOrNull { it.token == note.token } ?: note
                                    // Replaces any existing selection with just this note, so the
                                    // long-pressed card starts as the only selected item.
                                    setSelectedNotes(listOf(currentNote))
                                }
                            }
                        },
                    )
                }

        companion object {
            /**
             * This is the single write point for the shared bounds state; passing null clears it.
             */
            internal fun writeBounds(bounds: MutableState<NoteCardBounds?>, value: NoteCardBounds?) {
                bounds.value = value
            }

            private fun updateCardBounds(bounds: MutableState<NoteCardBounds?>, coordinates: LayoutCoordinates) {
                // positionInWindow gives the top-left corner in window coordinates, and the
                // integer pixel size is converted to Float. A card at (16, 240) sized 328×480
                // yields leftPx 16, topPx 240, widthPx 328 and heightPx 480.
                val position = coordinates.positionInWindow()
                val size = coordinates.size
                writeBounds(
                    bounds,
                    NoteCardBounds(
                        leftPx = position.x,
                        topPx = position.y,
                        widthPx = size.width.toFloat(),
                        heightPx = size.height.toFloat(),
                    ),
                )
            }
        }
}
