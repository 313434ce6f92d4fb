package io.mirozo.app.assistant.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a chat session.
 */
@Parcelize
data class ChatSession(
    val chatId: String,
    val chatToken: String,
    val title: String,
    val channelType: String,
    val connectionId: Long,
    val displayName: String,
    val updatedAt: Long
) : Parcelable
