/*
 * Shows the text input that lets a user add a custom choice to a multi-select field. A confirmed,
 * non-blank entry is trimmed and appended to the shown options. It is also recorded as a custom
 * option in FormState and selected at once. Confirm and dismiss both close the input and clear
 * focus. The state holders are shared with the enclosing multi-select, so its chips recompose with
 * the new option.
 */
package io.mirozo.app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

import io.mirozo.app.home.ui.data.UiFormField
import io.mirozo.app.home.ui.data.UiFormFieldOption

internal class MultiSelectAddOptionLambda(
    private val isAddingOption: MutableState<Boolean>,
    private val newOptionText: MutableState<String>,
    private val focusManager: FocusManager,
    private val allOptions: SnapshotStateList<UiFormFieldOption>,
    private val formState: FormState,
    private val field: UiFormField,
    private val selectedValues: MutableState<List<String>>,
    private val focusRequester: FocusRequester,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        AddOptionInput(
            value = newOptionText.value,
            onValueChange = { newOptionText.value = it },
            onAdd = {
                if (newOptionText.value.isNotBlank()) {
                    // Trimming turns "  Red " into the option "Red". Blank text adds nothing, but
                    // the input still closes.
                    val newOption = UiFormFieldOption(newOptionText.value.trim(), null)
                    allOptions.add(newOption)
                    formState.addCustomOption(field.caption, newOption)
                    // The trimmed text is appended to a new list, so a selection of [Blue] becomes
                    // [Blue, Red].
                    selectedValues.value = selectedValues.value + newOptionText.value.trim()
                    // The selection and the custom option are both stored under the field caption.
                    formState.setValue(field.caption, selectedValues.value)
                    // The text is cleared only after both trimmed uses above have read it.
                    newOptionText.value = ""
                }
                isAddingOption.value = false
                focusManager.clearFocus()
            },
            onDismiss = {
                newOptionText.value = ""
                isAddingOption.value = false
                focusManager.clearFocus()
            },
            focusRequester = focusRequester
        )
    }

}
