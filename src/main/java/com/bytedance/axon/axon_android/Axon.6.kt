package com.bytedance.axon.axon_android

// Protocol-to-model conversion functions. They read each proto message field by
// field, check the required ones, convert nested messages and enums, and build
// the matching model object.

internal fun axon.proto.Template.into(): Template = Template(
    id = this.id,
    title = this.title,
    prompt = this.prompt,
    plan = this.plan,
    isPublic = this.is_public,
    coverToken = this.cover_token,
    attachmentTokens = this.attachment_tokens
        .map { it.into() },
    createdAt = this.created_at,
    updatedAt = this.updated_at,
    userId = this.user_id,
    favoriteCount = this.favorite_count,
    status = this.status,
    type = this.sub_type.into(),
    usageCount = this.usage_count,
    isPinned = this.is_pinned,
    categories = this.categories,
    previewToken = this.preview_token,
    tag = this.tag,
    previewAssetTokens = this.preview_asset_tokens
        .map { it.into() },
)

/**
 * All four fields are copied as they are, with no range or emptiness checks on size or kind.
 */
internal fun axon.proto.TemplateAttachmentFileInfo.into(): TemplateAttachmentFileInfo = TemplateAttachmentFileInfo(
    size = this.size,
    kind = this.kind,
    fileToken = this.file_token,
    name = this.name,
)

internal fun axon.proto.TemplateCategoryText.into(): TemplateCategoryText = TemplateCategoryText(
    key = this.key,
    text = this.text,
    category = this.category,
)

/**
 * Each template is converted in order, and an empty response gives an empty list.
 */
internal fun axon.proto.TemplateCategoryTextsResponse.into(): TemplateCategoryTextsResponse = TemplateCategoryTextsResponse(
    templates = this.templates
        .map { it.into() },
)

/**
 * Only sub_type is read with a safe call, so an absent sub type stays null in the key instead of
 * being mapped to some default.
 */
internal fun axon.proto.TemplateListKey.into(): TemplateListKey = TemplateListKey(
    subType = this.sub_type?.into(),
    category = this.category,
    isGlobal = this.is_global,
)

/**
 * The key is converted without a null check, unlike the optional sub_type inside it. Templates
 * keep their proto order, and an empty page gives an empty list.
 */
internal fun axon.proto.TemplateListState.into(): TemplateListState = TemplateListState(
    key = this.key.into(),
    templates = this.templates
        .map { it.into() },
    hasMore = this.has_more,
    nextCursor = this.next_cursor,
)

/**
 * Attachments keep their proto order, and an empty list stays empty.
 */
internal fun axon.proto.TemplateOptions.into(): TemplateOptions = TemplateOptions(
    templateId = this.template_id,
    attachments = this.attachments
        .map { it.into() },
)

/**
 * Maps the same six fields as Template, in the same way, but without id, timestamps, counters or
 * status. Attachment tokens are converted one by one, in order.
 */
internal fun axon.proto.TemplatePrompt.into(): TemplatePrompt = TemplatePrompt(
    title = this.title,
    prompt = this.prompt,
    plan = this.plan,
    isPublic = this.is_public,
    coverToken = this.cover_token,
    attachmentTokens = this.attachment_tokens
        .map { it.into() },
)

internal fun axon.proto.TextContext.into(): TextContext = TextContext(
    text = this.text,
    textType = this.text_type.into(),
)

/**
 * Three nested enums are converted through their own into() calls. The sync time and counts are
 * copied unchanged, with no check that the finished count stays within the total.
 */
internal fun axon.proto.ThirdPartyConnectorStatus.into(): ThirdPartyConnectorStatus = ThirdPartyConnectorStatus(
    connector = this.connector.into(),
    connectStatus = this.connect_status.into(),
    lastSyncStatus = this.last_sync_status.into(),
    lastSyncFinishTime = this.last_sync_finish_time,
    lastSyncFinishCnt = this.last_sync_finish_cnt,
    lastSyncTotalCnt = this.last_sync_total_cnt,
)

internal fun axon.proto.TranscribeProfileResponse.into(): TranscribeProfileResponse = TranscribeProfileResponse(
    result = this.result,
    contentType = this.content_type,
)

internal fun axon.proto.UpdateAccessRulesResponse.into(): UpdateAccessRulesResponse = UpdateAccessRulesResponse(
    success = this.success,
)

internal fun axon.proto.UpdateAnyClawProfileFileResponse.into(): UpdateAnyClawProfileFileResponse = UpdateAnyClawProfileFileResponse(
    name = this.name,
    size = this.size,
    modifiedTime = this.modified_time,
)

internal fun axon.proto.UploadedFileInfo.into(): UploadedFileInfo = UploadedFileInfo(
    fileToken = this.file_token,
    fileName = this.file_name,
    fileSize = this.file_size,
    isImage = this.is_image,
)

internal fun axon.proto.UrlMetadata.into(): UrlMetadata = UrlMetadata(
    url = this.url,
    title = this.title,
    webDescription = this.web_description,
    content = this.content,
    image = this.image,
    icon = this.icon,
)

/**
 * The login fields, cookies and custom header included, are copied without any check or change.
 */
internal fun axon.proto.UserLoginParams.into(): UserLoginParams = UserLoginParams(
    userId = this.user_id,
    userCookies = this.user_cookies,
    ua = this.ua,
    env = this.env,
    ttEnv = this.tt_env,
    language = this.language,
    provider = this.provider,
    customHeader = this.custom_header,
)

internal fun axon.proto.VoiceChatFileInfo.into(): VoiceChatFileInfo = VoiceChatFileInfo(
    modifiedTime = this.modified_time,
    filePath = this.file_path,
    durationLabel = this.duration_label,
    fileSize = this.file_size,
)

internal fun axon.proto.VoiceChatPageInfo.into(): VoiceChatPageInfo = VoiceChatPageInfo(
    pageToken = this.page_token,
    title = this.title,
    pageUrl = this.page_url,
    createdAt = this.created_at,
)

/**
 * With no else branch, this when must cover every proto value. A value added to the proto enum has
 * to be mapped here before this compiles. The same holds for every enum conversion below.
 */
internal fun axon.proto.AcquireType.into(): AcquireType = when (this) {
    // Unknown is kept as its own model value, so callers can tell it apart from a real acquire
    // type.
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_UNKNOWN -> AcquireType.Unknown
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_TRIAL -> AcquireType.Trial
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_REFERRAL_PRO -> AcquireType.ReferralPro
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_PURCHASE -> AcquireType.Purchase
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_REFERRAL_MAX -> AcquireType.ReferralMax
}

internal fun axon.proto.ActionTaskType.into(): ActionTaskType = when (this) {
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_READ_FILE -> ActionTaskType.SandboxReadFile
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_WRITE_FILE -> ActionTaskType.SandboxWriteFile
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_EDIT_FILE -> ActionTaskType.SandboxEditFile
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_EXEC_COMMAND -> ActionTaskType.SandboxExecCommand
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_BROWSER_USE -> ActionTaskType.BrowserUse
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SEARCH_WEB -> ActionTaskType.SearchWeb
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_ACP_EXEC -> ActionTaskType.AcpExec
}

/**
 * Normal and Discard are the only close scenarios, so both must stay mapped.
 */
internal fun axon.proto.AsrCloseScenario.into(): AsrCloseScenario = when (this) {
    axon.proto.AsrCloseScenario.VAR_ASR_CLOSE_SCENARIO_NORMAL -> AsrCloseScenario.Normal
    axon.proto.AsrCloseScenario.VAR_ASR_CLOSE_SCENARIO_DISCARD -> AsrCloseScenario.Discard
}

/**
 * The seven connection states map one to one, and no two proto states share a model state.
 */
internal fun axon.proto.AsrConnectionState.into(): AsrConnectionState = when (this) {
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CONNECTING -> AsrConnectionState.Connecting
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CONNECTED -> AsrConnectionState.Connected
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_RECONNECTING -> AsrConnectionState.Reconnecting
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CLOSING -> AsrConnectionState.Closing
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_DISCONNECTED -> AsrConnectionState.Disconnected
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CLOSED -> AsrConnectionState.Closed
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_ERROR -> AsrConnectionState.Error
}

internal fun axon.proto.AsrEntryScene.into(): AsrEntryScene = when (this) {
    axon.proto.AsrEntryScene.VAR_ASR_ENTRY_SCENE_NORMAL -> AsrEntryScene.Normal
    axon.proto.AsrEntryScene.VAR_ASR_ENTRY_SCENE_DESKTOP_WIDGET -> AsrEntryScene.DesktopWidget
}

internal fun axon.proto.AsrSessionType.into(): AsrSessionType = when (this) {
    axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_RECORDING -> AsrSessionType.Recording
    axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_MEETING -> AsrSessionType.Meeting
    axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_FLASH_NOTE_RECORDING -> AsrSessionType.FlashNoteRecording
    axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_FLASH_NOTE_MEETING -> AsrSessionType.FlashNoteMeeting
}

/**
 * Each proto error kind maps one to one, and Unknown maps to Unknown rather than being folded into
 * another kind.
 */
internal fun axon.proto.AxonErrorKind.into(): AxonErrorKind = when (this) {
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_REQUEST -> AxonErrorKind.Request
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_HTTP_STATUS -> AxonErrorKind.HttpStatus
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_API -> AxonErrorKind.Api
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_DESERIALIZE -> AxonErrorKind.Deserialize
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_SDK_INTERNAL -> AxonErrorKind.SdkInternal
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_STORAGE -> AxonErrorKind.Storage
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_UNKNOWN -> AxonErrorKind.Unknown
}

internal fun axon.proto.AxonMessageFileKind.into(): AxonMessageFileKind = when (this) {
    axon.proto.AxonMessageFileKind.VAR_AXON_MESSAGE_FILE_KIND_FILE -> AxonMessageFileKind.File
    axon.proto.AxonMessageFileKind.VAR_AXON_MESSAGE_FILE_KIND_VIEW_ALL -> AxonMessageFileKind.ViewAll
}

internal fun axon.proto.BillingCycleUnit.into(): BillingCycleUnit = when (this) {
    // None is a real value of the cycle unit, not a missing one, and it maps to
    // BillingCycleUnit.None.
    axon.proto.BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_NONE -> BillingCycleUnit.None
    axon.proto.BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_MONTH -> BillingCycleUnit.Month
    axon.proto.BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_YEAR -> BillingCycleUnit.Year
}

internal fun axon.proto.CardType.into(): CardType = when (this) {
    axon.proto.CardType.VAR_CARD_TYPE_NOTE -> CardType.Note
    axon.proto.CardType.VAR_CARD_TYPE_SUMMARY -> CardType.Summary
    axon.proto.CardType.VAR_CARD_TYPE_SEARCH_RESULT -> CardType.SearchResult
}

/**
 * The log levels map one to one in the same order, from Verbose up to Assert.
 */
internal fun axon.proto.ClientLogLevel.into(): ClientLogLevel = when (this) {
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_VERBOSE -> ClientLogLevel.Verbose
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_DEBUG -> ClientLogLevel.Debug
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_INFO -> ClientLogLevel.Info
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_WARN -> ClientLogLevel.Warn
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_ERROR -> ClientLogLevel.Error
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_ASSERT -> ClientLogLevel.Assert
}

internal fun axon.proto.ConnectStatus.into(): ConnectStatus = when (this) {
    axon.proto.ConnectStatus.VAR_CONNECT_STATUS_UNAUTHORIZED -> ConnectStatus.Unauthorized
    axon.proto.ConnectStatus.VAR_CONNECT_STATUS_AUTHORIZED -> ConnectStatus.Authorized
    axon.proto.ConnectStatus.VAR_CONNECT_STATUS_EXPIRES -> ConnectStatus.Expires
}
