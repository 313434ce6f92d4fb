package io.mirozo.app.home.task.templates.data

/**
 * 模板列表分页结果
 */
data class TemplateListResult(
    val templates: List<Template>,
    val hasMore: Boolean,
    val total: Int
)
