package io.mirozo.app.home.task.templates.utils

import io.mirozo.app.business.shared.data.PlaceholderRange

/**
 * Turns a prompt with "[[text:hint]]" placeholders into the text shown in the input (each
 * placeholder replaced by its hint) and the ranges of those hints, which the input highlights
 * until the user types over them. "Use X for [[text:task]]" gives "Use X for task" and [10,14).
 */
object PromptPlaceholderParser {
    private val PLACEHOLDER = Regex("""\[\[text:(.*?)]]""", RegexOption.DOT_MATCHES_ALL)

    fun parse(prompt: String): ParseResult {
        val text = StringBuilder()
        val ranges = mutableListOf<PlaceholderRange>()
        var last = 0
        for (match in PLACEHOLDER.findAll(prompt)) {
            text.append(prompt, last, match.range.first)
            val hint = match.groupValues[1]
            val start = text.length
            text.append(hint)
            ranges.add(PlaceholderRange(start, text.length, hint))
            last = match.range.last + 1
        }
        text.append(prompt, last, prompt.length)
        return ParseResult(text.toString(), ranges)
    }
}
