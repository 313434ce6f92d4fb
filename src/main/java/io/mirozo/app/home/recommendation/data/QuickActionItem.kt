/*
 * One home quick action, which carries either a query or a template, chosen by its type string.
 */
package io.mirozo.app.home.recommendation.data

import io.mirozo.app.home.task.templates.data.Template

data class QuickActionItem(
    val type: String, // query, template
    val id: String,
    val query: QueryContent? = null,
    val template: Template? = null
) {
    /**
     * Gives the query text for "query" and the template title for "template"; any other type
     * yields an empty string.
     */
    fun getDisplayText(): String {
        return when (type) {
            "query" -> query?.query ?: ""
            "template" -> template?.title ?: ""
            else -> ""
        }
    }

    fun isQuery(): Boolean = type == "query"

    fun isTemplate(): Boolean = type == "template"
}
