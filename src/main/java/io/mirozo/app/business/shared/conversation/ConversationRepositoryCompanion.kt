/*
 * Shared log tag used by these ConversationRepository extension functions.
 */
package io.mirozo.app.business.shared.conversation

internal const val TAG = "ConversationRepository"
