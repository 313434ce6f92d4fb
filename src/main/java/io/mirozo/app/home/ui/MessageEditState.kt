/*
 * Pairs an optional message id with its text; both default to empty.
 */
package io.mirozo.app.home.ui

data class MessageEditState(
    val messageId: String? = null,
    val text: String = "",
)
