/*
 * Scrolls a lazy list as the soft keyboard rises so the text cursor stays above it. Each emitted
 * IME bottom inset, in pixels, updates currentKeyboardTopY and moves the list by the part of a
 * target scroll not yet applied. The Ref holders carry the base cursor Y, the scroll applied so
 * far and the last height from one emission to the next.
 */
package io.mirozo.app.home.notes.components

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.notes.NoteWebLink
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

internal class ImeHeightCollector(
    private val density: Density,
    private val lastHeight: Ref.FloatRef,
    private val baseCursorY: Ref.FloatRef,
    private val accumulatedScroll: Ref.FloatRef,
    private val showTitle: Boolean,
    private val images: List<NoteImageItem>,
    private val links: List<NoteWebLink>,
    private val screenHeightPx: Int,
    private val configuration: Configuration,
    private val listState: LazyListState,
    private val cursorScreenY: MutableFloatState,
    private val currentKeyboardTopY: MutableFloatState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val imeHeightDp = with(density) { value.toDp() }

        // Only the first nonzero height after zero counts as the keyboard opening, so the cursor Y
        // is fixed here before any scroll moves it, and later emissions measure against this base.
        if (lastHeight.element.dp == 0.dp && imeHeightDp > 0.dp) {
            baseCursorY.element = cursorScreenY.floatValue
            accumulatedScroll.element = 0f
            Logger2.log(
                "RichTextNoteContent",
                "IME opening: heightDp=$imeHeightDp, baseCursorY=${baseCursorY.element}, " +
                        "cursorScreenY=${cursorScreenY.floatValue}, showTitle=$showTitle, " +
                        "images=${images.size}, links=${links.size}",
                null
            )
        }

        if (imeHeightDp > 0.dp) {
            val keyboardTopY = (screenHeightPx - value).toFloat()
            currentKeyboardTopY.floatValue = keyboardTopY

            // 90dp converted to px, kept between the cursor and the keyboard top
            val padding = configuration.densityDpi * 90f / 160f
            // Example: with a 2400px screen and a 900px inset the keyboard top is 1500, and at
            // 440dpi the padding is 247.5. A cursor at 1400 gives a target of 147.5, and a later
            // 1000px inset raises it to 247.5.
            val target = (baseCursorY.element - keyboardTopY + padding).let {
                if (it < 0f) 0f else it
            }
            val step = target - accumulatedScroll.element

            // Only forward steps above half a pixel are applied, so the list is never scrolled
            // back while the keyboard is open, even if the keyboard shrinks.
            if (step > 0.5f) {
                Logger2.log(
                    "RichTextNoteContent",
                    "Scroll adjust: heightDp=$imeHeightDp, keyboardTopY=$keyboardTopY, " +
                            "baseCursorY=${baseCursorY.element}, extraPadding(px)=$padding, " +
                            "targetTotalScroll=$target, applyDelta=$step",
                    null
                )
                listState.dispatchRawDelta(step)
                accumulatedScroll.element += step
            }
        } else {
            accumulatedScroll.element = 0f
            currentKeyboardTopY.floatValue = 0f
            Logger2.log("RichTextNoteContent", "IME closed", null)
        }

        lastHeight.element = imeHeightDp.value
    }
}
