package io.mirozo.app.home.task.templates

import io.mirozo.app.home.task.templates.data.Template

/**
 * UI state for a single category
 */
data class CategoryState(
    val templates: List<Template> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val error: TemplateError? = null,
    val isLoaded: Boolean = false
)
