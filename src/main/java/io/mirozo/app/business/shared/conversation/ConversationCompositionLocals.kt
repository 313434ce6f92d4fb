/*
 * Exposes conversation state to Compose, defaulting to a new ConversationState.
 */
package io.mirozo.app.business.shared.conversation

import androidx.compose.runtime.compositionLocalOf

val LocalConversation = compositionLocalOf { ConversationState() }
