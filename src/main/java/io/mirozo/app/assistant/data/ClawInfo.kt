package io.mirozo.app.assistant.data

/**
 * Represents a Claw assistant instance.
 */
data class ClawInfo(
    val clawToken: String,
    val accessToken: String,
    val title: String,
    val createdAt: Long
)
