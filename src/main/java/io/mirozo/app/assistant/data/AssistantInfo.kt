package io.mirozo.app.assistant.data

/** The assistant's profile header: who it is, and its usage as display strings. */
data class AssistantInfo(
    val name: String,
    val mission: String,
    val aboutMe: String,
    val avatarUrl: String?,
    val isOnline: Boolean,
    val createdAt: String,
    val lastActiveAt: String,
    val tokenUsage: String,
    val credit: String,
)
