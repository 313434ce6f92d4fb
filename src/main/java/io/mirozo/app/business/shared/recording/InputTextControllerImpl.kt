/*
 * Holds the text being composed and its placeholder ranges as state flows. Observers read the
 * flows, and appendText, setText and clear write them.
 */
package io.mirozo.app.business.shared.recording

import io.mirozo.app.business.shared.data.PlaceholderRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InputTextControllerImpl : InputTextController {
    private val _text = MutableStateFlow("")
    private val _placeholderRanges = MutableStateFlow<List<PlaceholderRange>>(emptyList())

    override val text: StateFlow<String> = _text.asStateFlow()
    override val placeholderRanges: StateFlow<List<PlaceholderRange>> =
        _placeholderRanges.asStateFlow()

    /**
     * When text already exists, the new piece is joined on a newline, so "a" then "b" gives
     * "a\nb". Placeholder ranges are left as they are.
     */
    override fun appendText(text: String) {
        _text.value = if (_text.value.isNotEmpty()) {
            _text.value + "\n" + text
        } else {
            text
        }
    }

    override fun clear() {
        _text.value = ""
        _placeholderRanges.value = emptyList()
    }

    override fun setText(text: String, placeholderRanges: List<PlaceholderRange>) {
        _text.value = text
        _placeholderRanges.value = placeholderRanges
    }
}
