/*
 * Draws the note title as a lazy-list item: a padded box holding TitleEditText, which is editable
 * only in edit mode. Each cursor position the field reports is written into cursorScreenY.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import logging.Logger2

@Composable
fun LazyItemScope.RichTextTitleItem(
    hasAiUrlInfo: Boolean,
    isInEditMode: Boolean,
    autoFocusTitle: Boolean,
    title: String,
    onTitleTextChange: (String) -> Unit,
    onDoubleTapTitleToEdit: () -> Unit,
    cursorScreenY: MutableFloatState
) {
    val topPadding = if (hasAiUrlInfo && isInEditMode) 6.dp else 6.dp
    val titleModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 22.dp)
        .padding(top = topPadding, bottom = 20.dp)

    Box(
        modifier = titleModifier,
        contentAlignment = Alignment.TopStart
    ) {
        TitleEditText(
            value = title,
            onValueChange = onTitleTextChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = isInEditMode,
            autoFocus = autoFocusTitle && isInEditMode,
            onCursorPositionChange = { y ->
                cursorScreenY.floatValue = y
                Logger2.log("RichTextNoteContent", "Title cursorY=${cursorScreenY.floatValue}", null)
            }
        )

        // Outside edit mode a transparent overlay catches the double tap that starts editing
        if (!isInEditMode) {
            // Keyed on the callback, remember keeps the same handler across recompositions and
            // builds a new one only when the callback changes.
            val handler = remember(onDoubleTapTitleToEdit) { TitleDoubleTapEditHandler(onDoubleTapTitleToEdit) }
            // The spacer comes after the text field and matchParentSize stretches it over the
            // whole box, so it lies on top of the disabled field and receives the taps.
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .pointerInput(Unit, handler)
            )
        }
    }
}
