package io.mirozo.app.home.clipboard

/** Finds web links in copied or shared text. */
object UrlExtractor {
    /** An http(s) URL up to the next whitespace. */
    val URL_REGEX: Regex = Regex("https?://[^\\s]+", RegexOption.IGNORE_CASE)

    /** The first URL in the text, without trailing punctuation, or null. */
    fun extractUrl(text: String): String? =
        URL_REGEX.find(text)?.value?.trimEnd('.', ',', ';', ':', '!', '?', ')', ']', '"', '\'', '，', '。')

    /** True when the text, trimmed, is nothing but one URL. */
    fun isBareUrl(text: String): Boolean {
        val trimmed = text.trim()
        return trimmed.isNotEmpty() && extractUrl(trimmed) == trimmed
    }
}
