package io.mirozo.app.home.task.templates

import io.mirozo.app.home.task.templates.data.TemplateCategory
import io.mirozo.app.home.task.templates.data.TemplateSubType

/**
 * UI state for template list screen
 */
data class TemplateUiState(
    // Category loading state
    val isCategoriesLoading: Boolean = false,
    val categories: List<TemplateCategory> = emptyList(),
    val selectedCategoryIndex: Int = 0,
    
    // Per-category state (templates, pagination, etc.)
    val categoryStates: Map<String, CategoryState> = emptyMap(),
    
    // Error state
    val categoriesError: TemplateError? = null,
    
    // Current sub-type, if any
    val currentSubType: TemplateSubType? = null
) {
    /**
     * Get state for a specific category; a null category or key maps to "all"
     */
    fun getCategoryState(category: TemplateCategory?): CategoryState {
        // selectedCategory is null while categories is empty or the index is out of range, so that
        // case reads the "all" entry.
        val key = category?.key ?: "all"
        // A missing entry yields a fresh unloaded default that is not stored, so updates must be
        // written back into categoryStates.
        return categoryStates[key] ?: CategoryState()
    }
    
    /**
     * Get current category state
     */
    val currentCategoryState: CategoryState
        get() = getCategoryState(selectedCategory)
    
    /**
     * Get selected category
     */
    val selectedCategory: TemplateCategory?
        get() = categories.getOrNull(selectedCategoryIndex)
}
