/*
 * Implements three one-argument callbacks in one class, chosen by kind. Kinds 0 and 1 add a single
 * item to the LazyListScope they receive. Any other kind stores the incoming TextFieldValue and
 * forwards its text. Each constructor fills first and second with different types, and invoke
 * casts them back, so a mismatched kind and argument fails with ClassCastException only when
 * called.
 */
package io.mirozo.app.business.shared.recording

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class RecordingContentHandler : (Any) -> Unit {
    val kind: Int
    val first: Any
    val second: Any

    /**
     * second must be a String for kind 0, and a MutableState of TextFieldValue for any kind other
     * than 0 or 1.
     */
    constructor(callback: (String) -> Unit, value: Any, kind: Int) {
        this.kind = kind
        first = callback
        second = value
    }

    /**
     * Always kind 1, so first holds the Boolean editing state and second the text.
     */
    constructor(second: String, first: MutableState<*>) {
        kind = 1
        this.second = second
        this.first = first
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val onTextChange = first as (String) -> Unit
                val text = second as String
                (p1 as LazyListScope).item {
                    WaitingTranscriptionItem(
                        text = text,
                        onTextChange = onTextChange
                    )
                }
            }
            1 -> {
                val editableText = second as String
                val isEditing = first as MutableState<Boolean>
                (p1 as LazyListScope).item {
                    RecordingContent3(
                        editableText = editableText,
                        isEditing = isEditing
                    )
                }
            }
            else -> {
                // Text field change: store the new value and report its text
                val newValue = p1 as TextFieldValue
                (second as MutableState<TextFieldValue>).value = newValue
                (first as (String) -> Unit)(newValue.text)
            }
        }
    }
}
