/*
 * Turns Axon chat messages and their content items into UI models for display. toUi sends each
 * content item through toUiOrNull, except a user's image and file items, which go through
 * toUserAttachmentRaw. For user messages, aggregateUserContent then merges notes, text, references
 * and attachments into at most one file block and one composite message, placed ahead of the
 * remaining items. The file, form, option and palette converters turn blank strings into null, and
 * items that carry nothing to show become null and are dropped.
 */
package io.mirozo.app.home.ui.data

import com.bytedance.axon.axon_android.AxonFormData
import com.bytedance.axon.axon_android.AxonFormField
import com.bytedance.axon.axon_android.AxonFormFieldOption
import com.bytedance.axon.axon_android.AxonMessage
import com.bytedance.axon.axon_android.AxonMessageContentItem
import com.bytedance.axon.axon_android.AxonMessageFile
import com.bytedance.axon.axon_android.AxonMessageFileKind
import com.bytedance.axon.axon_android.ContentKind
import com.bytedance.axon.axon_android.PaletteMetadata
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.toNote
import app.lifecycle.AppContext

/**
 * Aggregate user inputs (notes, text, references and attachments) into unified message blocks.
 */
private fun aggregateUserContent(uiList: List<UiContent>): List<UiContent> {
    // Each list collects one kind of raw item in input order, and that order is kept inside the
    // merged blocks.
    val notes = mutableListOf<Note>()
    val texts = mutableListOf<String>()
    val refs = mutableListOf<UiUserReference>()
    val images = mutableListOf<UiUserAttachment>()
    val files = mutableListOf<UiUserAttachment>()

    // Items of any other kind pass through unchanged and keep their relative order, but they end
    // up after the merged blocks.
    val result = mutableListOf<UiContent>()

    for (item in uiList) {
        when (item) {
            is UiContent.MobileInboxRaw -> notes.add(item.note)
            is UiContent.UserText -> texts.add(item.text)
            is UiContent.UserReferenceRaw -> refs.add(item.reference)
            is UiContent.UserAttachmentRaw -> {
                val att = item.attachment
                when (att.type) {
                    UiUserAttachmentType.Image -> images.add(att)
                    UiUserAttachmentType.File -> files.add(att)
                }
            }
            else -> result.add(item)
        }
    }

    // Example: [UserText "a", UserAttachmentRaw(File f), AgentText x, UserText "b"] becomes
    // [UserFileAttachments [f], UserMsg(text "a\nb"), AgentText x]. An empty input gives an empty
    // list.
    val aggregatedList = mutableListOf<UiContent>()
    
    // Add files if collected
    if (files.isNotEmpty()) {
        aggregatedList.add(UiContent.UserFileAttachments(files.toList()))
    }

    // Composite user message if there's at least a note, text, ref or image
    if (notes.isNotEmpty() || texts.isNotEmpty() || refs.isNotEmpty() || images.isNotEmpty()) {
        aggregatedList.add(
            UiContent.UserMsg(
                notes = notes.toList(),
                text = texts.joinToString("\n"),
                references = refs.toList(),
                imageAttachments = images.toList()
            )
        )
    }

    // Append other contents
    aggregatedList.addAll(result)
    return aggregatedList
}

/**
 * Convert AxonMessage to UiMessage.
 */
fun AxonMessage.toUi(): UiMessage {
    // The role check ignores case, so "User" or "USER" also counts as a user message.
    val isUser = role.equals("user", ignoreCase = true)
    // A user's images and files become raw attachments, gathered into the composite message below.
    val uiContents = content.mapNotNull { item ->
        when {
            // For a user, an image or file item with unusable fileInfo yields null here and is
            // dropped; it does not fall back to the Files block from toUiOrNull.
            isUser && item.kind == ContentKind.Image -> item.toUserAttachmentRaw(UiUserAttachmentType.Image)
            isUser && item.kind == ContentKind.File -> item.toUserAttachmentRaw(UiUserAttachmentType.File)
            else -> item.toUiOrNull()
        }
    }
    val contents = if (isUser) {
        aggregateUserContent(uiContents)
    } else {
        uiContents
    }
    // The arguments are positional, so their order must match UiMessage's constructor. A blank
    // versionId becomes null, and the seventh argument is always null.
    return UiMessage(
        id,
        role,
        contents,
        status,
        pageStatus,
        versionId.takeIf { it.isNotBlank() },
        null,
        avatarUrl,
        canEdit,
        feedbackReaction,
        sendStatus,
        sendErrorCode,
        sendErrorMsg
    )
}

/**
 * Convert a single AxonMessageContentItem into UiContent.
 */
fun AxonMessageContentItem.toUiOrNull(): UiContent? {
    // Try to extract text from data JSON first
    val displayText = try {
        // If data is a JSON object with a "text" string, that string is shown. A null parse result
        // or a missing field falls back to the raw data. A parse error, or a text value that
        // cannot be read as a string, also falls back to the raw data through the catch.
        val obj = Gson().fromJson(data, JsonObject::class.java)
        obj?.get("text")?.asString ?: data
    } catch (e: Exception) {
        data
    }
    
    // Filter out system tags like <system>...</system>
    val cleanedDisplayText = displayText.replace(Regex("<system>.*?</system>", RegexOption.DOT_MATCHES_ALL), "").trim()
    
    return when (kind) {
        // Text that is blank after cleaning gives null, so the item vanishes.
        ContentKind.UserText -> if (cleanedDisplayText.isNotBlank()) UiContent.UserText(cleanedDisplayText) else null
        ContentKind.AgentText -> if (cleanedDisplayText.isNotBlank()) UiContent.AgentText(cleanedDisplayText) else null
        // Thinking items use thinkingTitle, not the data text.
        ContentKind.Thinking -> thinkingTitle?.takeIf { it.isNotBlank() }?.let { UiContent.Thinking(it) }
        ContentKind.ActionTask -> {
            val at = actionTask
            // A task needs a non-blank label, and a blank path is turned into null.
            if (at != null && at.label.isNotBlank()) {
                UiContent.ActionTask(
                    taskType = at.taskType,
                    label = at.label,
                    path = at.path?.takeIf { it.isNotBlank() }
                )
            } else null
        }
        ContentKind.FileSelectRange -> {
            refText?.takeIf { it.isNotBlank() }?.let {
                // This stays raw here. For user messages aggregateUserContent folds it into
                // UserMsg, while for other roles it is kept as a raw reference.
                UiContent.UserReferenceRaw(UiUserReference(text = it))
            }
        }
        // User images and files are handled in toUi, so this branch only sees them for other
        // roles, where each becomes a one-entry Files block.
        ContentKind.Image -> {
            fileInfo?.toUiFileAttachment()?.let { UiContent.Files(listOf(it)) }
        }
        ContentKind.File -> {
            fileInfo?.toUiFileAttachment()?.let { UiContent.Files(listOf(it)) }
        }
        ContentKind.Files -> {
            // Entries that fail conversion are skipped, and if all of them fail the item is
            // dropped.
            val parsed = files.mapNotNull { it.toUiFileAttachment() }
            if (parsed.isNotEmpty()) UiContent.Files(parsed) else null
        }
        ContentKind.TaskData -> {
            val tid = taskInfo
            // This needs a non-null taskInfo with a non-blank name.
            if (tid?.taskName?.isNotBlank() == true) {
                UiContent.Task(tid.taskId, tid.taskName, tid.taskStatus)
            } else null
        }
        ContentKind.ShowForm -> formData?.let { UiContent.ShowForm(it.toUiFormData()) }
        ContentKind.FormSubmission -> {
            // Form submission and form skip ignore the item's data and show a fixed localized
            // string as user text, read through the app context on every call.
            val message = AppContext.getAppContext().getString(R.string.Axon_Chat_CheckRequirements_Text)
            UiContent.UserText(message)
        }
        ContentKind.FormSkip -> {
            val message = AppContext.getAppContext().getString(R.string.Axon_AgentForm_IgnoredForm_Text)
            UiContent.UserText(message)
        }
        ContentKind.ToolConfirmation -> {
            toolConfirmation?.let { 
                UiContent.ToolConfirmation(
                    toolName = it.toolName,
                    status = it.status
                )
            }
        }
        ContentKind.Followup -> {
            followUp?.let {
                // Suggestions are copied field by field, and an empty list drops the item.
                val suggestions = it.suggestions.map { s ->
                    UiFollowUpSuggestion(
                        id = s.id,
                        text = s.text,
                        suggestionType = s.suggestionType,
                        source = s.source
                    )
                }
                if (suggestions.isNotEmpty()) UiContent.FollowUp(suggestions) else null
            }
        }
        ContentKind.MobileInbox -> {
            // If toNote yields null, the item is dropped.
            noteData?.toNote()?.let { UiContent.MobileInboxRaw(it) }
        }
        else -> null
    }
}

fun AxonMessageFile.toUiFileAttachment(): UiFileAttachment? {
    // The view-all entry always yields an attachment with a fixed label, an empty path and no
    // metadata except an optional URL.
    if (kind == AxonMessageFileKind.ViewAll) {
        return UiFileAttachment(
            kind = kind,
            name = "View all files",
            path = "",
            driveToken = null,
            driveVersion = null,
            size = null,
            isDirectory = false,
            modifiedTime = null,
            contentType = null,
            pageToken = null,
            pageVersion = null,
            pageTitle = null,
            fileUrl = fileUrl?.takeIf { it.isNotBlank() }
        )
    }
    val normalizedPath = path.takeIf { it.isNotBlank() }
    val normalizedToken = driveToken?.takeIf { it.isNotBlank() }
    val normalizedUrl = fileUrl?.takeIf { it.isNotBlank() }
    // Any other file needs at least one of a path, a token or a URL.
    if (normalizedPath == null && normalizedToken == null && normalizedUrl == null) return null
    // With no name, the last path segment is used, so "docs/a.txt" gives "a.txt". For "docs/" the
    // segment is empty, so the whole "docs/" is used. With no path at all, the name is "file".
    val normalizedName = name?.takeIf { it.isNotBlank() } ?: normalizedPath?.substringAfterLast('/')?.ifBlank { normalizedPath } ?: "file"

    return UiFileAttachment(
        kind = kind,
        name = normalizedName,
        path = normalizedPath ?: "",
        driveToken = normalizedToken,
        driveVersion = driveVersion?.takeIf { it.isNotBlank() },
        size = size?.takeIf { it > 0L },
        isDirectory = isDirectory == true,
        modifiedTime = modifiedTime?.takeIf { it.isNotBlank() },
        contentType = contentType?.takeIf { it.isNotBlank() },
        pageToken = pageInfo?.pageToken?.takeIf { it.isNotBlank() },
        pageVersion = pageInfo?.pageVersion,
        pageTitle = pageInfo?.pageTitle?.takeIf { it.isNotBlank() },
        fileUrl = normalizedUrl
    )
}

fun AxonFormData.toUiFormData(): UiFormData {
    return UiFormData(
        id = id,
        formType = formType,
        fields = fields.map { it.toUiFormField() },
        status = status
    )
}

/**
 * The option list is converted in order, the value lists are passed through as they are, and blank
 * optional strings become null.
 */
fun AxonFormField.toUiFormField(): UiFormField {
    return UiFormField(
        caption = caption,
        kind = kind,
        options = options.map { it.toUiFormFieldOption() },
        defaultValues = defaultValues,
        submittedValues = submittedValues,
        comment = comment?.takeIf { it.isNotBlank() },
        reason = reason?.takeIf { it.isNotBlank() },
        variant = variant?.takeIf { it.isNotBlank() },
        optionFormat = optionFormat?.takeIf { it.isNotBlank() }
    )
}

fun AxonFormFieldOption.toUiFormFieldOption(): UiFormFieldOption {
    // desc becomes description, and a blank desc is stored as null.
    return UiFormFieldOption(
        label = label,
        description = desc?.takeIf { it.isNotBlank() },
        metadata = metadata?.toUiPaletteMetadata()
    )
}

fun PaletteMetadata.toUiPaletteMetadata(): UiPaletteMetadata {
    return UiPaletteMetadata(
        bg = bg,
        body = body,
        title = title,
        titleFont = titleFont,
        accents = accents
    )
}

/**
 * Convert the file info of a content item into a raw user attachment of the given type.
 * Returns null if there is no token, name or positive size.
 */
private fun AxonMessageContentItem.toUserAttachmentRaw(type: UiUserAttachmentType): UiContent.UserAttachmentRaw? {
    // Without fileInfo no attachment is made.
    val file = fileInfo ?: return null
    val token = file.driveToken?.takeIf { it.isNotBlank() }
    val name = file.name?.takeIf { it.isNotBlank() }
    val size = file.size?.takeIf { it > 0L }
    val path = file.path.takeIf { it.isNotBlank() }
    val fileUrl = file.fileUrl?.takeIf { it.isNotBlank() }
    val version = file.driveVersion?.takeIf { it.isNotBlank() }
    // Unlike toUiFileAttachment, a path or URL alone is not enough here: a file with only path
    // "a.png" yields null.
    if (token == null && name == null && size == null) return null
    return UiContent.UserAttachmentRaw(
        UiUserAttachment(
            type = type,
            fileToken = token,
            name = name,
            size = size,
            path = path,
            fileUrl = fileUrl,
            driveVersion = version
        )
    )
}
