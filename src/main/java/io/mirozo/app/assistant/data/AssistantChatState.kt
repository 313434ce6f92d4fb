package io.mirozo.app.assistant.data

/** The Assistant tab's chat sessions and the one that is open. */
data class AssistantChatState(
    val sessions: List<ChatSession> = emptyList(),
    val currentSessionId: String? = null,
    val currentPageToken: String? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
