/*
 * Decides whether chat content has anything to show. Each content kind gets its own emptiness
 * test, and the list filter and the message-level check both build on it. The message check also
 * keeps messages with a version card or a running, stop or error status.
 */
package io.mirozo.app.home.ui

import io.mirozo.app.home.ui.data.UiContent
import io.mirozo.app.home.ui.data.UiMessage

fun List<UiContent>.toDisplayItems(): List<UiContent> {
    return filter { it.hasDisplayableContent() }
}

fun UiContent.hasDisplayableContent(): Boolean {
    // The raw reference and attachment kinds always give false and MobileInboxRaw always gives
    // true, whatever they hold.
    return when (this) {
        is UiContent.AgentText -> text.isNotBlank()
        is UiContent.UserText -> text.isNotBlank()
        is UiContent.Thinking -> title.isNotBlank()
        is UiContent.ActionTask -> label.isNotBlank()
        is UiContent.Files -> files.isNotEmpty()
        is UiContent.Task -> name.isNotBlank()
        is UiContent.UserMsg -> notes.isNotEmpty() || text.isNotBlank() ||
                references.isNotEmpty() || imageAttachments.isNotEmpty()
        is UiContent.MobileInboxRaw -> true
        is UiContent.UserReferenceRaw -> false
        is UiContent.UserAttachmentRaw -> false
        is UiContent.UserFileAttachments -> attachments.isNotEmpty()
        is UiContent.ShowForm -> formData.fields.isNotEmpty()
        is UiContent.ToolConfirmation -> toolName.isNotBlank()
        is UiContent.FollowUp -> suggestions.isNotEmpty()
        is UiContent.Unknown -> !text.isNullOrBlank()
    }
}

/**
 * 判断消息是否显示版本卡片
 *
 * 版本卡片显示条件：
 * - message.versionId 不为空
 * - 消息状态不是 running
 */
fun shouldShowVersionCard(message: UiMessage): Boolean {
    return !message.versionId.isNullOrBlank() && !message.status.equals("running", ignoreCase = true)
}
fun UiMessage.hasDisplayableContent(): Boolean {
    // A running, stopped or failed message stays visible even with no content, such as an empty
    // reply that is still streaming.
    return contents.any { it.hasDisplayableContent() } ||
            shouldShowVersionCard(this) ||
            status.equals("running", ignoreCase = true) ||
            status.equals("stop", ignoreCase = true) ||
            status.equals("error", ignoreCase = true)
}
