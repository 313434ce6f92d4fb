/*
 * Holds the editable values of a dynamic form, keyed by each field's caption, along with extra
 * select options that the submitted data or the user introduced. The constructor seeds both maps
 * from the field list. It reads submitted values only when the form status is Submitted and uses
 * defaults otherwise. Afterwards the UI reads and writes through the caption-based accessors, and
 * setValue or addCustomOption can also add captions that were not in the initial list.
 */
package io.mirozo.app.home.ui

import com.bytedance.axon.axon_android.FormFieldKind
import com.bytedance.axon.axon_android.FormStatus

import io.mirozo.app.home.ui.data.UiFormField
import io.mirozo.app.home.ui.data.UiFormFieldOption

/**
 * Mutable form state manager for dynamic forms
 */
internal class FormState(fields: List<UiFormField>, formStatus: FormStatus) {
    /**
     * Pairs a field's starting value with the options that must be shown because that value names
     * labels missing from the field's own options.
     */
    data class InitialFieldValue(
        val value: Any,
        val customOptions: List<UiFormFieldOption> = emptyList(),
    )

    /**
     * The value type depends on the field kind: String for text-like and unhandled kinds, Double
     * for Number, and List<String> for select and sortable fields. When two fields share a
     * caption, only the last one's value is kept.
     */
    private val values = mutableMapOf<String, Any>()
    private val customOptions = mutableMapOf<String, MutableList<UiFormFieldOption>>()

    init {
        fields.forEach { field ->
            val initialValue = initialValueFor(field, formStatus)
            values[field.caption] = initialValue.value
            customOptions[field.caption] =
                if (initialValue.customOptions.isNotEmpty()) {
                    initialValue.customOptions.toMutableList()
                } else {
                    mutableListOf()
                }
        }
    }

    private fun initialValueFor(
        field: UiFormField,
        formStatus: FormStatus,
    ): InitialFieldValue {
        return when (field.kind) {
            FormFieldKind.Text,
            FormFieldKind.Textarea,
            FormFieldKind.Other,
            -> InitialFieldValue(if (formStatus == FormStatus.Submitted) field.submittedValues.firstOrNull().orEmpty() else "")

            FormFieldKind.Number -> {
                val value = if (formStatus == FormStatus.Submitted) {
                    // Submitted text that is absent or unparseable falls back to 0.0, so "abc"
                    // gives 0.0.
                    field.submittedValues.firstOrNull()?.toDoubleOrNull() ?: 0.0
                } else 0.0
                InitialFieldValue(value)
            }

            FormFieldKind.SingleSelect -> {
                val selectedValues = if (formStatus == FormStatus.Submitted) {
                    // take(1) keeps a single-select to at most one entry even when several values
                    // were submitted.
                    field.submittedValues.take(1)
                } else {
                    emptyList()
                }
                InitialFieldValue(
                    value = selectedValues,
                    customOptions = missingOptions(field, selectedValues),
                )
            }

            FormFieldKind.MultiSelect -> {
                val selectedValues = if (formStatus == FormStatus.Submitted) {
                    field.submittedValues
                } else {
                    emptyList()
                }
                InitialFieldValue(
                    value = selectedValues,
                    customOptions = missingOptions(field, selectedValues),
                )
            }

            FormFieldKind.SortableList -> {
                val sourceValues =
                    if (formStatus == FormStatus.Submitted && field.submittedValues.isNotEmpty()) {
                        field.submittedValues
                    } else {
                        field.options.map { it.label }
                    }
                InitialFieldValue(
                    value = sourceValues,
                    customOptions = missingOptions(field, sourceValues),
                )
            }

            else -> InitialFieldValue("")
        }
    }

    private fun missingOptions(field: UiFormField, sourceValues: List<String>): List<UiFormFieldOption> {
        if (sourceValues.isEmpty()) return emptyList()
        val optionLabels = field.options.map { it.label }.toSet()
        return sourceValues
            .filter { it.isNotBlank() && it !in optionLabels }
            .map { UiFormFieldOption(it.trim(), null) }
    }

    fun addCustomOption(caption: String, option: UiFormFieldOption) {
        customOptions.getOrPut(caption) { mutableListOf() }.add(option)
    }

    fun getCustomOptions(caption: String): List<UiFormFieldOption> {
        return customOptions[caption].orEmpty()
    }

    fun getValue(caption: String): Any? = values[caption]

    fun getValues(): Map<String, Any> = values.toMap()

    fun setValue(caption: String, value: Any) {
        values[caption] = value
    }
}
