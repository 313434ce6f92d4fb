package io.mirozo.app.business.shared.conversation

/**
 * Holds recognized text and ASR state, empty and IDLE by default.
 */
data class ConversationState(
    val asrText: String = "",
    val asrState: AsrStateEnum = AsrStateEnum.IDLE,
)
