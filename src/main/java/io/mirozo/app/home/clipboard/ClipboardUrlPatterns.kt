package io.mirozo.app.home.clipboard

/**
 * The app's own hosts. A copied link to one of them is not offered for saving, and a task link
 * (".../task/<token>") opens that task.
 */
object ClipboardUrlPatterns {
    val allowedHosts: Set<String> = setOf("sample-app.example", "staging-host.example")

    /**
     * One pattern per host: an optional http(s) scheme, any subdomain labels, then the host followed
     * by a colon, a slash or the end of the text.
     */
    val hostPatterns: List<Regex> = allowedHosts.map { host ->
        Regex("(?:https?://)?(?:[\\w-]+\\.)*" + Regex.escape(host) + "(?:[:/]|$)", RegexOption.IGNORE_CASE)
    }

    /** A task link; group 1 is the task token. */
    val taskUrlPattern: Regex = Regex("https?://(?:www\\.)?sample-app\\.example/task/([^/?#]+)", RegexOption.IGNORE_CASE)
}
