/*
 * Colors the displayed text of a text field by first giving the whole text a base color. It then
 * adds a placeholder color over each listed range.
 */
package io.mirozo.app.business.shared.components

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import io.mirozo.app.business.shared.data.PlaceholderRange

class PlaceholderColorTransformation(
    private val placeholders: List<PlaceholderRange>,
    private val textColor: Color,
    private val placeholderColor: Color
) : OutputTransformation {
    override fun TextFieldBuffer.transformOutput() {
        if (length == 0) return

        addStyle(SpanStyle(color = textColor), 0, length)

        for (range in placeholders) {
            // Skips ranges that fall outside the current text or are empty. For example, a range
            // of 3 to 10 on 8 characters gets no placeholder color.
            if (range.start >= 0 && range.end <= length && range.start < range.end) {
                addStyle(SpanStyle(color = placeholderColor), range.start, range.end)
            }
        }
    }
}
