package io.mirozo.app.business.shared.conversation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The screen's ConversationViewModel (voice input and dictation), provided by the host fragment or
 * activity; null where none is provided.
 */
object ConversationCompositionLocals {
    val LocalConversation: ProvidableCompositionLocal<ConversationViewModel?> = compositionLocalOf { null }
}

/** The same local, under the name the task and note screens read it by. */
val LocalConversationViewModel: ProvidableCompositionLocal<ConversationViewModel?> =
    ConversationCompositionLocals.LocalConversation
