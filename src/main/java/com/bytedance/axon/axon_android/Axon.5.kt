package com.bytedance.axon.axon_android

/**
 * Field-by-field conversion from the wire message to the app's own type. The two packages use the
 * same simple names, so both sides are written out in full to keep source and target apart.
 */
fun axon.proto.AxonMessage.into(): com.bytedance.axon.axon_android.AxonMessage {
    // This local deliberately shadows the proto property. Inside the lambda, `content` still means
    // the proto list. Each item is converted in order, so an empty list stays empty and the size
    // never changes.
    val content = content.map { it. into ( )}

    // Here `content = content` passes the converted local, not the raw proto list. Renaming or
    // dropping the local above would hand the constructor the wrong element type.
    return com.bytedance.axon.axon_android.AxonMessage(
        id = id,
        role = role,
        userId = user_id,
        content = content,
        status = status,
        createdAt = created_at,
        updatedAt = updated_at,
        versionId = version_id,
        pageStatus = page_status. into ( ),
        avatarUrl = avatar_url,
        canEdit = can_edit,
        feedbackReaction = feedback_reaction. into ( ),
        sendStatus = send_status. into ( ),
        sendErrorCode = send_error_code,
        sendErrorMsg = send_error_msg,
    )
}

/**
 * Optional sub-messages below stay null when absent, via `?.let`. Values with no safe call, such
 * as `kind`, are never null in the proto type, since the extension is declared on a non-null
 * receiver.
 */
fun axon.proto.AxonMessageContentItem.into(): com.bytedance.axon.axon_android.AxonMessageContentItem {
    // This has the same shadowing as `content` above, so the constructor receives converted files
    // in their original order.
    val files = files.map { it. into ( )}

    // Adding a new optional field here needs the same `?.let { it.into() }` form. Calling `into()`
    // directly on a nullable field would not compile.
    return com.bytedance.axon.axon_android.AxonMessageContentItem(
        kind = kind. into ( ),
        originKind = origin_kind,
        data = data,
        thinkingTitle = thinking_title,
        taskInfo = task_info?. let { it. into ( ) },
        actionTask = action_task?. let { it. into ( ) },
        files = files,
        noteData = note_data?. let { it. into ( ) },
        refText = ref_text,
        fileInfo = file_info?. let { it. into ( ) },
        formData = form_data?. let { it. into ( ) },
        toolConfirmation = tool_confirmation?. let { it. into ( ) },
        toolConfirmationResponse = tool_confirmation_response?. let { it. into ( ) },
        followUp = follow_up?. let { it. into ( ) },
    )
}

/**
 * `page_info` is the only optional part of a file. Every other field is copied as is.
 */
fun axon.proto.AxonMessageFile.into(): com.bytedance.axon.axon_android.AxonMessageFile {
    return com.bytedance.axon.axon_android.AxonMessageFile(
        kind = kind. into ( ),
        name = name,
        path = path,
        size = size,
        isDirectory = is_directory,
        modifiedTime = modified_time,
        driveToken = drive_token,
        driveVersion = drive_version,
        contentType = content_type,
        pageInfo = page_info?. let { it. into ( ) },
        fileUrl = file_url,
        folderVisibility = folder_visibility,
    )
}

fun axon.proto.AxonMessageFilePageInfo.into(): com.bytedance.axon.axon_android.AxonMessageFilePageInfo {
    return com.bytedance.axon.axon_android.AxonMessageFilePageInfo(
        pageToken = page_token,
        pageVersion = page_version,
        pageTitle = page_title,
    )
}

fun axon.proto.AxonTaskInfo.into(): com.bytedance.axon.axon_android.AxonTaskInfo {
    return com.bytedance.axon.axon_android.AxonTaskInfo(
        taskId = task_id,
        taskName = task_name,
        taskStatus = task_status. into ( ),
    )
}

fun axon.proto.AxonToolConfirmation.into(): com.bytedance.axon.axon_android.AxonToolConfirmation {
    return com.bytedance.axon.axon_android.AxonToolConfirmation(
        toolName = tool_name,
        status = status. into ( ),
    )
}

fun axon.proto.AxonToolConfirmationResponse.into(): com.bytedance.axon.axon_android.AxonToolConfirmationResponse {
    return com.bytedance.axon.axon_android.AxonToolConfirmationResponse(
        confirmed = confirmed,
        toolName = tool_name,
    )
}

fun axon.proto.ClawItem.into(): com.bytedance.axon.axon_android.ClawItem {
    return com.bytedance.axon.axon_android.ClawItem(
        clawToken = claw_token,
        accessToken = access_token,
        title = title,
        createdAt = created_at,
    )
}

/**
 * Only `level` is converted. Location and thread fields are copied as received.
 */
fun axon.proto.ClientLogItem.into(): com.bytedance.axon.axon_android.ClientLogItem {
    return com.bytedance.axon.axon_android.ClientLogItem(
        logId = log_id,
        level = level. into ( ),
        tag = tag,
        msg = msg,
        category = category,
        timestamp = timestamp,
        fileName = file_name,
        lineNumber = line_number,
        threadId = thread_id,
        threadName = thread_name,
        functionName = function_name,
    )
}

fun axon.proto.CompleteSlackOAuthResponse.into(): com.bytedance.axon.axon_android.CompleteSlackOAuthResponse {
    return com.bytedance.axon.axon_android.CompleteSlackOAuthResponse(
        connectionId = connection_id,
        displayName = display_name,
        teamId = team_id,
        teamName = team_name,
        alreadyInstalled = already_installed,
    )
}

fun axon.proto.ConnectChannelResponse.into(): com.bytedance.axon.axon_android.ConnectChannelResponse {
    return com.bytedance.axon.axon_android.ConnectChannelResponse(
        connectionId = connection_id,
        channelType = channel_type,
        displayName = display_name,
        status = status,
    )
}

fun axon.proto.ConnectionAccessRules.into(): com.bytedance.axon.axon_android.ConnectionAccessRules {
    return com.bytedance.axon.axon_android.ConnectionAccessRules(
        connectionId = connection_id,
        channelType = channel_type,
        displayName = display_name,
        accessRules = access_rules. into ( ),
    )
}

/**
 * This is the per-connector form, keyed by a converted type. `ConnectorStates` below holds fixed
 * flags for four connectors instead.
 */
fun axon.proto.ConnectorState.into(): com.bytedance.axon.axon_android.ConnectorState {
    return com.bytedance.axon.axon_android.ConnectorState(
        connectorType = connector_type. into ( ),
        enabled = enabled,
    )
}

fun axon.proto.ConnectorStates.into(): com.bytedance.axon.axon_android.ConnectorStates {
    return com.bytedance.axon.axon_android.ConnectorStates(
        webSearchEnabled = web_search_enabled,
        larkEnabled = lark_enabled,
        googleDriveEnabled = google_drive_enabled,
        slackEnabled = slack_enabled,
    )
}

/**
 * `role` is converted to the app's type here. `AxonMessage.role` is copied unchanged.
 */
fun axon.proto.ConversationMessage.into(): com.bytedance.axon.axon_android.ConversationMessage {
    return com.bytedance.axon.axon_android.ConversationMessage(
        id = id,
        role = role. into ( ),
        content = content,
        timestampMs = timestamp_ms,
    )
}

fun axon.proto.CreateClawDefaultChat.into(): com.bytedance.axon.axon_android.CreateClawDefaultChat {
    return com.bytedance.axon.axon_android.CreateClawDefaultChat(
        chatId = chat_id,
        chatToken = chat_token,
        title = title,
    )
}

/**
 * `default_chat` is converted without a null check, so the proto type declares it non-null. A
 * response always yields a default chat.
 */
fun axon.proto.CreateClawResponse.into(): com.bytedance.axon.axon_android.CreateClawResponse {
    return com.bytedance.axon.axon_android.CreateClawResponse(
        clawToken = claw_token,
        accessToken = access_token,
        defaultChat = default_chat. into ( ),
    )
}

fun axon.proto.CreateFeishuAppResponse.into(): com.bytedance.axon.axon_android.CreateFeishuAppResponse {
    return com.bytedance.axon.axon_android.CreateFeishuAppResponse(
        appId = app_id,
        clientId = client_id,
        secret = secret,
        auditId = audit_id,
        connectionId = connection_id,
        displayName = display_name,
    )
}

/**
 * Both repeated fields are converted up front so the constructor can take the converted lists by
 * name.
 */
fun axon.proto.CreateFlashNoteRequest.into(): com.bytedance.axon.axon_android.CreateFlashNoteRequest {
    val localImages = local_images.map { it. into ( )}
    val meeting = meeting.map { it. into ( )}

    return com.bytedance.axon.axon_android.CreateFlashNoteRequest(
        text = text,
        urls = urls,
        localImages = localImages,
        llmCacheId = llm_cache_id,
        meeting = meeting,
        sourceUrl = source_url,
    )
}

fun axon.proto.CreateGatewayChatResponse.into(): com.bytedance.axon.axon_android.CreateGatewayChatResponse {
    return com.bytedance.axon.axon_android.CreateGatewayChatResponse(
        chatId = chat_id,
        chatToken = chat_token,
        title = title,
    )
}

/**
 * `attachment_tokens` elements each go through their own `into()`, so they are converted values
 * rather than plain strings.
 */
fun axon.proto.CreateTemplateRequest.into(): com.bytedance.axon.axon_android.CreateTemplateRequest {
    val attachmentTokens = attachment_tokens.map { it. into ( )}

    return com.bytedance.axon.axon_android.CreateTemplateRequest(
        title = title,
        prompt = prompt,
        plan = plan,
        isPublic = is_public,
        coverToken = cover_token,
        attachmentTokens = attachmentTokens,
        subType = sub_type. into ( ),
        categories = categories,
        id = id,
        status = status,
        tag = tag,
    )
}

/**
 * All four credit buckets are required and converted separately. None is merged into another or
 * summed here.
 */
fun axon.proto.Credit.into(): com.bytedance.axon.axon_android.Credit {
    return com.bytedance.axon.axon_android.Credit(
        daily = daily. into ( ),
        base = base. into ( ),
        other = other. into ( ),
        addition = addition. into ( ),
    )
}

fun axon.proto.CreditItem.into(): com.bytedance.axon.axon_android.CreditItem {
    return com.bytedance.axon.axon_android.CreditItem(
        all = all,
        available = available,
        expireTime = expire_time,
    )
}

fun axon.proto.CreditPack.into(): com.bytedance.axon.axon_android.CreditPack {
    return com.bytedance.axon.axon_android.CreditPack(
        quantity = quantity,
        creditAmount = credit_amount,
        totalCreditAmount = total_credit_amount,
        creditExpireTime = credit_expire_time,
    )
}

fun axon.proto.CurrentCreditSource.into(): com.bytedance.axon.axon_android.CurrentCreditSource {
    return com.bytedance.axon.axon_android.CurrentCreditSource(
        kind = kind,
        teamId = team_id,
        teamName = team_name,
    )
}

fun axon.proto.CurrentPlan.into(): com.bytedance.axon.axon_android.CurrentPlan {
    val acquireTypes = acquire_types.map { it. into ( )}

    return com.bytedance.axon.axon_android.CurrentPlan(
        planType = plan_type. into ( ),
        expireTime = expire_time,
        acquireTypes = acquireTypes,
        autoRenew = auto_renew,
        billingCycleUnit = billing_cycle_unit. into ( ),
        billingCycleCount = billing_cycle_count,
    )
}

fun axon.proto.DeleteMemoryResponse.into(): com.bytedance.axon.axon_android.DeleteMemoryResponse {
    return com.bytedance.axon.axon_android.DeleteMemoryResponse(
        success = success,
        message = message,
    )
}

fun axon.proto.DeleteScheduleResponse.into(): com.bytedance.axon.axon_android.DeleteScheduleResponse {
    return com.bytedance.axon.axon_android.DeleteScheduleResponse(
        success = success,
    )
}

fun axon.proto.DisconnectChannelResponse.into(): com.bytedance.axon.axon_android.DisconnectChannelResponse {
    return com.bytedance.axon.axon_android.DisconnectChannelResponse(
        success = success,
    )
}
