/*
 * Immutable snapshot of a paged template list: items, loading flags, more-pages flag and error
 * text.
 */
package io.mirozo.app.home.task.templates.data

data class TemplateDataState(
    val templates: List<Template> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null,
)
