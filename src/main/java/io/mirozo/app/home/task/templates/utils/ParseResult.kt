/*
 * Holds parsed text together with the placeholder ranges found in it.
 */
package io.mirozo.app.home.task.templates.utils

import io.mirozo.app.business.shared.data.PlaceholderRange

data class ParseResult(
    val parsedText: String,
    val placeholderRanges: List<PlaceholderRange>,
)
