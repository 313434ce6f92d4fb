package com.bytedance.axon.axon_android

// Conversions from generated protocol messages to app models.
fun axon.proto.ListClawsResponse.into() = ListClawsResponse(claws = claws.map { it.into() })

fun axon.proto.ListConnectionsResponse.into(): ListConnectionsResponse = ListConnectionsResponse(
    connections = connections.map { it.into() },
)

fun axon.proto.ListGatewayChatsResponse.into() = ListGatewayChatsResponse(
    chats = chats.map { it.into() }
)

/**
 * map keeps element order and turns an empty list into an empty list. nextCursor and hasMore pass
 * through unchanged, so the caller uses them to request the next page.
 */
fun axon.proto.ListGatewayMessagesResponse.into() = ListGatewayMessagesResponse(
    messages = messages.map { it.into() },
    activeStreams = active_streams.map { it.into() },
    nextCursor = next_cursor,
    hasMore = has_more
)

/**
 * Same paging pair as gateway messages: items keep their order, and the cursor and flag pass
 * through as given.
 */
fun axon.proto.ListSchedulesResponse.into() = ListSchedulesResponse(
    items = items.map { it.into() },
    nextCursor = next_cursor,
    hasMore = has_more
)

fun axon.proto.LocalImageInfo.into() = LocalImageInfo(
    path = path,
    isOriginal = is_original
)

/**
 * The token fields and expiresAt are copied without conversion, so expiresAt keeps whatever unit
 * the generated message uses.
 */
fun axon.proto.McpCompleteOAuthResult.into() = McpCompleteOAuthResult(
    accessToken = access_token,
    refreshToken = refresh_token,
    expiresAt = expires_at,
    configUpdated = config_updated
)

/**
 * authType is the only optional nested value, so a missing auth type stays null instead of
 * becoming a default. The status and source enums are always converted.
 */
fun axon.proto.McpConnector.into() = McpConnector(
    id = id,
    name = name,
    desc = desc,
    author = author,
    website = website,
    privacyPolicy = privacy_policy,
    iconBgColor = icon_bg_color,
    iconText = icon_text,
    url = url,
    enabled = enabled,
    status = status.into(),
    installed = installed,
    source = source.into(),
    authType = auth_type?.into(),
    toolsCount = tools_count,
    error = error,
)

fun axon.proto.McpConnectorListResponse.into() = McpConnectorListResponse(
    connectors = connectors.map { it.into() },
)

/**
 * As with connectors, authType stays null when absent. transport_type and source are always
 * converted through their own into() overloads.
 */
fun axon.proto.McpServer.into(): McpServer {
    return McpServer(
        name = name,
        url = url,
        desc = desc,
        transportType = transport_type.into(),
        command = command,
        args = args,
        env = env,
        headers = headers,
        source = source.into(),
        authType = auth_type?.into(),
        enabled = enabled,
    )
}

fun axon.proto.McpServersState.into(): McpServersState {
    return McpServersState(
        servers = servers.map { it.into() },
        isLoading = is_loading,
        hasError = has_error,
        errorMessage = error_message,
        errorCode = error_code,
    )
}

fun axon.proto.McpValidateServerResult.into() = McpValidateServerResult(
    ok = ok,
    needsOAuth = needs_oauth,
    authUrl = auth_url,
    error = error
)

fun axon.proto.MeetingSegment.into() = MeetingSegment(
    speaker = speaker,
    beginTime = begin_time,
    endTime = end_time,
    text = text
)

fun axon.proto.MemoDetail.into() = MemoDetail(
    fileToken = file_token
)

fun axon.proto.MemoItem.into() = MemoItem(
    itemType = item_type,
    id = id,
    memo = memo.into()
)

fun axon.proto.MemoShareResponse.into(): MemoShareResponse = MemoShareResponse(
    shareStatus = share_status,
    shareUrl = share_url
)

fun axon.proto.MemoTag.into() = MemoTag(
    tagName = tag_name,
    tagId = tag_id,
    tagType = tag_type
)

fun axon.proto.MemoriesSettingsResponse.into() = MemoriesSettingsResponse(
    enableCoreMemory = enable_core_memory,
    enableChatHistory = enable_chat_history,
    enableSystemDaily = enable_system_daily
    , enableAiRevise = enable_ai_revise
)

fun axon.proto.MemoryItem.into() = MemoryItem(
    id = id,
    userId = user_id,
    content = content,
    source = source,
    createdAt = created_at,
    updatedAt = updated_at
)

fun axon.proto.MessageFeedbackData.into() = MessageFeedbackData(
    reaction = reaction.into(),
    feedbackType = feedback_type,
    feedbackContent = feedback_content
)

/**
 * reaction goes through its own conversion, as in MessageFeedbackData. The other fields, including
 * updatedAt, pass through unchanged.
 */
fun axon.proto.MessageFeedbackResponse.into() = MessageFeedbackResponse(
    messageId = message_id,
    pageId = page_id,
    userId = user_id,
    reaction = reaction.into(),
    feedbackType = feedback_type,
    feedbackContent = feedback_content,
    updatedAt = updated_at
)

/**
 * extra may be absent and stays null, while rust_extra is always converted, so its generated field
 * must be non-null.
 */
fun axon.proto.NodeEntity.into() = NodeEntity(
    nodeToken = node_token,
    parentToken = parent_token,
    objToken = obj_token,
    objId = obj_id,
    title = title,
    objType = obj_type,
    ownerId = owner_id,
    editorId = editor_id,
    createTime = create_time,
    editTime = edit_time,
    deleteFlag = delete_flag,
    openTime = open_time,
    extra = extra?.into(),
    rustExtra = rust_extra.into(),
    subType = sub_type,
    hasActiveTask = has_active_task
)

fun axon.proto.Note.into() = Note(
    cardType = card_type.into(),
    noteId = note_id,
    content = content,
    title = title,
    url = url,
    iconUrl = icon_url,
    imageUrl = image_url
)

fun axon.proto.NoteRecoveryTaskInfo.into() = NoteRecoveryTaskInfo(
    handleId = handle_id,
    audioFilePath = audio_file_path,
    sessionType = session_type.into(),
    createdAt = created_at,
    durationMs = duration_ms,
    status = status.into(),
    retryCount = retry_count,
    lastError = last_error,
    fileToken = file_token,
    memoId = memo_id
)

fun axon.proto.NoticeMessageUi.into() = NoticeMessageUi(
    noticeId = notice_id,
    noticeTime = notice_time,
    noticeStatus = notice_status.into(),
    noticeType = notice_type.into(),
    sourceType = source_type,
    readStatus = read_status.into(),
    commentId = comment_id,
    replyId = reply_id,
    replyListLength = reply_list_length,
    content = content.into(),
    sourceTitle = source_title,
    sourceUrl = source_url,
    isGlobalComment = is_global_comment,
)

/**
 * giftData is null unless the message carries gift data. dataType and data are always converted.
 */
fun axon.proto.NoticeMessageUiContent.into() = NoticeMessageUiContent(
    dataType = data_type.into(),
    data = data.into(),
    giftData = gift_data?.into()
)

fun axon.proto.NoticeMessageUiContentGift.into() = NoticeMessageUiContentGift(
    giftType = gift_type,
    amount = amount,
    duration = duration,
    planType = plan_type,
    title = title,
    desc = desc
)
