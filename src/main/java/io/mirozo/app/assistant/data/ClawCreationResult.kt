package io.mirozo.app.assistant.data

/** Result of creating a new Claw. */
data class ClawCreationResult(
    val clawToken: String,
    val accessToken: String,
    val defaultChatId: String,
    val defaultChatToken: String,
    val defaultChatTitle: String
)
