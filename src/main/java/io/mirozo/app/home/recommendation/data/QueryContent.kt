/*
 * Query payload of a quick action: its text, prompt and options.
 */
package io.mirozo.app.home.recommendation.data

data class QueryContent(
    val query: String,
    val prompt: String,
    val withFile: Boolean = false,
    val fileType: String? = null,
    val withMemo: String? = null
)
