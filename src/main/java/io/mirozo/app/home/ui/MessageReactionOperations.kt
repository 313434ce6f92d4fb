/*
 * Bundles per-message action callbacks, each taking a message id string first; every default is a
 * no-op, so callers supply only the ones they handle.
 */
package io.mirozo.app.home.ui

import io.mirozo.app.home.ui.data.UiContent
import com.bytedance.axon.axon_android.MessageReactionType

data class MessageReactionOperations(
    val onCopy: (String, List<UiContent>) -> Unit = { _, _ -> },
    val onLike: (String, MessageReactionType) -> Unit = { _, _ -> },
    val onDislike: (String, MessageReactionType) -> Unit = { _, _ -> },
    val onRegenerate: (String) -> Unit = { _ -> },
    val onEdit: (String, List<UiContent>) -> Unit = { _, _ -> },
)
