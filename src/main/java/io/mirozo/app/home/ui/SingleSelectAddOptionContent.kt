/*
 * Renders the inline input for adding a custom option to a single-select field and wires its text,
 * confirm and cancel callbacks to shared Compose state. Each callback is cached in its own replace
 * group, so recomposition reuses it unless its inputs change, and all three are then handed to
 * AddOptionInput. Confirming a non-blank entry appends the option, makes it the only selection and
 * records both in FormState. Confirming blank text or cancelling just closes the input and clears
 * focus.
 */
package io.mirozo.app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import io.mirozo.app.home.ui.data.UiFormField
import io.mirozo.app.home.ui.data.UiFormFieldOption

/**
 * The constructor values are shared state objects and handles from the caller; the callbacks write
 * into these objects rather than returning results.
 */
internal class SingleSelectAddOptionContent(
    private val allOptions: SnapshotStateList<UiFormFieldOption>,
    private val formState: FormState,
    private val field: UiFormField,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val newOptionText: MutableState<String>,
    private val selectedValues: MutableState<List<String>>,
    private val isAddingOption: MutableState<Boolean>,
) : Function3<@JvmSuppressWildcards AnimatedVisibilityScope, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, Unit> {
    override operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int,
    ) {
        // Reading the state value during composition subscribes this content to it, so typing
        // recomposes and passes the current text down.
        val text = newOptionText.value

        composer.startReplaceGroup(5004770)
        // The text-change callback is created only on first composition and never invalidated; it
        // still works because it writes through the captured state object rather than a copied
        // string.
        var rememberedTextChange = composer.rememberedValue()
        if (rememberedTextChange === Composer.Empty) {
            rememberedTextChange = { value: String -> onNewOptionTextChange(text = value, newOptionText = newOptionText) }
            composer.updateRememberedValue(rememberedTextChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onTextChange = rememberedTextChange as (String) -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1224400529)
        // The confirm callback is rebuilt when the options list changes or a different form state,
        // field or focus manager instance arrives; otherwise the cached lambda is reused.
        val confirmInvalid = composer.changed(allOptions) or composer.changedInstance(formState) or
            composer.changedInstance(field) or composer.changedInstance(focusManager)
        var rememberedConfirm = composer.rememberedValue()
        if (confirmInvalid || rememberedConfirm === Composer.Empty) {
            rememberedConfirm = {
                onAddOptionConfirm(
                    newOptionText = newOptionText,
                    allOptions = allOptions,
                    field = field,
                    formState = formState,
                    selectedValues = selectedValues,
                    isAddingOption = isAddingOption,
                    focusManager = focusManager,
                )
            }
            composer.updateRememberedValue(rememberedConfirm)
        }
        @Suppress("UNCHECKED_CAST")
        val onConfirm = rememberedConfirm as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1746271574)
        // Cancel is rebuilt only when the focus manager instance changes.
        val cancelInvalid = composer.changedInstance(focusManager)
        var rememberedCancel = composer.rememberedValue()
        if (cancelInvalid || rememberedCancel === Composer.Empty) {
            rememberedCancel = {
                onAddOptionCancel(
                    newOptionText = newOptionText,
                    isAddingOption = isAddingOption,
                    focusManager = focusManager,
                )
            }
            composer.updateRememberedValue(rememberedCancel)
        }
        @Suppress("UNCHECKED_CAST")
        val onCancel = rememberedCancel as () -> Unit
        composer.endReplaceGroup()

        // Receives the current text and the three cached callbacks; this content adds no layout of
        // its own.
        AddOptionInput(
            text = text,
            onTextChange = onTextChange,
            onConfirm = onConfirm,
            onCancel = onCancel,
            focusRequester = focusRequester,
            currentComposer = composer,
            changed = 24624,
        )
    }

    private companion object {
        @JvmStatic
        private fun onNewOptionTextChange(
            newOptionText: MutableState<String>,
            text: String,
        ) {
            newOptionText.value = text
        }

        @JvmStatic
        private fun onAddOptionConfirm(
            newOptionText: MutableState<String>,
            allOptions: SnapshotStateList<UiFormFieldOption>,
            field: UiFormField,
            formState: FormState,
            selectedValues: MutableState<List<String>>,
            isAddingOption: MutableState<Boolean>,
            focusManager: FocusManager,
        ) {
            // Example: "  Red " becomes an option labelled "Red", the selection becomes ["Red"]
            // and FormState stores that list under the field caption; text of only spaces adds
            // nothing.
            if (!newOptionText.value.isBlank()) {
                val uiFormFieldOption =
                    UiFormFieldOption(
                        newOptionText.value.trim(),
                        null,
                    )
                // The option is added both to the displayed list and to FormState's custom options
                // for this caption.
                allOptions.add(uiFormFieldOption)
                formState.addCustomOption(field.caption, uiFormFieldOption)
                // Replaces any previous selection, keeping the field single-select, and this same
                // list is then written to FormState.
                selectedValues.value = listOf(newOptionText.value.trim())
                formState.setValue(field.caption, selectedValues.value)
                // Cleared only on success; blank text is left as typed.
                newOptionText.value = ""
            }
            // Runs for blank input too, so confirming empty text closes the input like cancelling,
            // except that the text is not cleared.
            isAddingOption.value = false
            focusManager.clearFocus()
        }

        @JvmStatic
        private fun onAddOptionCancel(
            newOptionText: MutableState<String>,
            isAddingOption: MutableState<Boolean>,
            focusManager: FocusManager,
        ) {
            // Typed text is discarded here, unlike confirm, which keeps blank text.
            newOptionText.value = ""
            isAddingOption.value = false
            focusManager.clearFocus()
        }
    }
}
