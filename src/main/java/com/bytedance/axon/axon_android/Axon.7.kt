package com.bytedance.axon.axon_android

// Conversions from the protocol enum and message types in axon.proto to the app's own types.

fun axon.proto.ConnectorType.into(): ConnectorType {
  // This `when` is used as an expression and has no else branch, so it must cover every protocol
  // value. Each enum conversion in this file follows the same rule. Adding a value to a protocol
  // enum therefore needs a matching line in the conversion here.
  return when (this) {
    axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_WEB_SEARCH -> ConnectorType.WebSearch
    axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_LARK -> ConnectorType.Lark
    axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_GOOGLE_DRIVE -> ConnectorType.GoogleDrive
    axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_SLACK -> ConnectorType.Slack
  }
}

fun axon.proto.ContentKind.into(): ContentKind {
  return when (this) {
    // Every protocol kind, including OTHER, maps one to one onto a ContentKind. No protocol value
    // is dropped or merged with another.
    axon.proto.ContentKind.VAR_CONTENT_KIND_AGENT_TEXT -> ContentKind.AgentText
    axon.proto.ContentKind.VAR_CONTENT_KIND_USER_TEXT -> ContentKind.UserText
    axon.proto.ContentKind.VAR_CONTENT_KIND_THINKING -> ContentKind.Thinking
    axon.proto.ContentKind.VAR_CONTENT_KIND_TASK_DATA -> ContentKind.TaskData
    axon.proto.ContentKind.VAR_CONTENT_KIND_ACTION_TASK -> ContentKind.ActionTask
    axon.proto.ContentKind.VAR_CONTENT_KIND_FILES -> ContentKind.Files
    axon.proto.ContentKind.VAR_CONTENT_KIND_MOBILE_INBOX -> ContentKind.MobileInbox
    axon.proto.ContentKind.VAR_CONTENT_KIND_FILE_SELECT_RANGE -> ContentKind.FileSelectRange
    axon.proto.ContentKind.VAR_CONTENT_KIND_IMAGE -> ContentKind.Image
    axon.proto.ContentKind.VAR_CONTENT_KIND_FILE -> ContentKind.File
    axon.proto.ContentKind.VAR_CONTENT_KIND_SHOW_FORM -> ContentKind.ShowForm
    axon.proto.ContentKind.VAR_CONTENT_KIND_FORM_SUBMISSION -> ContentKind.FormSubmission
    axon.proto.ContentKind.VAR_CONTENT_KIND_FORM_SKIP -> ContentKind.FormSkip
    axon.proto.ContentKind.VAR_CONTENT_KIND_PAGE_REMIX -> ContentKind.PageRemix
    axon.proto.ContentKind.VAR_CONTENT_KIND_TOOL_CONFIRMATION -> ContentKind.ToolConfirmation
    axon.proto.ContentKind.VAR_CONTENT_KIND_TOOL_CONFIRMATION_RESPONSE -> ContentKind.ToolConfirmationResponse
    axon.proto.ContentKind.VAR_CONTENT_KIND_FOLLOWUP -> ContentKind.Followup
    // OTHER is passed through as ContentKind.Other rather than treated as an error.
    axon.proto.ContentKind.VAR_CONTENT_KIND_OTHER -> ContentKind.Other
  }
}

fun axon.proto.DocumentGenerationStatus.into(): DocumentGenerationStatus {
  return when (this) {
    axon.proto.DocumentGenerationStatus.VAR_DOCUMENT_GENERATION_STATUS_RUNNING -> DocumentGenerationStatus.Running
    axon.proto.DocumentGenerationStatus.VAR_DOCUMENT_GENERATION_STATUS_COMPLETED -> DocumentGenerationStatus.Completed
    axon.proto.DocumentGenerationStatus.VAR_DOCUMENT_GENERATION_STATUS_FAILED -> DocumentGenerationStatus.Failed
  }
}

fun axon.proto.EventChannel.into(): EventChannel {
  return when (this) {
    axon.proto.EventChannel.VAR_EVENT_CHANNEL_SLARDAR -> EventChannel.Slardar
    axon.proto.EventChannel.VAR_EVENT_CHANNEL_TEA -> EventChannel.Tea
  }
}

fun axon.proto.FileExportType.into(): FileExportType {
  return when (this) {
    // NONE is an ordinary value here. It becomes FileExportType.None, not null.
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_NONE -> FileExportType.None
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_PDF -> FileExportType.Pdf
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_LARK_DOCS -> FileExportType.LarkDocs
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_WORD -> FileExportType.Word
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_PPTX -> FileExportType.Pptx
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_IMAGE -> FileExportType.Image
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_LONG_IMAGE -> FileExportType.LongImage
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_SKILL_ZIP -> FileExportType.SkillZip
  }
}

fun axon.proto.FileShareStatus.into(): FileShareStatus {
  return when (this) {
    axon.proto.FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_PUBLIC -> FileShareStatus.SharePublic
    axon.proto.FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_PRIVATE -> FileShareStatus.SharePrivate
    axon.proto.FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_WORKSPACE -> FileShareStatus.ShareWorkspace
  }
}

fun axon.proto.FileType.into(): FileType {
  return when (this) {
    axon.proto.FileType.VAR_FILE_TYPE_PAGE -> FileType.Page
    axon.proto.FileType.VAR_FILE_TYPE_SLIDES -> FileType.Slides
    axon.proto.FileType.VAR_FILE_TYPE_WEBSITE -> FileType.Website
    axon.proto.FileType.VAR_FILE_TYPE_IMAGE -> FileType.Image
    axon.proto.FileType.VAR_FILE_TYPE_VIDEO -> FileType.Video
    axon.proto.FileType.VAR_FILE_TYPE_CSV -> FileType.Csv
    axon.proto.FileType.VAR_FILE_TYPE_MARKDOWN -> FileType.Markdown
    axon.proto.FileType.VAR_FILE_TYPE_CHART -> FileType.Chart
    axon.proto.FileType.VAR_FILE_TYPE_PDF -> FileType.Pdf
    axon.proto.FileType.VAR_FILE_TYPE_TXT -> FileType.Txt
    axon.proto.FileType.VAR_FILE_TYPE_ZIP -> FileType.Zip
    axon.proto.FileType.VAR_FILE_TYPE_EXCEL -> FileType.Excel
    axon.proto.FileType.VAR_FILE_TYPE_JSON -> FileType.Json
    axon.proto.FileType.VAR_FILE_TYPE_AUDIO -> FileType.Audio
    axon.proto.FileType.VAR_FILE_TYPE_WORD -> FileType.Word
  }
}

fun axon.proto.FilterType.into(): FilterType {
  return when (this) {
    axon.proto.FilterType.VAR_FILTER_TYPE_ALL -> FilterType.All
    axon.proto.FilterType.VAR_FILTER_TYPE_DOC -> FilterType.Doc
    axon.proto.FilterType.VAR_FILTER_TYPE_SLIDES -> FilterType.Slides
    axon.proto.FilterType.VAR_FILTER_TYPE_WEB_PAGE -> FilterType.WebPage
    axon.proto.FilterType.VAR_FILTER_TYPE_IMAGE_VIDEO -> FilterType.ImageVideo
  }
}

fun axon.proto.FormFieldKind.into(): FormFieldKind {
  return when (this) {
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_TEXT -> FormFieldKind.Text
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_TEXTAREA -> FormFieldKind.Textarea
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_NUMBER -> FormFieldKind.Number
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_SINGLE_SELECT -> FormFieldKind.SingleSelect
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_MULTI_SELECT -> FormFieldKind.MultiSelect
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_SORTABLE_LIST -> FormFieldKind.SortableList
    // OTHER becomes FormFieldKind.Other rather than failing the conversion.
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_OTHER -> FormFieldKind.Other
  }
}

fun axon.proto.FormFieldValueKind.into(): FormFieldValueKind {
  return when (this) {
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_STRING -> FormFieldValueKind.String
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_NUMBER -> FormFieldValueKind.Number
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_FLOAT -> FormFieldValueKind.Float
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_STRING_ARRAY -> FormFieldValueKind.StringArray
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_SORTABLE_ITEMS -> FormFieldValueKind.SortableItems
  }
}

fun axon.proto.FormStatus.into(): FormStatus {
  return when (this) {
    axon.proto.FormStatus.VAR_FORM_STATUS_PENDING -> FormStatus.Pending
    axon.proto.FormStatus.VAR_FORM_STATUS_SUBMITTED -> FormStatus.Submitted
    axon.proto.FormStatus.VAR_FORM_STATUS_SKIPPED -> FormStatus.Skipped
  }
}

/**
 * Unlike the enum conversions in this file, this one can fail. A message with none of the four
 * fields set has no matching variant and throws. The annotation declares the exception for Java
 * callers, since Kotlin itself has no checked exceptions.
 */
@Throws(UnhandledException::class)
fun axon.proto.FrontierConnectionState.into(): FrontierConnectionState {
  // The fields are tested in this order and the first non-null one wins. If a message sets more
  // than one, disconnected beats connecting, connecting beats connected, and connected beats
  // failed. Reordering these checks changes the result for such messages.
  disconnected?.let {
    // The set field's value is ignored here. Only its presence selects the fixed object.
    return FrontierConnectionStateDisconnected
  }
  connecting?.let {
    return FrontierConnectionStateConnecting
  }
  connected?.let {
    return FrontierConnectionStateConnected
  }
  failed?.let {
    // Only the failed variant carries data forward. The field's value is passed into
    // FrontierConnectionStateFailed, while the other three variants are shared objects.
    return FrontierConnectionStateFailed(it)
  }
  // Reached only when disconnected, connecting, connected and failed are all null.
  throw UnhandledException("Unable to determine the [FrontierConnectionState] variant")
}

fun axon.proto.HybridChannelState.into(): HybridChannelState {
  return when (this) {
    axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_SHORT_ONLY -> HybridChannelState.ShortOnly
    axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_DUAL -> HybridChannelState.Dual
    axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_LONG_ACTIVE -> HybridChannelState.LongActive
    axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_CLOSED -> HybridChannelState.Closed
  }
}

fun axon.proto.McpAuthType.into(): McpAuthType {
  return when (this) {
    axon.proto.McpAuthType.VAR_MCP_AUTH_TYPE_O_AUTH -> McpAuthType.OAuth
    // OTHER becomes McpAuthType.Other rather than failing the conversion.
    axon.proto.McpAuthType.VAR_MCP_AUTH_TYPE_OTHER -> McpAuthType.Other
  }
}

fun axon.proto.McpServerSource.into(): McpServerSource {
  return when (this) {
    axon.proto.McpServerSource.VAR_MCP_SERVER_SOURCE_OFFICIAL -> McpServerSource.Official
    axon.proto.McpServerSource.VAR_MCP_SERVER_SOURCE_CUSTOM -> McpServerSource.Custom
  }
}

fun axon.proto.McpServerStatus.into(): McpServerStatus {
  return when (this) {
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_IDLE -> McpServerStatus.Idle
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_CONNECTING -> McpServerStatus.Connecting
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_AWAITING_O_AUTH -> McpServerStatus.AwaitingOAuth
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_LISTING_TOOLS -> McpServerStatus.ListingTools
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_CONNECTED -> McpServerStatus.Connected
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_ERROR -> McpServerStatus.Error
  }
}

fun axon.proto.McpTransportType.into(): McpTransportType {
  return when (this) {
    axon.proto.McpTransportType.VAR_MCP_TRANSPORT_TYPE_HTTP -> McpTransportType.Http
    axon.proto.McpTransportType.VAR_MCP_TRANSPORT_TYPE_STDIO -> McpTransportType.Stdio
  }
}

fun axon.proto.MessageReactionType.into(): MessageReactionType {
  return when (this) {
    axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_LIKE -> MessageReactionType.Like
    axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_DISLIKE -> MessageReactionType.Dislike
    // NONE becomes MessageReactionType.None, not null, so an absent reaction still yields a value.
    axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_NONE -> MessageReactionType.None
  }
}

fun axon.proto.MessageSendStatus.into(): MessageSendStatus {
  return when (this) {
    // NONE becomes MessageSendStatus.None, not null.
    axon.proto.MessageSendStatus.VAR_MESSAGE_SEND_STATUS_NONE -> MessageSendStatus.None
    axon.proto.MessageSendStatus.VAR_MESSAGE_SEND_STATUS_SENDING -> MessageSendStatus.Sending
    axon.proto.MessageSendStatus.VAR_MESSAGE_SEND_STATUS_FAILED -> MessageSendStatus.Failed
  }
}

fun axon.proto.NoteRecoveryTaskStatus.into(): NoteRecoveryTaskStatus {
  return when (this) {
    axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PENDING -> NoteRecoveryTaskStatus.Pending
    axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PROCESSING -> NoteRecoveryTaskStatus.Processing
    axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_COMPLETED -> NoteRecoveryTaskStatus.Completed
    axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_FAILED -> NoteRecoveryTaskStatus.Failed
  }
}

fun axon.proto.NoticeContentType.into(): NoticeContentType {
  return when (this) {
    axon.proto.NoticeContentType.VAR_NOTICE_CONTENT_TYPE_COMMENTS -> NoticeContentType.Comments
    axon.proto.NoticeContentType.VAR_NOTICE_CONTENT_TYPE_CHANGELOG -> NoticeContentType.Changelog
  }
}

fun axon.proto.NoticeMessageUiContentType.into(): NoticeMessageUiContentType {
  return when (this) {
    axon.proto.NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_NORMAL -> NoticeMessageUiContentType.Normal
    axon.proto.NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_MULTI_LEVEL -> NoticeMessageUiContentType.MultiLevel
    axon.proto.NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_GIFT -> NoticeMessageUiContentType.Gift
  }
}

fun axon.proto.NoticeStatus.into(): NoticeStatus {
  return when (this) {
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_NORMAL -> NoticeStatus.Normal
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_COMMENT_DELETED -> NoticeStatus.CommentDeleted
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_COMMENT_FINISH -> NoticeStatus.CommentFinish
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_WHOLE_COMMENT_FINISH -> NoticeStatus.WholeCommentFinish
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_FINISH_TO_REOPEN -> NoticeStatus.FinishToReopen
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_REOPEN_TO_FINISH -> NoticeStatus.ReopenToFinish
  }
}

fun axon.proto.NoticeType.into(): NoticeType {
  return when (this) {
    // UNKNOWN is a normal protocol value and maps to NoticeType.Unknown. It does not throw, unlike
    // a FrontierConnectionState with no field set.
    axon.proto.NoticeType.VAR_NOTICE_TYPE_UNKNOWN -> NoticeType.Unknown
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_COMMENT -> NoticeType.AddComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_REPLY -> NoticeType.AddReply
    axon.proto.NoticeType.VAR_NOTICE_TYPE_FINISH_COMMENT -> NoticeType.FinishComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_REOPEN_COMMENT -> NoticeType.ReopenComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_REACTION -> NoticeType.AddReaction
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_WHOLE_COMMENT -> NoticeType.AddWholeComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_SHARE_PAGE_MENTION -> NoticeType.SharePageMention
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADMIN_ANNOUNCEMENT -> NoticeType.AdminAnnouncement
    axon.proto.NoticeType.VAR_NOTICE_TYPE_FINISH_WHOLE_COMMENT -> NoticeType.FinishWholeComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_REOPEN_WHOLE_COMMENT -> NoticeType.ReopenWholeComment
  }
}

fun axon.proto.PagePermission.into(): PagePermission {
  return when (this) {
    // NO_PERMISSION is its own value, PagePermission.NoPermission, not null.
    axon.proto.PagePermission.VAR_PAGE_PERMISSION_NO_PERMISSION -> PagePermission.NoPermission
    axon.proto.PagePermission.VAR_PAGE_PERMISSION_READ -> PagePermission.Read
    axon.proto.PagePermission.VAR_PAGE_PERMISSION_EDIT -> PagePermission.Edit
  }
}

fun axon.proto.PageStatus.into(): PageStatus {
  return when (this) {
    // EMPTY maps to PageStatus.Empty, which is a status value and not null.
    axon.proto.PageStatus.VAR_PAGE_STATUS_EMPTY -> PageStatus.Empty
    axon.proto.PageStatus.VAR_PAGE_STATUS_CREATING -> PageStatus.Creating
    axon.proto.PageStatus.VAR_PAGE_STATUS_UPDATING -> PageStatus.Updating
  }
}

fun axon.proto.PersonalizationSettingKey.into(): PersonalizationSettingKey {
  return when (this) {
    axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_CORE_MEMORY ->
        PersonalizationSettingKey.CoreMemory
    axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_CHAT_HISTORY ->
        PersonalizationSettingKey.ChatHistory
    axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_SYSTEM_DAILY ->
        PersonalizationSettingKey.SystemDaily
    axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_AI_REVISE ->
        PersonalizationSettingKey.AiRevise
  }
}
