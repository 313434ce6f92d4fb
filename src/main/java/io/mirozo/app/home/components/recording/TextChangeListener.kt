/*
 * Serves as a String callback in two modes, picked by which public constructor is used. Mode 0
 * hands the text to confirmRecordedText together with the view model, confirm callback, recording
 * state and duration. Mode 1 syncs typed text into an input controller and notifies an optional
 * listener. It then keeps placeholder ranges aligned with the edit, dropping ranges the edit
 * touches and shifting later ones by the change in length.
 */
package io.mirozo.app.home.components.recording

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.business.shared.data.PlaceholderRange
import io.mirozo.app.business.shared.recording.InputTextControllerImpl
import io.mirozo.app.business.shared.recording.RecordingState

@Suppress("UNCHECKED_CAST")
internal class TextChangeListener private constructor(
    private val mode: Int,
    private val owner: Any,
    private val callback: Function<*>?,
    private val targetState: MutableState<*>,
    private val sourceState: State<*>
) : (String) -> Unit {

    /**
     * Mode 0 stores the duration as the source state, so it is read at confirm time rather than
     * when the listener is built.
     */
    constructor(
        viewModel: ConversationViewModel,
        onConfirm: (String, Int) -> Unit,
        recordingState: MutableState<RecordingState>,
        durationState: MutableState<Int>
    ) : this(0, viewModel, onConfirm, recordingState, durationState)

    /**
     * Mode 1 stores placeholder ranges as the target and the text state as the source, the reverse
     * of their parameter order.
     */
    constructor(
        controller: InputTextControllerImpl,
        onTextChange: ((String) -> Unit)?,
        text: State<String>,
        placeholderRanges: MutableState<List<PlaceholderRange>>
    ) : this(1, controller, onTextChange, placeholderRanges, text)

    override fun invoke(newText: String) {
        when (mode) {
            0 -> BaseInputRecordingOverlayLambda.confirmRecordedText(
                owner as ConversationViewModel,
                callback as (String, Int) -> Unit,
                targetState as MutableState<RecordingState>,
                sourceState as MutableState<Int>,
                newText
            )
            else -> {
                val controller = owner as InputTextControllerImpl
                val onTextChange = callback as ((String) -> Unit)?
                val placeholderRanges = targetState as MutableState<List<PlaceholderRange>>
                // The previous text is read from the source state, and all range arithmetic
                // compares the new text against it.
                val text = sourceState.value as String
                // setText is skipped when the controller already holds this text, which avoids a
                // redundant update.
                if (newText != controller.text.value) {
                    controller.setText(newText, placeholderRanges.value)
                }
                onTextChange?.invoke(newText)
                if (placeholderRanges.value.isNotEmpty() && newText != text) {
                    var currentRanges = placeholderRanges.value
                    if (currentRanges.isNotEmpty() && text != newText) {
                        // Positive for insertions and negative for deletions; for example, "abc"
                        // to "abxc" gives 1.
                        val lengthDelta = newText.length - text.length
                        // Index of the first differing character, or the end of the shorter text.
                        val firstDiff = text.zip(newText).indexOfFirst { (oldChar, newChar) -> oldChar != newChar }
                        // When one text is a prefix of the other, zip finds no difference. For
                        // example, "abc" to "abcd" gives firstDiff -1, so changeIndex becomes 3.
                        val changeIndex = if (firstDiff >= 0) firstDiff else minOf(text.length, newText.length)
                        // Drop ranges the edit falls into, shift ranges after it, then keep only valid ones.
                        currentRanges = currentRanges.mapNotNull { range ->
                            when {
                                // End is exclusive here. With a range 3..7, an edit at 5 drops it,
                                // while an edit at 7 keeps it unchanged.
                                changeIndex >= range.start && changeIndex < range.end -> null
                                // For example, inserting one character at index 0 gives delta 1,
                                // and a range at 3..7 becomes 4..8.
                                changeIndex < range.start -> PlaceholderRange(
                                    range.start + lengthDelta,
                                    range.end + lengthDelta,
                                    range.originalText
                                )
                                else -> range
                            }
                        }.filter { range ->
                            range.start >= 0 && range.end <= newText.length && range.start < range.end
                        }
                    }
                    // Written only when ranges existed and the text changed; otherwise the range
                    // state is left untouched.
                    placeholderRanges.value = currentRanges
                }
            }
        }
    }
}
