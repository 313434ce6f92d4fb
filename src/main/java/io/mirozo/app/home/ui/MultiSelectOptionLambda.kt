/*
 * Draws one chip per multi-select option, including options added at runtime. Tapping a chip
 * toggles its label in the shared selection. Each toggle writes the whole new list to FormState
 * under the field caption.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import io.mirozo.app.home.ui.data.UiFormField
import io.mirozo.app.home.ui.data.UiFormFieldOption

internal class MultiSelectOptionLambda(
    private val enabled: Boolean,
    private val formState: FormState,
    private val field: UiFormField,
    private val selectedValues: MutableState<List<String>>,
    private val allOptions: SnapshotStateList<UiFormFieldOption>
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // Selection is matched by label, so options with equal labels are selected and deselected
        // together.
        allOptions.forEach { option ->
            val isSelected = option.label in selectedValues.value
            OptionChip(
                option.label,
                isSelected,
                false,
                enabled,
                {
                    // The chip is also given the enabled flag, and this check makes sure a
                    // disabled form ignores taps.
                    if (enabled) {
                        // A new list is assigned rather than mutated, so the MutableState sees the
                        // change. For example, [A] tapped on B gives [A, B], and then tapped on A
                        // gives [B].
                        selectedValues.value = if (isSelected) {
                            selectedValues.value - option.label
                        } else {
                            selectedValues.value + option.label
                        }
                        formState.setValue(field.caption, selectedValues.value)
                    }
                }
            )
        }
    }

}
