/*
 * Draws one chat list entry by choosing a dedicated composable for each UiContent subtype. The
 * caller passes the following entry as nextContent: its presence tells thinking and task cards
 * that work has moved on, and its type decides whether a task's tool list shows. In ShareLongImage
 * mode, Markdown gets explicit colours and the task and tool-confirmation cards are not drawn.
 * Forms and tool confirmations take their handlers from composition locals, so those must be
 * provided higher in the tree. The raw, follow-up and unknown variants draw nothing.
 */
package io.mirozo.app.home.ui

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.ui.data.UiContent
import io.mirozo.app.universedesign.R

/**
 *description：聊天列表项
 **/
@Composable
fun ContentItemView(
    content: UiContent,
    expandThinkingContent: Boolean,
    bubbleMaxWidth: Dp,
    nextContent: UiContent?,
    sessionTitleOverride: String?,
    tokenCostOverride: String? = null,
    renderMode: MessageRenderMode? = MessageRenderMode.Normal,
    onActionClick: (() -> Unit)? = null,
    messageStatus: String? = null,
    messageId: String? = null,
) {
    // This style is used only by Task entries and is rebuilt on every recomposition, with its
    // colour read from resources.
    val taskTextStyle = TextStyle(
        fontSize = 16.sp,
        lineHeight = 26.sp,
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight(400),
        color = colorResource(R.color.token_text_title),
        letterSpacing = 0.24.sp,
    )

    // Only ShareLongImage mode sends explicit text and link colours to the Markdown body; every
    // other mode, including a null renderMode, sends null.
    val markdownTextColor =
        if (renderMode == MessageRenderMode.ShareLongImage) {
            colorResource(R.color.token_text_title)
        } else {
            null
        }
    val markdownLinkColor =
        if (renderMode == MessageRenderMode.ShareLongImage) {
            colorResource(R.color.token_text_link_normal)
        } else {
            null
        }

    when (content) {
        is UiContent.AgentText -> {
            // 助手文本消息 - Markdown渲染
            MarkdownMessageBody(
                markdown = content.text,
                bubbleMaxWidth = bubbleMaxWidth,
                isFromAssistant = expandThinkingContent,
                onActionClick = onActionClick,
                textColor = markdownTextColor,
                linkColor = markdownLinkColor,
            )
        }

        is UiContent.UserText -> {
            // 用户文本消息 - Markdown渲染
            MarkdownMessageBody(
                markdown = content.text,
                bubbleMaxWidth = bubbleMaxWidth,
                isFromAssistant = expandThinkingContent,
                onActionClick = onActionClick,
                textColor = markdownTextColor,
                linkColor = markdownLinkColor,
            )
        }

        is UiContent.Thinking -> {
            // nextContent == null marks this thinking block as the last entry in the list, and a
            // null renderMode falls back to Normal here.
            ThinkingContent(
                content.title,
                nextContent == null,
                sessionTitleOverride,
                renderMode ?: MessageRenderMode.Normal,
            )
        }

        is UiContent.ActionTask -> {
            // If another entry follows, thinking counts as complete. For example, the last entry
            // has a null nextContent, so enableAnimation below is true.
            val isThinkingComplete = nextContent != null
            // 长图分享模式下不渲染任务卡片
            if (renderMode == MessageRenderMode.ShareLongImage) {
                // This return leaves the whole composable, so nothing at all is drawn for this
                // entry.
                return
            }
            // 显示 task card 而不是 thinking 内容框
            ActionTaskCard(
                item = content,
                enableAnimation = !isThinkingComplete,
                status = messageStatus,
                shinyText = { text, style, _, modifier -> Text(text = text, style = style, modifier = modifier) },
            )
        }

        is UiContent.Files -> {
            // The role string comes from expandThinkingContent: true gives "assistant" and false
            // gives "user". Unlike in the branches above, renderMode is passed on unchanged, even
            // when it is null.
            FilesContent(
                content.files,
                bubbleMaxWidth,
                expandThinkingContent,
                if (expandThinkingContent) "assistant" else "user",
                renderMode,
            )
        }

        is UiContent.Task -> {
            // The tool list shows only when the next entry is also a Task; a Task followed by text
            // or by nothing hides it.
            val showToolList = nextContent is UiContent.Task
            TaskContent(content, taskTextStyle, showToolList)
        }

        is UiContent.UserMsg -> {
            // The width goes out as a plain Float of dp units through .value, and onActionClick
            // serves as the file click handler.
            UserMsgContent(
                notes = content.notes,
                text = content.text,
                references = content.references,
                containerWidth = bubbleMaxWidth.value,
                messageId = messageId,
                onFileClick = onActionClick,
                renderMode = renderMode ?: MessageRenderMode.Normal,
            )
        }
        is UiContent.UserFileAttachments -> {
            UserFileAttachmentsContent(
                attachments = content.attachments,
                maxWidth = bubbleMaxWidth,
                renderMode = renderMode,
            )
        }

        is UiContent.MobileInboxRaw -> {}

        is UiContent.UserReferenceRaw -> {}

        is UiContent.UserAttachmentRaw -> {}

        is UiContent.ShowForm -> {
            // Both form callbacks pass along the form's id, so a single shared handler can tell
            // which form was skipped or submitted.
            val formOperations = LocalFormOperations.current
            FormContent(
                formData = content.formData,
                modifier = Modifier
                    .fillMaxWidth(),
                onSkip = {
                    formOperations.onSkip(
                        content.formData.id, it
                    )
                },
                onSubmit = {
                    formOperations.onSubmit(
                        content.formData.id, it
                    )
                },
            )
        }

        is UiContent.ToolConfirmation -> {
            // 长图分享模式下不渲染确认卡片
            if (renderMode == MessageRenderMode.ShareLongImage) {
                // This is the same early exit as for task cards: the entry is left out of the
                // share image entirely.
                return
            }
            val toolConfirmationOperations = LocalToolConfirmationOperations.current
            val toolConfirmationContent = content as UiContent.ToolConfirmation
            // Confirm and cancel both pass the tool name to the shared handlers, and cancel is
            // sent to onDeny.
            ToolConfirmationBubble(
                modifier = Modifier.fillMaxWidth(),
                toolName = toolConfirmationContent.toolName,
                status = toolConfirmationContent.status,
                onConfirm = { toolName -> toolConfirmationOperations.onConfirm(toolName) },
                onCancel = { toolName -> toolConfirmationOperations.onDeny(toolName) },
            )
        }

        is UiContent.FollowUp -> {
        }

        is UiContent.Unknown -> {}
    }
}
