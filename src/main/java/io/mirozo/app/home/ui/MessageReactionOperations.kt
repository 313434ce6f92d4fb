package io.mirozo.app.home.ui

import com.bytedance.axon.axon_android.MessageReactionType

/**
 * Every callback defaults to a no-op, so callers pass only the ones they handle.
 */
data class MessageReactionOperations(
    val onCopy: (String, List<String>) -> Unit = { _, _ -> },
    val onLike: (String, MessageReactionType) -> Unit = { _, _ -> },
    val onDislike: (String, MessageReactionType) -> Unit = { _, _ -> },
    val onRegenerate: (String) -> Unit = { _ -> },
    val onEdit: (String, List<String>) -> Unit = { _, _ -> },
)
