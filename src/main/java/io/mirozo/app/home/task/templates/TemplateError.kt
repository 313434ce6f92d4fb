package io.mirozo.app.home.task.templates

/**
 * 模板错误信息
 */
data class TemplateError(
    val message: String?
)
