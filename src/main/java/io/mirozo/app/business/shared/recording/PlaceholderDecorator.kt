/*
 * Shows a dimmed placeholder label while the given text field state holds no text, and renders the
 * editable field in every case.
 */
package io.mirozo.app.business.shared.recording

import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import io.mirozo.app.universedesign.R

class PlaceholderDecorator(
    private val textFieldState: TextFieldState,
    private val placeholder: String
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // Reading the state's text here lets the placeholder appear or vanish as the user clears
        // or types.
        if (textFieldState.text.isEmpty()) {
            // The title colour at 60% opacity sets the placeholder apart from entered text.
            Text(
                text = placeholder,
                style = TextStyle(
                    color = colorResource(R.color.token_text_title).copy(alpha = 0.6f),
                    fontSize = 16.sp
                )
            )
        }
        // Called whether or not the text is empty, because skipping it would hide the editable
        // field.
        innerTextField()
    }
}
