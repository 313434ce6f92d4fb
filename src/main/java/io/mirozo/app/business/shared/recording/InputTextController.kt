package io.mirozo.app.business.shared.recording

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.mirozo.app.business.shared.data.PlaceholderRange
import kotlinx.coroutines.flow.StateFlow

/**
 * The text of an input bar and the ranges of it that are placeholders, as flows, and the ways to
 * change them.
 */
interface InputTextController {
    val text: StateFlow<String>

    val placeholderRanges: StateFlow<List<PlaceholderRange>>

    fun appendText(text: String)

    fun clear()

    /** Replaces the text and its placeholder ranges in one call. */
    fun setText(text: String, placeholderRanges: List<PlaceholderRange>)
}

/** The same controller across recompositions. */
@Composable
fun rememberInputTextController(): InputTextController = remember { InputTextControllerImpl() }
