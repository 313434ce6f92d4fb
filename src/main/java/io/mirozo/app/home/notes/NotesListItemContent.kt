/*
 * Builds the content of one item in a lazy staggered grid of notes. invoke reads the note at the
 * given index from the current data state and checks whether it is selected or is in AI or ASR
 * processing. It creates remembered per-item state, then hands everything to NotesListCardContent
 * inside a full-width BoxWithConstraints.
 */
package io.mirozo.app.home.notes

import android.content.Context

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.rememberGraphicsLayer

import io.mirozo.app.home.notes.data.NotesDataState
import io.mirozo.app.home.notes.viewmodel.NotesViewModel

internal class NotesListItemContent(
    private val selectedTokens: Set<String>,
    private val context: Context,
    private val dataState: State<NotesDataState>,
    private val isSelectionMode: Boolean,
    private val notesViewModel: NotesViewModel,
    private val onNoteClick: (Note, NoteCardBounds) -> Unit,
    private val onSelectionModeChange: (Boolean) -> Unit,
) {

    @Composable
    fun invoke(
        LazyStaggeredGridItemScope: LazyStaggeredGridItemScope,
        index: Int,
    ) {

                    // index must fall within the current notes list; an out-of-range index throws.
                    val note = dataState.value.notes[index]
                    // Selection is tracked by token, so a changed copy of the same note stays
                    // selected.
                    val isSelected = note.token in selectedTokens
                    //AI处理中或ASR恢复中的笔记不可选择
                    val isAiProcessing = (note.extra.isAiProcessing == true) || (note.extra.isAsrRecover == true)
                    // Keyed on the token: the stored bounds start again at null when this slot
                    // shows a different note, and persist across recompositions for the same note.
                    val bounds = remember(note.token) { mutableStateOf<NoteCardBounds?>(null) }
                    // This one layer per item is passed to the card for drawing and to the open
                    // action.
                    val cardGraphicsLayer = rememberGraphicsLayer()
                    val coroutineScope = rememberCoroutineScope()
                    val cacheDir = context.cacheDir

                    // Inside content, this is the BoxWithConstraintsScope whose maxWidth the card
                    // uses for its minimum and maximum height.
                    BoxWithConstraints(modifier = Modifier.fillMaxWidth(),
                        content = {
                            NotesListCardContent(note, bounds, isSelected, isSelectionMode, isAiProcessing,
                                cardGraphicsLayer, dataState,
                                notesViewModel, coroutineScope, cacheDir, onNoteClick, onSelectionModeChange
                            ).invoke(this)
                        })
                }
}
