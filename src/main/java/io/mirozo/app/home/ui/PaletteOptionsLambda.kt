/*
 * Lays out a field's palette options as equal-width cards in a flow row and keeps at most one of
 * them selected. Each tap updates the shared selection and stores it in FormState under the field
 * caption.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import io.mirozo.app.home.ui.data.UiFormField

internal class PaletteOptionsLambda(
    private val selectedValues: MutableState<List<String>>,
    private val field: UiFormField,
    private val formState: FormState,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        field.options.forEach { option ->
            val isSelected = option.label in selectedValues.value
            // Uses weight(1f) from the FlowRow scope, so the cards in a row share its width
            // equally.
            PaletteCard(
                modifier = with(scope) { Modifier.weight(1f) },
                option = option,
                isSelected = isSelected,
                enabled = enabled,
                onClick = {
                    if (enabled) {
                        // Tapping the selected card clears the selection. Tapping another card
                        // replaces it, so [A] becomes [B], not [A, B].
                        selectedValues.value = if (isSelected) emptyList() else listOf(option.label)
                        formState.setValue(field.caption, selectedValues.value)
                    }
                }
            )
        }
    }

}
