/*
 * Draws the column above the page creation input bar and handles template actions. Content reads
 * the selected category and template from State objects during composition, so a change to either
 * recomposes it. A tap on a template goes to selectTemplate, which toggles the selection in the
 * view model and rewrites the input text. The all-templates action goes to allTemplatesClicked,
 * which starts the template screen through the given launcher.
 */
package io.mirozo.app.home.page.components

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import io.mirozo.app.appdebugger.logError
import io.mirozo.app.appdebugger.spacerDp
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.page.data.PageCategory
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.task.templates.TemplateActivity
import io.mirozo.app.home.task.templates.data.Template

import io.mirozo.app.home.task.templates.utils.PromptPlaceholderParser

/**
 * Column shown above the page creation input bar: the optional [aboveInputBar] slot,
 * followed by the template row of the selected category.
 */
class PageCreationInputBarColumnContent (
    private val aboveInputBar: (@Composable () -> Unit)?,
    private val selectedCategory: State<PageCategory?>,
    private val categoryTemplates: List<Template> ,
    private val isCategoryTemplatesLoading: Boolean,
    private val selectedTemplate: State<Template?>,
    private val pageViewModel: PageViewModel?,
    private val inputController: InputTextController,

    private val context: Context,
    private val templateLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {

    @Composable
    fun Content () {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The slot is drawn first whether or not a category is selected.
            aboveInputBar?.invoke()

            // With no category selected, neither the template row nor its trailing 12dp spacer is
            // drawn.
            selectedCategory.value?.let { category ->
                CategoryTemplateRow(
                    modifier = Modifier.fillMaxWidth(),
                    templates = categoryTemplates,
                    selectedTemplate = selectedTemplate.value,
                    isLoading = isCategoryTemplatesLoading,
                    onTemplateClick = { template ->
                        selectTemplate(pageViewModel, inputController, selectedTemplate, template)
                    },
                    onAllTemplatesClick = {
                        allTemplatesClicked(category, context, templateLauncher)
                    }
                )

                spacerDp(12f, Modifier)
            }
        }
    }

    /**
     * The handlers take all the state they need as arguments, so they keep no reference to the
     * instance.
     */
    companion object {
        private fun selectTemplate(
            pageViewModel: PageViewModel?,
            inputController: InputTextController,
            selectTemplateState: androidx.compose.runtime.State<io.mirozo.app.home.task.templates.data.Template?>,
            template: io.mirozo.app.home.task.templates.data.Template
        ) {
            val LOG_TAG = "PageCreationInputBar"
            // Templates are compared by id, so tapping the template that is already selected
            // toggles it off, while tapping any other template replaces the selection.
            if (template.id == selectTemplateState.value?.id) {
                logError("Template deselected: ", template.id, LOG_TAG, null)
                // A nullable view model makes these calls no-ops, but the input text still
                // changes.
                pageViewModel?.clearSelectedTemplate()
                // Clear text when deselecting template
                inputController.clear()
            } else {
                logError("Template selected: ", template.id, LOG_TAG, null)
                pageViewModel?.setSelectedTemplate(template)

                // Parse prompt placeholders and hand their ranges to the input
                val result = PromptPlaceholderParser.parse(template.prompt)
                // The parsed text and its placeholder ranges come from the same parse, and they
                // are passed to the input together.
                inputController.setText(result.parsedText, result.placeholderRanges)
            }
        }

        private fun allTemplatesClicked(category: PageCategory, context: Context, templateLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
            logError("All templates clicked for ", category.name, "PageCreationInputBar", null)
            // The intent is built from the category's templateSubType. Any result goes to the
            // launcher's registered callback and is not handled here.
            val templateIntent = TemplateActivity.createIntent(context, category.templateSubType)
            templateLauncher.launch(templateIntent)
        }
    }
}
