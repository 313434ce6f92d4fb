/*
 * Immutable UI state holding one optional error message, null by default.
 */
package io.mirozo.app.appdebugger.viewmodel

data class LogManagerUiState(
    val error: String? = null
)
