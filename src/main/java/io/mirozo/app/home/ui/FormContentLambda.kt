/*
 * Renders a form as a padded vertical column, with one input per field of the form data followed
 * by a row of skip and submit buttons. The field inputs read and write the shared FormState. Each
 * button passes that state's current values map to its own callback.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.mirozo.app.home.ui.data.UiFormData

internal class FormContentLambda(
    private val formData: UiFormData,
    private val formState: FormState,
    private val isFormCompleted: Boolean,
    private val onSkip: (Map<String, Any>) -> Unit,
    private val onSubmit: (Map<String, Any>) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Inputs are editable only while the form is not completed, so a completed form is
            // shown read-only.
            formData.fields.forEach { field ->
                FormFieldContent(field, formState, !isFormCompleted)
            }

            // The values are read from formState when a button is clicked, not when the form is
            // composed, so the callbacks get the latest entries.
            FormButtonRow(
                status = formData.status,
                onSkip = { onSkip(formState.getValues()) },
                onSubmit = { onSubmit(formState.getValues()) },
            )
        }
    }

}
