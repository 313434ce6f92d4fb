/*
 * Pairs a key with display text and an optional category, flagging one fixed key.
 */
package io.mirozo.app.home.task.templates.data

data class TemplateCategory(
    val key: String,
    val text: String,
    val category: String?
) {
    val isMyTemplates: Boolean get() = key == MY_TEMPLATES_KEY

    companion object {
        const val MY_TEMPLATES_KEY = "Axon_Template_MyTemplates_Title"
    }
}
