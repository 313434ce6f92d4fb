/*
 * Draws one selectable chip per option of a single-select field inside a flow row and updates the
 * selection when a chip is tapped. The selection is shared as a list of labels in selectedValues,
 * and every accepted tap also writes that list to FormState under the field caption. Each chip's
 * click callback is cached per option and rebuilt when any value it captures changes.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import io.mirozo.app.home.ui.data.UiFormField
import io.mirozo.app.home.ui.data.UiFormFieldOption

internal class SingleSelectOptionsContent(
    private val allOptions: SnapshotStateList<UiFormFieldOption>,
    private val enabled: Boolean,
    private val formState: FormState,
    private val field: UiFormField,
    private val selectedValues: MutableState<List<String>>,
) : Function3<@JvmSuppressWildcards FlowRowScope, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, Unit> {
    override operator fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer,
        i: Int,
    ) {
        // Nothing changed since the last composition: reuse the previous content.
        if ((i and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Iterating the snapshot list during composition means options added elsewhere, such as by
        // the add-option input, cause a recomposition that shows them.
        for (option in allOptions) {
            // Matching is by label, so two options with the same label appear selected together.
            val isSelected = selectedValues.value.contains(option.label)
            composer.startReplaceGroup(-1224400529)
            // The callback captures isSelected as a plain value, so it must be rebuilt whenever
            // selection flips or a tap would act on the old state.
            val invalid = composer.changed(enabled) or composer.changed(isSelected) or
                composer.changedInstance(option) or composer.changedInstance(formState) or
                composer.changedInstance(field)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = {
                    onOptionToggled(
                        enabled = enabled,
                        isSelected = isSelected,
                        option = option,
                        selectedValues = selectedValues,
                        formState = formState,
                        field = field,
                    )
                }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endReplaceGroup()
            OptionChip(
                text = option.label,
                isSelected = isSelected,
                isSingleSelect = true,
                enabled = enabled,
                onClick = onClick,
                currentComposer = composer,
                changed = 384,
            )
        }
    }

    private companion object {
        @JvmStatic
        private fun onOptionToggled(
            enabled: Boolean,
            isSelected: Boolean,
            option: UiFormFieldOption,
            selectedValues: MutableState<List<String>>,
            formState: FormState,
            field: UiFormField,
        ) {
            // Disabled chips ignore taps, leaving both the local selection and FormState
            // untouched.
            if (enabled) {
                // Tapping the selected chip clears the field; tapping another replaces the
                // selection. With ["A"], tapping "B" gives ["B"] and tapping "A" gives [].
                selectedValues.value = if (isSelected) emptyList() else listOf(option.label)
                // Written after the update, so FormState receives the new list.
                formState.setValue(field.caption, selectedValues.value)
            }
        }
    }
}
