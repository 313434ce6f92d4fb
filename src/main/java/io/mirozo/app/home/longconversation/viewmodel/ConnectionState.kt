/*
 * Three connection phases; LongConversationUiState defaults to DISCONNECTED.
 */
package io.mirozo.app.home.longconversation.viewmodel

enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
