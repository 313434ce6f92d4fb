package io.mirozo.app.assistant.data.binding

/**
 * Result of the check run before binding. With two cases, a when needs no else.
 */
sealed class PreCheckResult {
    /** User must log in first. */
    object NeedLogin : PreCheckResult()

    /** Ready; proceed with binding. */
    object Ready : PreCheckResult()
}
