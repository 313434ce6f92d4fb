/*
 * Holds two callbacks for confirming or denying, each given a String; both default to no-ops.
 */
package io.mirozo.app.home.ui

data class ToolConfirmationOperations(
    val onConfirm: (String) -> Unit = { _ -> },
    val onDeny: (String) -> Unit = { _ -> }
)
