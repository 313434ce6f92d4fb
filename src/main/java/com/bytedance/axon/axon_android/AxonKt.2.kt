package com.bytedance.axon.axon_android

/**
 * Each into() here builds the app-side type of the same name from the proto message, copying
 * fields one to one. A proto field with no matching line here is dropped silently.
 */
fun axon.proto.DiscordOAuthCallbackResponse.into(): DiscordOAuthCallbackResponse {
    return DiscordOAuthCallbackResponse(
        connectionId = this.connection_id,
        channelType = this.channel_type,
        displayName = this.display_name,
        guildName = this.guild_name,
        channelId = this.channel_id,
    )
}

fun axon.proto.DomainConfig.into(): DomainConfig {
    return DomainConfig(
        serviceId = this.service_id,
        fpid = this.fpid,
        appKey = this.app_key,
        aid = this.aid,
        endpoints = this.endpoints,
    )
}

fun axon.proto.DownloadedFlashNoteContent.into(): DownloadedFlashNoteContent {
    return DownloadedFlashNoteContent(
        text = this.text,
        urls = this.urls,
        images = this.images,
    )
}

fun axon.proto.EditFlashNoteRequest.into(): EditFlashNoteRequest {
    return EditFlashNoteRequest(
        obj_token = this.obj_token,
        title = this.title,
        content = this.content?.into(),
    )
}

fun axon.proto.ExtraInfo.into(): ExtraInfo {
    return ExtraInfo(
        knowledgeAiId = this.knowledge_ai_id,
        linkToken = this.link_token,
        summary = this.summary,
        generatorStatus = this.generator_status,
    )
}

fun axon.proto.FeishuUserInfo.into(): FeishuUserInfo {
    return FeishuUserInfo(
        openId = this.open_id,
    )
}

/**
 * exportType goes through its own into(). The remaining fields, including exportExtraParams, pass
 * through unchanged.
 */
fun axon.proto.FileDownloadRequest.into(): FileDownloadRequest {
    return FileDownloadRequest(
        driveToken = this.drive_token,
        driveVersion = this.drive_version,
        savePath = this.save_path,
        exportType = this.export_type.into(),
        exportExtraParams = this.export_extra_params,
    )
}

fun axon.proto.FileListResult.into(): FileListResult {
    return FileListResult(
        files = this.files.map { it.into() },
        isClosed = this.is_closed,
    )
}

fun axon.proto.FileShareInfoResponse.into(): FileShareInfoResponse {
    return FileShareInfoResponse(
        shareUrl = this.share_url,
        shareStatus = this.share_status,
        allowWorkspace = this.allow_workspace,
    )
}

/**
 * extra is converted without a null check, while content goes through ?.into(), so a missing
 * content stays null. content_loaded is copied as it stands and is never derived from whether
 * content is null.
 */
fun axon.proto.FlashNote.into(): FlashNote {
    return FlashNote(
        nodeToken = this.node_token,
        parentToken = this.parent_token,
        objToken = this.obj_token,
        objId = this.obj_id,
        title = this.title,
        objType = this.obj_type,
        ownerId = this.owner_id,
        editorId = this.editor_id,
        createTime = this.create_time,
        editTime = this.edit_time,
        deleteFlag = this.delete_flag,
        openTime = this.open_time,
        extra = this.extra.into(),
        subType = this.sub_type,
        content = this.content?.into(),
        contentLoaded = this.content_loaded,
        llmPolished = this.llm_polished,
    )
}

/**
 * url_metadata keeps its keys and converts each value. A null ai_url_info stays null rather than
 * becoming an empty object.
 */
fun axon.proto.FlashNoteContent.into(): FlashNoteContent {
    return FlashNoteContent(
        text = this.text,
        urls = this.urls,
        urlMetadata = this.url_metadata.mapValues { it.value.into() },
        images = this.images,
        meeting = this.meeting.map { it.into() },
        aiUrlInfo = this.ai_url_info?.into(),
    )
}

/**
 * Only local_images and meeting entries need conversion. existing_image_tokens passes through as
 * plain values.
 */
fun axon.proto.FlashNoteContentUpdate.into(): FlashNoteContentUpdate {
    return FlashNoteContentUpdate(
        text = this.text,
        urls = this.urls,
        existingImageTokens = this.existing_image_tokens,
        localImages = this.local_images.map { it.into() },
        meeting = this.meeting.map { it.into() },
    )
}

fun axon.proto.FlashNoteExtra.into(): FlashNoteExtra {
    return FlashNoteExtra(
        memoOrder = this.memo_order,
        tagList = this.tag_list.map { it.into() },
        isAsrRecover = this.is_asr_recover,
        memoAiSummaryStatus = this.memo_ai_summary_status,
    )
}

/**
 * map keeps list order, so notes stay in the order the proto delivered them. The cursor and
 * hasMore are copied untouched for the next page request.
 */
fun axon.proto.FlashNoteState.into(): FlashNoteState {
    return FlashNoteState(
        notes = this.notes.map { it.into() },
        hasMore = this.has_more,
        nextCursor = this.next_cursor,
        lastUpdated = this.last_updated,
    )
}

fun axon.proto.FlashNoteTask.into(): FlashNoteTask {
    return FlashNoteTask(
        pageToken = this.page_token,
        title = this.title,
        pageUrl = this.page_url,
    )
}

fun axon.proto.FlashNoteTaskListState.into(): FlashNoteTaskListState {
    return FlashNoteTaskListState(
        tasks = this.tasks.map { it.into() },
        hasMore = this.has_more,
        nextCursor = this.next_cursor,
    )
}

/**
 * kind is converted with its own into(). All the typed value slots are copied whatever the kind,
 * so unused slots carry whatever the proto holds.
 */
fun axon.proto.FormFieldValue.into(): FormFieldValue {
    return FormFieldValue(
        kind = this.kind.into(),
        stringValue = this.string_value,
        numberValue = this.number_value,
        floatValue = this.float_value,
        stringArray = this.string_array,
        sortableItems = this.sortable_items.map { it.into() },
    )
}

/**
 * form_id keeps the proto spelling as the parameter name. values keeps its keys and converts each
 * entry, so an empty map gives an empty map.
 */
fun axon.proto.FormSubmissionRequest.into(): FormSubmissionRequest {
    return FormSubmissionRequest(
        form_id = this.form_id,
        values = this.values.mapValues { it.value.into() },
    )
}

fun axon.proto.GatewayChatItem.into(): GatewayChatItem {
    return GatewayChatItem(
        chatId = this.chat_id,
        chatToken = this.chat_token,
        title = this.title,
        channelType = this.channel_type,
        connectionId = this.connection_id,
        displayName = this.display_name,
        updatedAt = this.updated_at,
        status = this.status,
    )
}

fun axon.proto.GatewayConnectionItem.into(): GatewayConnectionItem {
    return GatewayConnectionItem(
        connectionId = this.connection_id,
        channelType = this.channel_type,
        displayName = this.display_name,
        status = this.status,
        clawToken = this.claw_token,
    )
}

fun axon.proto.GatewayError.into(): GatewayError {
    return GatewayError(
        errorCode = this.error_code,
        errorMessage = this.error_message,
    )
}

fun axon.proto.GatewayMessage.into(): GatewayMessage {
    return GatewayMessage(
        messageId = this.message_id,
        role = this.role,
        content = this.content,
        status = this.status,
        createdAt = this.created_at,
        updatedAt = this.updated_at,
    )
}

fun axon.proto.GetAccessRulesResponse.into(): GetAccessRulesResponse {
    return GetAccessRulesResponse(
        connections = this.connections.map { it.into() },
    )
}

/**
 * Same paging shape as the files and plans responses: each item is converted in order, and the
 * cursor and hasMore are copied as they are.
 */
fun axon.proto.GetAnyClawProfileActivitiesResponse.into(): GetAnyClawProfileActivitiesResponse {
    return GetAnyClawProfileActivitiesResponse(
        activities = this.activities.map { it.into() },
        nextCursor = this.next_cursor,
        hasMore = this.has_more,
    )
}

fun axon.proto.GetAnyClawProfileFilesResponse.into(): GetAnyClawProfileFilesResponse {
    return GetAnyClawProfileFilesResponse(
        files = this.files.map { it.into() },
        nextCursor = this.next_cursor,
        hasMore = this.has_more,
    )
}

fun axon.proto.GetAnyClawProfilePlansResponse.into(): GetAnyClawProfilePlansResponse {
    return GetAnyClawProfilePlansResponse(
        plans = this.plans.map { it.into() },
        nextCursor = this.next_cursor,
        hasMore = this.has_more,
    )
}
