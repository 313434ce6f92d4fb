/*
 * Holds submit and skip callbacks, each taking a form key and data map, both defaulting to no-ops.
 */
package io.mirozo.app.home.ui

data class FormOperations(
    val onSubmit: (formKey: String, data: Map<String, Any?>) -> Unit = { _, _ -> },
    val onSkip: (formKey: String, data: Map<String, Any?>) -> Unit = { _, _ -> },
)
