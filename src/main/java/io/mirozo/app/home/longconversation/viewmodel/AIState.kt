/*
 * Three assistant phases; LongConversationUiState holds one and starts at IDLE.
 */
package io.mirozo.app.home.longconversation.viewmodel

enum class AIState {
    IDLE, LISTENING, SPEAKING
}
