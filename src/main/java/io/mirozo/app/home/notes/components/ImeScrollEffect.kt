/*
 * Runs the keyboard-driven scroll for the note editor only while edit mode is on, and returns at
 * once otherwise. The IME bottom inset is read inside snapshotFlow, so each change is emitted to
 * one ImeHeightCollector. Collection does not finish on its own, so the call suspends until its
 * coroutine is cancelled.
 */
package io.mirozo.app.home.notes.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.notes.NoteWebLink
import kotlin.jvm.internal.Ref

suspend fun imeScrollEffect(
    isInEditMode: Boolean,
    imeInsets: WindowInsets,
    density: Density,
    showTitle: Boolean,
    images: List<NoteImageItem>,
    links: List<NoteWebLink>,
    screenHeightPx: Int,
    configuration: Configuration,
    listState: LazyListState,
    cursorScreenY: MutableFloatState,
    currentKeyboardTopY: MutableFloatState
) {
    if (!isInEditMode) {
        return
    }

    // Fresh holders on each call mean each run treats the keyboard as closed at first, so its
    // first nonzero inset is seen as an opening.
    val lastHeight = Ref.FloatRef().apply { element = 0.dp.value }
    val baseCursorY = Ref.FloatRef()
    val accumulatedScroll = Ref.FloatRef()

    snapshotFlow {
        imeInsets.getBottom(density)
    }.collect(
        ImeHeightCollector(
            density = density,
            lastHeight = lastHeight,
            baseCursorY = baseCursorY,
            accumulatedScroll = accumulatedScroll,
            showTitle = showTitle,
            images = images,
            links = links,
            screenHeightPx = screenHeightPx,
            configuration = configuration,
            listState = listState,
            cursorScreenY = cursorScreenY,
            currentKeyboardTopY = currentKeyboardTopY
        )
    )
}
