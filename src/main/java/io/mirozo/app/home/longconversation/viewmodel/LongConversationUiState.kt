/*
 * Immutable screen snapshot combining assistant phase, connection, mute, note text, cards,
 * permission, error, tool activity and WebView state.
 */
package io.mirozo.app.home.longconversation.viewmodel

import io.mirozo.app.home.longconversation.MultiCardUiState

/**
 * Every field has a default, so no-argument construction gives the starting state; change it
 * through copy.
 */
data class LongConversationUiState(
    val aiState: AIState = AIState.IDLE,
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
    val isMuted: Boolean = false,
    val noteContent: String = "",
    val multiCardState: MultiCardUiState = MultiCardUiState(),
    val hasRecordPermission: Boolean = false,
    val errorMessage: String = "",
    val toolActivity: ToolActivity = ToolActivity.NONE,
    val webViewState: WebViewUiState = WebViewUiState()
)
