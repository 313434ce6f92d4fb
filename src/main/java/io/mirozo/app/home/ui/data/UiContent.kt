/*
 * UiContent is a closed set of variants, so a `when` over it has to handle every subtype declared
 * here. Each subtype is a `@Parcelize` data class, so a list of blocks can be written to a Parcel
 * as a whole. Two blocks with equal field values compare equal.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcelable
import com.bytedance.axon.axon_android.ActionTaskType
import com.bytedance.axon.axon_android.TaskStatus
import com.bytedance.axon.axon_android.ToolConfirmationStatus
import io.mirozo.app.home.notes.Note
import kotlinx.parcelize.Parcelize

/**
 * One displayable block of a chat message, built from an AxonMessageContentItem by toUiOrNull.
 * The *Raw kinds are merged into UserMsg / UserFileAttachments for user messages.
 */
sealed class UiContent : Parcelable {
    @Parcelize
    data class UserText(val text: String) : UiContent()

    @Parcelize
    data class AgentText(val text: String) : UiContent()

    @Parcelize
    data class Thinking(val title: String) : UiContent()

    @Parcelize
    data class ActionTask(val taskType: ActionTaskType, val label: String, val path: String?) : UiContent()

    @Parcelize
    data class Files(val files: List<UiFileAttachment>) : UiContent()

    @Parcelize
    data class Task(val id: String, val name: String, val status: TaskStatus) : UiContent()

    /**
     * Holds each part of one user message in its own list next to the text, so each kind keeps its
     * own order. The lists are not nullable, so an empty list stands for none of that kind.
     */
    @Parcelize
    data class UserMsg(
        val notes: List<Note>,
        val text: String,
        val references: List<UiUserReference>,
        val imageAttachments: List<UiUserAttachment>,
    ) : UiContent()

    @Parcelize
    data class MobileInboxRaw(val note: Note) : UiContent()

    @Parcelize
    data class UserReferenceRaw(val reference: UiUserReference) : UiContent()

    @Parcelize
    data class UserAttachmentRaw(val attachment: UiUserAttachment) : UiContent()

    @Parcelize
    data class UserFileAttachments(val attachments: List<UiUserAttachment>) : UiContent()

    @Parcelize
    data class ShowForm(val formData: UiFormData) : UiContent()

    @Parcelize
    data class ToolConfirmation(val toolName: String, val status: ToolConfirmationStatus) : UiContent()

    @Parcelize
    data class FollowUp(val suggestions: List<UiFollowUpSuggestion>) : UiContent()

    /**
     * Unlike UserText and AgentText, `text` is nullable here, so whatever renders this variant
     * must handle a null.
     */
    @Parcelize
    data class Unknown(val text: String?) : UiContent()
}
