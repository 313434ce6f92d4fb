/*
 * Turns generated axon.proto messages and enums into the app's own Kotlin models, and wraps app
 * callback objects into MoltenFfiInstanceMsg values. Every converter is a top-level extension
 * named into(). Message converters copy each field into the model class of the same simple name,
 * renaming snake_case fields to camelCase and calling into() again on nested messages, list
 * elements and map values, so one call on a top-level response converts its whole tree. Enum
 * converters map each proto constant to a model constant through a when with no else branch, and
 * callback converters pair a fixed Long with a proxy from obtain(this). The JvmName annotation
 * makes Java see these functions on a facade class called AxonKt, and JvmMultifileClass allows
 * that facade to span every source file that declares the same name.
 */
@file:JvmMultifileClass
@file:JvmName("AxonKt")

package com.bytedance.axon.axon_android

import axon.proto.MoltenFfiInstanceMsg

/**
 * Converts one day of profile activity. The items list goes through
 * AnyClawProfileActivityItem.into() one element at a time, so the result keeps the same count and
 * order, and an empty list gives an empty list. The cost, credit, token and item_count values are
 * copied as received. Nothing checks item_count against items.size, so a message with item_count 5
 * and three items keeps both numbers.
 */
fun axon.proto.AnyClawProfileActivity.into(): AnyClawProfileActivity = AnyClawProfileActivity(
    date = date,
    dateLabel = date_label,
    dailyCost = daily_cost,
    dailyCredit = daily_credit,
    dailyTokenUsage = daily_token_usage,
    itemCount = item_count,
    items = items.map { it.into() },
)

/**
 * Builds the heatmap model from its date range, totals and day list. total and max are copied, not
 * recomputed from days, so a heatmap whose days list is empty still carries the server's totals.
 * Each day goes through AnyClawProfileHeatmapDay.into() below.
 */
fun axon.proto.AnyClawProfileActivityHeatmap.into(): AnyClawProfileActivityHeatmap =
    AnyClawProfileActivityHeatmap(
        startDate = start_date,
        endDate = end_date,
        total = total,
        max = max,
        days = days.map { it.into() },
    )

fun axon.proto.AnyClawProfileActivityItem.into(): AnyClawProfileActivityItem =
    AnyClawProfileActivityItem(
        id = id,
        title = title,
        desc = desc,
    )

/**
 * A flat copy with no nested conversion; is_online and the created_at value reach the model
 * unchanged, so any formatting is left to whatever reads the model.
 */
fun axon.proto.AnyClawProfileAssistant.into(): AnyClawProfileAssistant = AnyClawProfileAssistant(
    name = name,
    avatarUrl = avatar_url,
    isOnline = is_online,
    mission = mission,
    aboutMe = about_me,
    createdAt = created_at,
    clawToken = claw_token,
)

fun axon.proto.AnyClawProfileChannel.into(): AnyClawProfileChannel = AnyClawProfileChannel(
    id = id,
    channelType = channel_type,
    name = name,
    isConnected = is_connected,
    lastRefreshAt = last_refresh_at,
)

/**
 * heartbeat is optional: ?.into() keeps a missing heartbeat as null instead of building an empty
 * AnyClawProfileConfigHeartbeat. goals is a list, so it is always converted, and an empty list
 * stays empty.
 */
fun axon.proto.AnyClawProfileConfig.into(): AnyClawProfileConfig = AnyClawProfileConfig(
    heartbeat = heartbeat?.into(),
    assistantName = assistant_name,
    mission = mission,
    goals = goals.map { it.into() },
)

fun axon.proto.AnyClawProfileConfigHeartbeat.into(): AnyClawProfileConfigHeartbeat =
    AnyClawProfileConfigHeartbeat(
        intervalMin = interval_min,
    )

/**
 * All twelve fields are copied as received. The drive token and version, the chat token, the
 * inline content and both URLs go to the model without being checked against one another.
 */
fun axon.proto.AnyClawProfileFile.into(): AnyClawProfileFile = AnyClawProfileFile(
    name = name,
    path = path,
    size = size,
    createdTime = created_time,
    modifiedTime = modified_time,
    driveToken = drive_token,
    driveVersion = drive_version,
    chatToken = chat_token,
    content = content,
    folderVisibility = folder_visibility,
    openUrl = open_url,
    downloadUrl = download_url,
)

fun axon.proto.AnyClawProfileGoal.into(): AnyClawProfileGoal = AnyClawProfileGoal(
    id = id,
    title = title,
    status = status,
)

fun axon.proto.AnyClawProfileHeatmapDay.into(): AnyClawProfileHeatmapDay =
    AnyClawProfileHeatmapDay(
        date = date,
        cost = cost,
        credit = credit,
        tokens = tokens,
        messages = messages,
    )

/**
 * All sixteen plan fields pass straight through. The schedule string and its time zone, the run
 * timestamps, last_duration_ms and consecutive_errors reach the model exactly as received; none of
 * them is parsed, validated or derived here.
 */
fun axon.proto.AnyClawProfilePlanItem.into(): AnyClawProfilePlanItem = AnyClawProfilePlanItem(
    id = id,
    name = name,
    planType = plan_type,
    icon = icon,
    desc = desc,
    schedule = schedule,
    scheduleTz = schedule_tz,
    isActive = is_active,
    createdAt = created_at,
    updatedAt = updated_at,
    lastRunAt = last_run_at,
    nextRunAt = next_run_at,
    lastRunStatus = last_run_status,
    lastDurationMs = last_duration_ms,
    consecutiveErrors = consecutive_errors,
    lastError = last_error,
)

/**
 * Copies a skill record field for field. enabled and the two timestamps are not interpreted, and
 * the owner and space ids stay in the form they arrived in.
 */
fun axon.proto.AnyClawProfileSkill.into(): AnyClawProfileSkill = AnyClawProfileSkill(
    id = id,
    spaceId = space_id,
    ownerUid = owner_uid,
    name = name,
    desc = desc,
    dirName = dir_name,
    fileToken = file_token,
    enabled = enabled,
    createdAt = created_at,
    updatedAt = updated_at,
)

/**
 * Copies the usage counters and timestamps unchanged. Nothing is derived here, so a value such as
 * day_since_join is whatever the message held.
 */
fun axon.proto.AnyClawProfileStats.into(): AnyClawProfileStats = AnyClawProfileStats(
    tokenUsage = token_usage,
    cost = cost,
    credit = credit,
    lastActiveAt = last_active_at,
    daySinceJoin = day_since_join,
    conversationCount = conversation_count,
    taskCount = task_count,
    skillCount = skill_count,
)

/**
 * One speech-recognition segment, copied as is. is_final and the start and end times are passed
 * through, and nothing checks that start_time_ms is not after end_time_ms.
 */
fun axon.proto.AsrSegment.into(): AsrSegment = AsrSegment(
    speaker = speaker,
    text = text,
    sourceId = source_id,
    batchId = batch_id,
    index = index,
    startTimeMs = start_time_ms,
    endTimeMs = end_time_ms,
    timestamp = timestamp,
    isFinal = is_final,
)

/**
 * segments is converted element by element with AsrSegment.into() above, keeping the order
 * received. text is copied separately and is not rebuilt from the segments. session_type goes
 * through its own into().
 */
fun axon.proto.AsrTimeline.into(): AsrTimeline =
    AsrTimeline(
        handleId = handle_id,
        segments = segments.map { it.into() },
        text = text,
        sessionType = session_type.into(),
    )

/**
 * recovery_task is optional and stays null when absent, whereas session_type is present on every
 * backup entry and is always converted.
 */
fun axon.proto.AudioBackupFileInfo.into(): AudioBackupFileInfo = AudioBackupFileInfo(
    modifiedTime = modified_time,
    filePath = file_path,
    durationLabel = duration_label,
    sessionType = session_type.into(),
    memoId = memo_id,
    recoveryTask = recovery_task?.into(),
)

/**
 * The three audio format numbers are copied unchanged; no range check is done, so a zero sample
 * rate or channel count reaches the model as zero.
 */
fun axon.proto.AudioRecordConfig.into(): AudioRecordConfig = AudioRecordConfig(
    sampleRate = sample_rate,
    channels = channels,
    bitsPerSample = bits_per_sample,
)

/**
 * error_kind is converted to the model's kind type, while error_code and error_message are copied
 * as received.
 */
fun axon.proto.AxonCommonError.into(): AxonCommonError =
    AxonCommonError(errorKind = error_kind.into(), errorCode = error_code, errorMessage = error_message)

/**
 * Each suggestion goes through AxonFollowUpSuggestion.into() just below, in the order received.
 */
fun axon.proto.AxonFollowUp.into(): AxonFollowUp =
    AxonFollowUp(suggestions = suggestions.map { it.into() })

fun axon.proto.AxonFollowUpSuggestion.into(): AxonFollowUpSuggestion =
    AxonFollowUpSuggestion(
        id = id,
        text = text,
        suggestionType = suggestion_type,
        source = source,
    )

/**
 * The form's fields keep their order through AxonFormField.into(), and status is converted through
 * its own into().
 */
fun axon.proto.AxonFormData.into(): AxonFormData =
    AxonFormData(
        id = id,
        formType = form_type,
        fields = fields.map { it.into() },
        status = status.into(),
    )

/**
 * kind and every option are converted, while default_values and submitted_values are copied as
 * received. Nothing here checks that a submitted value appears among the options.
 */
fun axon.proto.AxonFormField.into(): AxonFormField =
    AxonFormField(
        caption = caption,
        kind = kind.into(),
        options = options.map { it.into() },
        defaultValues = default_values,
        comment = comment,
        reason = reason,
        submittedValues = submitted_values,
        variant = variant,
        optionFormat = option_format,
    )

/**
 * metadata is optional and stays null when absent; label and desc are always copied.
 */
fun axon.proto.AxonFormFieldOption.into(): AxonFormFieldOption =
    AxonFormFieldOption(
        label = label,
        desc = desc,
        metadata = metadata?.into(),
    )

fun axon.proto.DiscordOAuthCallbackResponse.into(): DiscordOAuthCallbackResponse {
    return DiscordOAuthCallbackResponse(
        connectionId = this.connection_id,
        channelType = this.channel_type,
        displayName = this.display_name,
        guildName = this.guild_name,
        channelId = this.channel_id,
    )
}

/**
 * endpoints and the other config values are handed to the model without conversion.
 */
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

/**
 * content is optional. A request without it gives a model whose content is null rather than an
 * empty update.
 */
fun axon.proto.EditFlashNoteRequest.into(): EditFlashNoteRequest {
    return EditFlashNoteRequest(
        objToken = this.obj_token,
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
 * export_type is the only field that is converted; the tokens, save_path and export_extra_params
 * are passed through as received.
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
 * extra is required and always converted, while content may be null. content_loaded is copied on
 * its own, so the model can hold null content with content_loaded either true or false. The
 * converter does not reconcile the two.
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
 * url_metadata is turned into a new map by mapValues, which keeps every key and its iteration
 * order and converts only the values. A map from two URLs to their metadata gives a map with the
 * same two keys. meeting is converted entry by entry, and ai_url_info stays null when absent.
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
 * Existing image tokens are copied, while each local image is converted with its own into(). The
 * two lists stay separate and are not merged or deduplicated.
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

/**
 * tag_list is converted entry by entry; the other three values are copied.
 */
fun axon.proto.FlashNoteExtra.into(): FlashNoteExtra {
    return FlashNoteExtra(
        memoOrder = this.memo_order,
        tagList = this.tag_list.map { it.into() },
        isAsrRecover = this.is_asr_recover,
        memoAiSummaryStatus = this.memo_ai_summary_status,
    )
}

/**
 * Page of notes plus the paging state. has_more and next_cursor are copied together, so a caller
 * asking for the next page uses the cursor from the same message.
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
 * Every value slot is copied regardless of kind. The converter does not clear the slots that kind
 * does not use, so a text field can still carry a non-empty number_value if the message had one.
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
 * values is rebuilt with mapValues: each form-field key keeps its position, and only the values
 * are converted through FormFieldValue.into() above.
 */
fun axon.proto.FormSubmissionRequest.into(): FormSubmissionRequest {
    return FormSubmissionRequest(
        formId = this.form_id,
        values = this.values.mapValues { it.value.into() },
    )
}

/**
 * Gateway chat fields are copied as received; status stays in its wire form here and is not
 * converted to an enum.
 */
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

/**
 * role and status are copied in their wire form; nothing in this converter maps them to the Role
 * enum further down.
 */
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
 * The paged profile responses share one shape: a converted list plus next_cursor and has_more
 * copied unchanged.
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

/**
 * config is optional and stays null when absent. assistant, stats and activity_heatmap are always
 * converted, and files, goals and channels become lists in the order received.
 */
fun axon.proto.GetAnyClawProfileResponse.into(): GetAnyClawProfileResponse {
    return GetAnyClawProfileResponse(
        files = this.files.map { it.into() },
        config = this.config?.into(),
        assistant = this.assistant.into(),
        stats = this.stats.into(),
        activityHeatmap = this.activity_heatmap.into(),
        goals = this.goals.map { it.into() },
        channels = this.channels.map { it.into() },
    )
}

fun axon.proto.GetAnyClawProfileSkillsResponse.into(): GetAnyClawProfileSkillsResponse {
    return GetAnyClawProfileSkillsResponse(
        skills = this.skills.map { it.into() },
        nextCursor = this.next_cursor,
        hasMore = this.has_more,
    )
}

fun axon.proto.GetDiscordOAuthUrlResponse.into(): GetDiscordOAuthUrlResponse {
    return GetDiscordOAuthUrlResponse(
        oauthUrl = this.oauth_url,
    )
}

/**
 * The cookies, user agent, environment values and custom_header are copied as received; nothing is
 * filtered or rebuilt here.
 */
fun axon.proto.GetFallbackDidParams.into(): GetFallbackDidParams {
    return GetFallbackDidParams(
        userCookies = this.user_cookies,
        ua = this.ua,
        env = this.env,
        ttEnv = this.tt_env,
        language = this.language,
        customHeader = this.custom_header,
    )
}

/**
 * chat is optional, so a response with no chat gives a model with chat == null.
 */
fun axon.proto.GetGatewayChatResponse.into(): GetGatewayChatResponse {
    return GetGatewayChatResponse(
        chat = this.chat?.into(),
    )
}

fun axon.proto.GetInvoicesResponse.into(): GetInvoicesResponse {
    return GetInvoicesResponse(
        hasMore = this.has_more,
        nextCursor = this.next_cursor,
        invoices = this.invoices.map { it.into() },
    )
}

fun axon.proto.GetMemoriesResponse.into(): GetMemoriesResponse {
    return GetMemoriesResponse(
        memories = this.memories.map { it.into() },
        total = this.total,
        page = this.page,
        pageSize = this.page_size,
    )
}

/**
 * plan_type goes through PlanType.into() further down, so a plan constant with no branch there
 * would stop this from compiling. credit_pack stays null when absent.
 */
fun axon.proto.GetPlanOrderStatusResponse.into(): GetPlanOrderStatusResponse {
    return GetPlanOrderStatusResponse(
        status = this.status,
        planType = this.plan_type.into(),
        expireTime = this.expire_time,
        creditPack = this.credit_pack?.into(),
    )
}

/**
 * current_plan and credit are always converted; order_plan and current_credit_source may be null.
 * The check-in fields are copied unchanged, so the model reflects the server's view of today's
 * claim state.
 */
fun axon.proto.GetPlansResponse.into(): GetPlansResponse {
    return GetPlansResponse(
        currentPlan = this.current_plan.into(),
        orderPlan = this.order_plan?.into(),
        credit = this.credit.into(),
        isSubscribed = this.is_subscribed,
        subscribePlatform = this.subscribe_platform,
        checkinStreakDay = this.checkin_streak_day,
        checkinClaimedToday = this.checkin_claimed_today,
        needCheckinClaim = this.need_checkin_claim,
        checkinRewardToday = this.checkin_reward_today,
        currentCreditSource = this.current_credit_source?.into(),
    )
}

/**
 * Converts the five recommendation lists independently; each keeps its own order, and one empty
 * list does not affect the others.
 */
fun axon.proto.GetRecommendResponse.into(): GetRecommendResponse {
    return GetRecommendResponse(
        activity = this.activity.map { it.into() },
        quickAction = this.quick_action.map { it.into() },
        memos = this.memos.map { it.into() },
        onboarding = this.onboarding.map { it.into() },
        pulse = this.pulse.map { it.into() },
    )
}

fun axon.proto.GetRecommendedSkillsResponse.into(): GetRecommendedSkillsResponse {
    return GetRecommendedSkillsResponse(
        skills = this.skills.map { it.into() },
    )
}

fun axon.proto.GetReferralHistoryResponse.into(): GetReferralHistoryResponse {
    return GetReferralHistoryResponse(
        hasMore = this.has_more,
        nextCursor = this.next_cursor,
        referredUsers = this.referred_users.map { it.into() },
    )
}

fun axon.proto.GetRewardsHistoryResponse.into(): GetRewardsHistoryResponse {
    return GetRewardsHistoryResponse(
        hasMore = this.has_more,
        nextCursor = this.next_cursor,
        rewards = this.rewards.map { it.into() },
    )
}

fun axon.proto.GetSkillsResponse.into(): GetSkillsResponse {
    return GetSkillsResponse(
        skills = this.skills.map { it.into() },
        total = this.total,
    )
}

fun axon.proto.GetSkusResponse.into(): GetSkusResponse {
    return GetSkusResponse(
        plans = this.plans.map { it.into() },
    )
}

fun axon.proto.GetUserTagListResponse.into(): GetUserTagListResponse {
    return GetUserTagListResponse(
        tagList = this.tag_list.map { it.into() },
        hasMore = this.has_more,
        nextCursor = this.next_cursor,
    )
}

/**
 * method, url, headers and body pass through without conversion or validation.
 */
fun axon.proto.HttpRequest.into(): HttpRequest {
    return HttpRequest(
        method = this.method,
        url = this.url,
        headers = this.headers,
        body = this.body,
    )
}

/**
 * status_code is copied as received; this converter does not sort responses into success and
 * failure.
 */
fun axon.proto.HttpResponse.into(): HttpResponse {
    return HttpResponse(
        statusCode = this.status_code,
        body = this.body,
        headers = this.headers,
    )
}

/**
 * interval and expires_in are copied as raw numbers, and their units are not interpreted here.
 */
fun axon.proto.InitFeishuAppResponse.into(): InitFeishuAppResponse {
    return InitFeishuAppResponse(
        deviceCode = this.device_code,
        qrUrl = this.qr_url,
        userCode = this.user_code,
        verificationUri = this.verification_uri,
        interval = this.interval,
        expiresIn = this.expires_in,
    )
}

/**
 * Every SDK init value, including is_debug, is copied unchanged.
 */
fun axon.proto.InitSdkParams.into(): InitSdkParams {
    return InitSdkParams(
        sdkPath = this.sdk_path,
        versionCode = this.version_code,
        aid = this.aid,
        devicePlatform = this.device_platform,
        channel = this.channel,
        locale = this.locale,
        appName = this.app_name,
        timezone = this.timezone,
        isDebug = this.is_debug,
    )
}

fun axon.proto.InitSlackOAuthResponse.into(): InitSlackOAuthResponse {
    return InitSlackOAuthResponse(
        authorizeUrl = this.authorize_url,
    )
}

fun axon.proto.InvoiceItem.into(): InvoiceItem {
    return InvoiceItem(
        planType = this.plan_type,
        paidTime = this.paid_time,
        invoiceId = this.invoice_id,
    )
}

/**
 * file_type is the only converted field; the tokens, paths and URLs are copied as received.
 */
fun axon.proto.LibraryFile.into(): LibraryFile {
    return LibraryFile(
        id = this.id,
        md5 = this.md5,
        name = this.name,
        displayName = this.display_name,
        fileType = this.file_type.into(),
        previewUrl = this.preview_url,
        driveToken = this.drive_token,
        path = this.path,
        pageToken = this.page_token,
        openUrl = this.open_url,
        downloadUrl = this.download_url,
    )
}

/**
 * files keeps the order received; title, date and sub_type are copied.
 */
fun axon.proto.LibrarySectionData.into(): LibrarySectionData {
    return LibrarySectionData(
        pageToken = this.page_token,
        title = this.title,
        date = this.date,
        subType = this.sub_type,
        files = this.files.map { it.into() },
    )
}

/**
 * sections are converted one by one, and filter_type goes through its own into().
 */
fun axon.proto.LibraryState.into(): LibraryState {
    return LibraryState(
        sections = this.sections.map { it.into() },
        hasMore = this.has_more,
        cursor = this.cursor,
        filterType = this.filter_type.into(),
    )
}

// Conversions from generated protocol messages to app models.
fun axon.proto.ListClawsResponse.into() = ListClawsResponse(claws = claws.map { it.into() })

/**
 * Unlike the neighbouring converters that leave it out, this one declares its return type.
 */
fun axon.proto.ListConnectionsResponse.into(): ListConnectionsResponse = ListConnectionsResponse(
    connections = connections.map { it.into() },
)

/**
 * No return type is declared, so Kotlin takes it from the constructor call. Changing the
 * constructed class would quietly change this function's signature for every caller.
 */
fun axon.proto.ListGatewayChatsResponse.into() = ListGatewayChatsResponse(
    chats = chats.map { it.into() }
)

/**
 * messages and active_streams are converted independently, and the paging fields are copied.
 */
fun axon.proto.ListGatewayMessagesResponse.into() = ListGatewayMessagesResponse(
    messages = messages.map { it.into() },
    activeStreams = active_streams.map { it.into() },
    nextCursor = next_cursor,
    hasMore = has_more
)

fun axon.proto.ListSchedulesResponse.into() = ListSchedulesResponse(
    items = items.map { it.into() },
    nextCursor = next_cursor,
    hasMore = has_more
)

/**
 * path and is_original are copied; the image file itself is not read here.
 */
fun axon.proto.LocalImageInfo.into() = LocalImageInfo(
    path = path,
    isOriginal = is_original
)

fun axon.proto.McpCompleteOAuthResult.into() = McpCompleteOAuthResult(
    accessToken = access_token,
    refreshToken = refresh_token,
    expiresAt = expires_at,
    configUpdated = config_updated
)

/**
 * status and source are always converted, while auth_type stays null when absent. tools_count and
 * error are copied as received.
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
 * command, args, env and headers are copied without conversion; only transport_type and source are
 * converted, and auth_type stays null when absent.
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

/**
 * Loading and error flags are copied side by side with the servers; the converter does not clear
 * the error fields when has_error is false.
 */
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
    needsOauth = needs_oauth,
    authUrl = auth_url,
    error = error
)

/**
 * begin_time and end_time are copied as received, with no ordering check.
 */
fun axon.proto.MeetingSegment.into() = MeetingSegment(
    speaker = speaker,
    beginTime = begin_time,
    endTime = end_time,
    text = text
)

fun axon.proto.MemoDetail.into() = MemoDetail(
    fileToken = file_token
)

/**
 * memo is always converted, so the item carries its memo detail.
 */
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

/**
 * The four memory switches are copied one to one.
 */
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

/**
 * reaction is converted; the feedback type and content stay as received.
 */
fun axon.proto.MessageFeedbackData.into() = MessageFeedbackData(
    reaction = reaction.into(),
    feedbackType = feedback_type,
    feedbackContent = feedback_content
)

/**
 * Same reaction conversion as MessageFeedbackData above, plus message, page and user ids and
 * updated_at, all copied.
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
 * extra is optional here, unlike FlashNote where it is required, while rust_extra is always
 * converted.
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

/**
 * card_type is converted; the ids, text and URLs are copied.
 */
fun axon.proto.Note.into() = Note(
    cardType = card_type.into(),
    noteId = note_id,
    content = content,
    title = title,
    url = url,
    iconUrl = icon_url,
    imageUrl = image_url
)

/**
 * Both session_type and status are converted. retry_count and last_error are copied without
 * checks, so a task can carry a retry count of zero together with an error text.
 */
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

/**
 * notice_status, notice_type and read_status are each converted separately, and content goes
 * through NoticeMessageUiContent.into() below. The reply counters and ids are copied unchanged.
 */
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
 * data_type and data are converted independently, with no check that they agree. gift_data stays
 * null when absent.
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

// Top-level conversion functions from axon.proto messages into app models.
// This part covers notice, notification, onboarding, order, page, palette, preview,
// pulse, recent, recommend, referral, region, reset, resource, resume upload, reward,
// rust, schedule and screen-rect data.

public fun axon.proto.NoticeMessageUiRenderData.into(): NoticeMessageUiRenderData {
    // The constructor below takes positional arguments, so the order of these locals must match
    // the model's parameter order. Swapping two String values such as name and title would still
    // compile and silently exchange them.
    val quote = this.quote
    val avatarUrl = this.avatar_url
    val name = this.name
    val userId = this.user_id
    val title = this.title
    val summary = this.summary.map { it.into() }
    val subAvatarUrl = this.sub_avatar_url
    val subName = this.sub_name
    val subUserId = this.sub_user_id
    return NoticeMessageUiRenderData(quote, avatarUrl, name, userId, title, summary, subAvatarUrl, subName, subUserId)
}

public fun axon.proto.NotificationCenterState.into(): NotificationCenterState {
    // toInt() narrows the counter to the model's Int. For a Long source, values beyond the Int
    // range keep only their low 32 bits, so 4294967297 becomes 1.
    val unreadCount = this.unread_count.toInt()
    val unreadVersion = this.unread_version
    val commentsData = this.comments_data.into()
    val changelogData = this.changelog_data.into()
    val lastUpdated = this.last_updated
    return NotificationCenterState(unreadCount, unreadVersion, commentsData, changelogData, lastUpdated)
}

public fun axon.proto.OnboardingDetail.into(): OnboardingDetail {
    val pageToken = this.page_token
    return OnboardingDetail(pageToken)
}

public fun axon.proto.OnboardingItem.into(): OnboardingItem {
    val itemType = this.item_type
    val id = this.id
    // onboarding is always converted, so every item carries its detail.
    val onboarding = this.onboarding.into()
    return OnboardingItem(itemType, id, onboarding)
}

public fun axon.proto.OnboardingTaskResult.into(): OnboardingTaskResult {
    // All three numeric fields are narrowed with toInt(), as unread_count is above; is_repeat is
    // copied.
    val taskCode = this.task_code.toInt()
    val rewardAmount = this.reward_amount.toInt()
    val status = this.status.toInt()
    val isRepeat = this.is_repeat
    return OnboardingTaskResult(taskCode, rewardAmount, status, isRepeat)
}

/**
 * acquire_types is a list of enum values converted one by one. billing_cycle_unit is converted and
 * billing_cycle_count narrowed to Int, so a plan renewing every 3 months keeps the unit and the
 * count 3 as two separate fields.
 */
public fun axon.proto.OrderPlan.into(): OrderPlan {
    val planType = this.plan_type.into()
    val expireTime = this.expire_time
    val acquireTypes = this.acquire_types.map { it.into() }
    val autoRenew = this.auto_renew
    val billingCycleUnit = this.billing_cycle_unit.into()
    val billingCycleCount = this.billing_cycle_count.toInt()
    return OrderPlan(planType, expireTime, acquireTypes, autoRenew, billingCycleUnit, billingCycleCount)
}

/**
 * recent_credit is optional and stays null when absent; all and available are copied.
 */
public fun axon.proto.OtherCredit.into(): OtherCredit {
    val all = this.all
    val available = this.available
    val recentCredit = this.recent_credit?.into()
    return OtherCredit(all, available, recentCredit)
}

public fun axon.proto.PageInfo.into(): PageInfo {
    val pageToken = this.page_token
    val pageId = this.page_id
    val title = this.title
    val pageUrl = this.page_url
    return PageInfo(pageToken, pageId, title, pageUrl)
}

public fun axon.proto.PageMeta.into(): PageMeta {
    val pageId = this.page_id
    val pageToken = this.page_token
    val title = this.title
    // sub_type is narrowed to Int here, while other converters such as FlashNote copy their
    // sub_type unchanged.
    val subType = this.sub_type.toInt()
    val creatorName = this.creator_name
    return PageMeta(pageId, pageToken, title, subType, creatorName)
}

public fun axon.proto.PaletteMetadata.into(): PaletteMetadata {
    val bg = this.bg
    val body = this.body
    val title = this.title
    val titleFont = this.title_font
    val accents = this.accents
    return PaletteMetadata(bg, body, title, titleFont, accents)
}

/**
 * Seven positional arguments; the order must match the model. client_secret and the other strings
 * pass through unchanged, and user_info stays null when absent.
 */
public fun axon.proto.PollFeishuAppResponse.into(): PollFeishuAppResponse {
    val status = this.status
    val clientId = this.client_id
    val clientSecret = this.client_secret
    val userInfo = this.user_info?.into()
    val error = this.error
    val connectionId = this.connection_id
    val displayName = this.display_name
    return PollFeishuAppResponse(status, clientId, clientSecret, userInfo, error, connectionId, displayName)
}

public fun axon.proto.PreviewAssetToken.into(): PreviewAssetToken {
    val kind = this.kind
    val token = this.token
    return PreviewAssetToken(kind, token)
}

public fun axon.proto.PulseDetail.into(): PulseDetail {
    val pageToken = this.page_token
    return PulseDetail(pageToken)
}

public fun axon.proto.PulseItem.into(): PulseItem {
    val itemType = this.item_type
    val id = this.id
    // pulse is always converted, mirroring OnboardingItem above.
    val pulse = this.pulse.into()
    return PulseItem(itemType, id, pulse)
}

public fun axon.proto.QuickActionItem.into(): QuickActionItem {
    val itemType = this.item_type
    val id = this.id
    // query and template are optional and independent: an item can have either, both or neither,
    // and the converter does not require one.
    val query = this.query?.into()
    val template = this.template?.into()
    return QuickActionItem(itemType, id, query, template)
}

public fun axon.proto.RecentCredit.into(): RecentCredit {
    val available = this.available
    val expireTime = this.expire_time
    return RecentCredit(available, expireTime)
}

public fun axon.proto.RecentState.into(): RecentState {
    val tokenList = this.token_list
    // node_map is rebuilt with mapValues, keeping every key. Nothing checks that each entry of
    // token_list has a node in the map, so a token with no entry stays in the list.
    val nodeMap = this.node_map.mapValues { it.value.into() }
    val hasMore = this.has_more
    val pageToken = this.page_token
    return RecentState(tokenList, nodeMap, hasMore, pageToken)
}

public fun axon.proto.RecommendQuery.into(): RecommendQuery {
    val query = this.query
    val withFile = this.with_file
    val fileType = this.file_type
    val prompt = this.prompt
    val withMemo = this.with_memo
    return RecommendQuery(query, withFile, fileType, prompt, withMemo)
}

public fun axon.proto.RecommendStyle.into(): RecommendStyle {
    val bgColorLm = this.bg_color_lm
    val bgColorDm = this.bg_color_dm
    val textColorLm = this.text_color_lm
    val textColorDm = this.text_color_dm
    val arrowColorLm = this.arrow_color_lm
    val arrowColorDm = this.arrow_color_dm
    // Six colour strings, light and dark variants, passed positionally; swapping two would compile
    // and swap the colours.
    return RecommendStyle(bgColorLm, bgColorDm, textColorLm, textColorDm, arrowColorLm, arrowColorDm)
}

public fun axon.proto.RecommendTemplate.into(): RecommendTemplate {
    val templateId = this.template_id
    // template_struct is optional and stays null when absent.
    val templateStruct = this.template_struct?.into()
    return RecommendTemplate(templateId, templateStruct)
}

public fun axon.proto.RecommendUrl.into(): RecommendUrl {
    val url = this.url
    return RecommendUrl(url)
}

public fun axon.proto.RecommendedSkill.into(): RecommendedSkill {
    val id = this.id
    val name = this.name
    val desc = this.desc
    val fileToken = this.file_token
    val category = this.category
    val iconUrl = this.icon_url
    // scope goes through its own into(), and the other skill fields are copied.
    val scope = this.scope.into()
    val isInstalled = this.is_installed
    return RecommendedSkill(id, name, desc, fileToken, category, iconUrl, scope, isInstalled)
}

public fun axon.proto.ReferralInfo.into(): ReferralInfo {
    val name = this.name
    val email = this.email
    val userId = this.user_id
    val registeredAt = this.registered_at
    // reward is always converted; name, email, user_id and registered_at are copied.
    val reward = this.reward.into()
    return ReferralInfo(name, email, userId, registeredAt, reward)
}

public fun axon.proto.RegionCheckResult.into(): RegionCheckResult {
    // available, redirect_location and error are copied side by side; no field is cleared based on
    // another.
    val available = this.available
    val redirectLocation = this.redirect_location
    val error = this.error
    return RegionCheckResult(available, redirectLocation, error)
}

public fun axon.proto.ResetMyDataResponse.into(): ResetMyDataResponse {
    val success = this.success
    return ResetMyDataResponse(success)
}

public fun axon.proto.ResourceItemExtra.into(): ResourceItemExtra {
    val memoOrder = this.memo_order
    // tag_list is converted as in FlashNoteExtra above; memo_data, memo_status and memo_ai_summary
    // are copied as received.
    val tagList = this.tag_list.map { it.into() }
    val isAsrRecover = this.is_asr_recover
    val memoData = this.memo_data
    val memoStatus = this.memo_status
    val memoAiSummary = this.memo_ai_summary
    val memoAiSummaryStatus = this.memo_ai_summary_status
    return ResourceItemExtra(memoOrder, tagList, isAsrRecover, memoData, memoStatus, memoAiSummary, memoAiSummaryStatus)
}

public fun axon.proto.ResourceMemoTag.into(): ResourceMemoTag {
    val tagName = this.tag_name
    val tagId = this.tag_id
    val tagType = this.tag_type
    return ResourceMemoTag(tagName, tagId, tagType)
}

public fun axon.proto.ResumeUploadInfo.into(): ResumeUploadInfo {
    val uploadId = this.upload_id
    val filePath = this.file_path
    val fileName = this.file_name
    val fileSize = this.file_size
    val blockSize = this.block_size
    // Only total_blocks is narrowed to Int; file_size and block_size pass through unchanged.
    // completed_seqs is copied without being checked against total_blocks, so a list naming a
    // block past the total is kept as is.
    val totalBlocks = this.total_blocks.toInt()
    val completedSeqs = this.completed_seqs
    val mountNodeToken = this.mount_node_token
    val mountPoint = this.mount_point
    val scene = this.scene
    return ResumeUploadInfo(uploadId, filePath, fileName, fileSize, blockSize, totalBlocks, completedSeqs, mountNodeToken, mountPoint, scene)
}

public fun axon.proto.RewardDuration.into(): RewardDuration {
    // Each duration part is narrowed separately; the parts are not combined or normalised, so 14
    // months stays as 14 months rather than 1 year and 2 months.
    val years = this.years.toInt()
    val months = this.months.toInt()
    val days = this.days.toInt()
    return RewardDuration(years, months, days)
}

public fun axon.proto.RewardInfo.into(): RewardInfo {
    // reward_type and plan_type are converted, amount is narrowed to Int, and duration is always
    // converted through RewardDuration.into() above.
    val rewardType = this.reward_type.into()
    val amount = this.amount.toInt()
    val createdAt = this.created_at
    val planType = this.plan_type.into()
    val duration = this.duration.into()
    return RewardInfo(rewardType, amount, createdAt, planType, duration)
}

public fun axon.proto.RustExtra.into(): RustExtra {
    val detailUrl = this.detail_url
    return RustExtra(detailUrl)
}

/**
 * Ten positional arguments in the model's order; several are Strings, so a misordering such as
 * cronExpr and timezone would compile and swap the values. cron_expr is copied, not parsed.
 */
public fun axon.proto.ScheduleItem.into(): ScheduleItem {
    val id = this.id
    val name = this.name
    val cronExpr = this.cron_expr
    val timezone = this.timezone
    val prompt = this.prompt
    val status = this.status
    val runOnce = this.run_once
    val lastRunAt = this.last_run_at
    val createdAt = this.created_at
    val updatedAt = this.updated_at
    return ScheduleItem(id, name, cronExpr, timezone, prompt, status, runOnce, lastRunAt, createdAt, updatedAt)
}

/**
 * Matches ScheduleItem above except that no last_run_at is passed, so the argument list is one
 * shorter and ordered without it.
 */
public fun axon.proto.ScheduleResponse.into(): ScheduleResponse {
    val id = this.id
    val name = this.name
    val cronExpr = this.cron_expr
    val timezone = this.timezone
    val prompt = this.prompt
    val status = this.status
    val runOnce = this.run_once
    val createdAt = this.created_at
    val updatedAt = this.updated_at
    return ScheduleResponse(id, name, cronExpr, timezone, prompt, status, runOnce, createdAt, updatedAt)
}

public fun axon.proto.ScreenRect.into(): ScreenRect {
    // The four rectangle values are copied as received.
    val x = this.x
    val y = this.y
    val width = this.width
    val height = this.height
    return ScreenRect(x, y, width, height)
}

// ============================================================================
// Model Conversion Functions (Proto → App Models)
// ============================================================================

// Screen
fun axon.proto.ScreenSafeArea.into() = ScreenSafeArea(
    width = width, height = height, scaleFactor = scale_factor,
    menuBarHeight = menu_bar_height, notchWidth = notch_width,
    auxTopLeft = aux_top_left.into(), auxTopRight = aux_top_right.into()
)

/**
 * screens keeps the order received; an empty list gives an empty screen list.
 */
fun axon.proto.ScreenSafeAreaList.into() = ScreenSafeAreaList(screens = screens.map { it.into() })

// Search
fun axon.proto.SearchResponse.into() = SearchResponse(
    results = results.map { it.into() }, hasMore = has_more, total = total, cursor = cursor
)
/**
 * Eleven named fields, all copied; the named arguments let them be listed in any order.
 */
fun axon.proto.SearchResult.into() = SearchResult(
    token = token, messageId = message_id, title = title, entityType = entity_type,
    text = text, url = url, createTime = create_time, updateTime = update_time,
    subType = sub_type, objType = obj_type, ownerName = owner_name
)

// Gateway Message Response
fun axon.proto.SendGatewayMessageResponse.into() = SendGatewayMessageResponse(
    userMessage = user_message?.into(),
    assistantMessage = assistant_message?.into(),
    activeStreams = active_streams.map { it.into() }
)

// Send Message
fun axon.proto.SendMessageContent.into() = SendMessageContent(
    text = text,
    files = files.map { it.into() },
    memos = memos,
    followUp = follow_up?.into(),
    msgId = msg_id,
    editOriginId = edit_origin_id,
    toolConfirmationResponse = tool_confirmation_response?.into()
)
/**
 * tool_name and confirmed are copied as received.
 */
fun axon.proto.SendToolConfirmationResponse.into() = SendToolConfirmationResponse(
    toolName = tool_name, confirmed = confirmed
)
/**
 * text and the suggestion id and type are copied; the suggestion is not looked up.
 */
fun axon.proto.SendUserFollowUp.into() = SendUserFollowUp(text = text, suggestionId = suggestion_id, suggestionType = suggestion_type)

// Share
fun axon.proto.ShareInfoResponse.into() = ShareInfoResponse(
    pageMeta = page_meta.into(), shareStatus = share_status,
    shareMode = share_mode, allowWorkspace = allow_workspace
)
/**
 * Twelve page metadata fields, all copied, including the parent id and parent object type.
 */
fun axon.proto.SharePageMeta.into() = SharePageMeta(
    pageId = page_id, pageToken = page_token, creatorId = creator_id,
    ownerId = owner_id, editorId = editor_id, status = status, title = title,
    source = source, parentId = parent_id, parentObjType = parent_obj_type,
    subType = sub_type, tenantId = tenant_id
)
/**
 * new_share_status and share_mode are copied as received.
 */
fun axon.proto.ShareInfoUpdateRequest.into() = ShareInfoUpdateRequest(newShareStatus = new_share_status, shareMode = share_mode)

// Skill
fun axon.proto.Skill.into() = Skill(
    id = id, name = name, desc = desc, enabled = enabled, dirName = dir_name,
    fileToken = file_token, version = version, createdAt = created_at,
    updatedAt = updated_at, license = license, ownerUid = owner_uid
)
/**
 * file_name and content are copied; the markdown text is not parsed.
 */
fun axon.proto.SkillMarkdownFile.into() = SkillMarkdownFile(fileName = file_name, content = content)
/**
 * SkillFile converts its children by calling itself, so it walks the whole file tree, one stack
 * frame per level of nesting. Kotlin needs the declared return type here, because an
 * expression-bodied function that calls itself cannot have its type inferred.
 */
fun axon.proto.SkillFile.into(): SkillFile = SkillFile(
    name = name, fileType = file_type, path = path,
    children = children.map { it.into() }
)
/**
 * markdown_files keep their order; main_content is copied separately and not taken from any of
 * those files.
 */
fun axon.proto.SkillContent.into() = SkillContent(
    skillId = skill_id, skillName = skill_name,
    markdownFiles = markdown_files.map { it.into() },
    mainContent = main_content
)
/**
 * success and message are copied without checking each other.
 */
fun axon.proto.SkillOperationResponse.into() = SkillOperationResponse(success = success, message = message)
/**
 * skills is converted element by element; total and error_message are copied.
 */
fun axon.proto.SkillListState.into() = SkillListState(
    skills = skills.map { it.into() }, total = total, errorMessage = error_message
)
/**
 * items is converted as one nested value with its own into(), not mapped element by element.
 */
fun axon.proto.SkillListResult.into() = SkillListResult(
    items = items.into(), isClosed = is_closed
)

// Sortable
fun axon.proto.SortableItem.into() = SortableItem(label = label, subtitle = subtitle)

// Space
fun axon.proto.SpaceInfo.into() = SpaceInfo(
    id = id, name = name, spaceDesc = space_desc, avatarUrl = avatar_url,
    tenantId = tenant_id, rootToken = root_token, rootId = root_id,
    spacePrompt = space_prompt, spaceType = space_type
)

// Task
fun axon.proto.TabNoticeData.into() = TabNoticeData(
    hasMore = has_more, pageToken = page_token,
    noticeListForUi = notice_list_for_ui.map { it.into() }
)
/**
 * tasks keeps its order, and is_closed is copied beside it.
 */
fun axon.proto.TaskListResult.into() = TaskListResult(
    tasks = tasks.map { it.into() }, isClosed = is_closed
)
/**
 * page_meta stays null when absent, while permission is always converted.
 */
fun axon.proto.TaskPermissionInfo.into() = TaskPermissionInfo(
    ownerId = owner_id, isMine = is_mine, pageTitle = page_title,
    pageMeta = page_meta?.into(), permission = permission.into()
)

// Billing
fun axon.proto.SkuOption.into() = SkuOption(
    period = period, iosProductId = ios_product_id,
    androidSubscriptionId = android_subscription_id, androidBasePlanId = android_base_plan_id
)
/**
 * The three credit amounts are copied; they are not summed here.
 */
fun axon.proto.SkuCredits.into() = SkuCredits(
    dailyBonus = daily_bonus, monthlyBase = monthly_base, monthlyEventBonus = monthly_event_bonus
)
/**
 * credits is always converted, while options and benefits are converted element by element,
 * keeping their order.
 */
fun axon.proto.SkuPlan.into() = SkuPlan(
    planType = plan_type, name = name, group = group,
    options = options.map { it.into() }, credits = credits.into(),
    benefits = benefits.map { it.into() }
)
/**
 * icon and text are copied as received.
 */
fun axon.proto.SkuBenefit.into() = SkuBenefit(icon = icon, text = text)

/**
 * The when has no else branch, so the compiler accepts it only while every constant of the proto
 * enum has a branch. Adding a proto plan type stops the build until a model constant is mapped
 * here. For example, VAR_PLAN_TYPE_PRO03 becomes PlanType.Pro03, and all 23 constants map by name
 * in the same way.
 */
fun axon.proto.PlanType.into(): PlanType {
    return when (this) {
        axon.proto.PlanType.VAR_PLAN_TYPE_UNKNOWN -> PlanType.Unknown
        axon.proto.PlanType.VAR_PLAN_TYPE_FREE -> PlanType.Free
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO -> PlanType.Pro
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX -> PlanType.Max
        axon.proto.PlanType.VAR_PLAN_TYPE_PLUS -> PlanType.Plus
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO02 -> PlanType.Pro02
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO03 -> PlanType.Pro03
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO04 -> PlanType.Pro04
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO05 -> PlanType.Pro05
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO06 -> PlanType.Pro06
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO07 -> PlanType.Pro07
        axon.proto.PlanType.VAR_PLAN_TYPE_PRO08 -> PlanType.Pro08
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX09 -> PlanType.Max09
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX10 -> PlanType.Max10
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX11 -> PlanType.Max11
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX12 -> PlanType.Max12
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX13 -> PlanType.Max13
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX14 -> PlanType.Max14
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX15 -> PlanType.Max15
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX16 -> PlanType.Max16
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX17 -> PlanType.Max17
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX18 -> PlanType.Max18
        axon.proto.PlanType.VAR_PLAN_TYPE_MAX19 -> PlanType.Max19
    }
}


/**
 * Two constants, one branch each; like every enum converter here, this has no else branch and no
 * fallback value.
 */
fun axon.proto.ReadStatus.into(): ReadStatus {
    return when (this) {
        axon.proto.ReadStatus.VAR_READ_STATUS_UNREAD -> ReadStatus.Unread
        axon.proto.ReadStatus.VAR_READ_STATUS_READ -> ReadStatus.Read
    }
}


/**
 * Maps only the two reward states; no other constant is matched.
 */
fun axon.proto.ReferralRewardType.into(): ReferralRewardType {
    return when (this) {
        axon.proto.ReferralRewardType.VAR_REFERRAL_REWARD_TYPE_NO_REWARD -> ReferralRewardType.NoReward
        axon.proto.ReferralRewardType.VAR_REFERRAL_REWARD_TYPE_HAS_REWARD -> ReferralRewardType.HasReward
    }
}


/**
 * VAR_REWARD_TYPE_UNKNOWN maps to RewardType.Unknown rather than to an error, so it reaches
 * callers as an ordinary value.
 */
fun axon.proto.RewardType.into(): RewardType {
    return when (this) {
        axon.proto.RewardType.VAR_REWARD_TYPE_UNKNOWN -> RewardType.Unknown
        axon.proto.RewardType.VAR_REWARD_TYPE_REFERRAL -> RewardType.Referral
        axon.proto.RewardType.VAR_REWARD_TYPE_REGISTRATION -> RewardType.Registration
        axon.proto.RewardType.VAR_REWARD_TYPE_CAMPAIGN -> RewardType.Campaign
    }
}


/**
 * Only user and assistant roles exist here; a message with any other role cannot be converted by
 * this function.
 */
fun axon.proto.Role.into(): Role {
    return when (this) {
        axon.proto.Role.VAR_ROLE_USER -> Role.User
        axon.proto.Role.VAR_ROLE_ASSISTANT -> Role.Assistant
    }
}


/**
 * Unknown, User, Project and All map one to one.
 */
fun axon.proto.SkillScope.into(): SkillScope {
    return when (this) {
        axon.proto.SkillScope.VAR_SKILL_SCOPE_UNKNOWN -> SkillScope.Unknown
        axon.proto.SkillScope.VAR_SKILL_SCOPE_USER -> SkillScope.User
        axon.proto.SkillScope.VAR_SKILL_SCOPE_PROJECT -> SkillScope.Project
        axon.proto.SkillScope.VAR_SKILL_SCOPE_ALL -> SkillScope.All
    }
}


/**
 * Four sync states, each matched by identity; the order of the branches does not matter.
 */
fun axon.proto.SyncStatus.into(): SyncStatus {
    return when (this) {
        axon.proto.SyncStatus.VAR_SYNC_STATUS_NO_TASK -> SyncStatus.NoTask
        axon.proto.SyncStatus.VAR_SYNC_STATUS_SYNCING -> SyncStatus.Syncing
        axon.proto.SyncStatus.VAR_SYNC_STATUS_COMPLETED -> SyncStatus.Completed
        axon.proto.SyncStatus.VAR_SYNC_STATUS_FAILED -> SyncStatus.Failed
    }
}


/**
 * Three task states map one to one; no branch covers a cancelled state.
 */
fun axon.proto.TaskStatus.into(): TaskStatus {
    return when (this) {
        axon.proto.TaskStatus.VAR_TASK_STATUS_TODO -> TaskStatus.Todo
        axon.proto.TaskStatus.VAR_TASK_STATUS_IN_PROGRESS -> TaskStatus.InProgress
        axon.proto.TaskStatus.VAR_TASK_STATUS_COMPLETED -> TaskStatus.Completed
    }
}


/**
 * Unknown is listed last, but each branch is matched by identity, so its place in the list has no
 * effect.
 */
fun axon.proto.TemplateSubType.into(): TemplateSubType {
    return when (this) {
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_DOCX -> TemplateSubType.Docx
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES -> TemplateSubType.AxonSlides
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES_STORYBOOK -> TemplateSubType.AxonSlidesStorybook
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_DATA_ANALYSIS -> TemplateSubType.AxonDataAnalysis
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT -> TemplateSubType.AxonSuperAgent
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DOC -> TemplateSubType.AxonSuperAgentDoc
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_AI_DESIGNER -> TemplateSubType.AxonAiDesigner
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_AI_DEVELOPER -> TemplateSubType.AxonAiDeveloper
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_SLIDES -> TemplateSubType.AxonSuperAgentSlides
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DESIGN -> TemplateSubType.AxonSuperAgentDesign
        axon.proto.TemplateSubType.VAR_TEMPLATE_SUB_TYPE_UNKNOWN -> TemplateSubType.Unknown
    }
}


/**
 * Plain text and rich text map one to one.
 */
fun axon.proto.TextContextType.into(): TextContextType {
    return when (this) {
        axon.proto.TextContextType.VAR_TEXT_CONTEXT_TYPE_TEXT -> TextContextType.Text
        axon.proto.TextContextType.VAR_TEXT_CONTEXT_TYPE_RICH_TEXT -> TextContextType.RichText
    }
}


/**
 * Two connector keys, each with its own model constant.
 */
fun axon.proto.ThirdPartyConnectorKey.into(): ThirdPartyConnectorKey {
    return when (this) {
        axon.proto.ThirdPartyConnectorKey.VAR_THIRD_PARTY_CONNECTOR_KEY_GOOGLE_DRIVE -> ThirdPartyConnectorKey.GoogleDrive
        axon.proto.ThirdPartyConnectorKey.VAR_THIRD_PARTY_CONNECTOR_KEY_SLACK -> ThirdPartyConnectorKey.Slack
    }
}


/**
 * Skipped is a separate outcome from Unconfirmed and Confirmed, not a kind of either.
 */
fun axon.proto.ToolConfirmationStatus.into(): ToolConfirmationStatus {
    return when (this) {
        axon.proto.ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_UNCONFIRMED -> ToolConfirmationStatus.Unconfirmed
        axon.proto.ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_CONFIRMED -> ToolConfirmationStatus.Confirmed
        axon.proto.ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_SKIPPED -> ToolConfirmationStatus.Skipped
    }
}


/**
 * Cancelled is mapped as one of the failure reasons, alongside the upload, parse and other
 * failures.
 */
fun axon.proto.UploadFailedReason.into(): UploadFailedReason {
    return when (this) {
        axon.proto.UploadFailedReason.VAR_UPLOAD_FAILED_REASON_UPLOAD_FAILED -> UploadFailedReason.UploadFailed
        axon.proto.UploadFailedReason.VAR_UPLOAD_FAILED_REASON_PARSE_FAILED -> UploadFailedReason.ParseFailed
        axon.proto.UploadFailedReason.VAR_UPLOAD_FAILED_REASON_OTHER_FAILED -> UploadFailedReason.OtherFailed
        axon.proto.UploadFailedReason.VAR_UPLOAD_FAILED_REASON_CANCELLED -> UploadFailedReason.Cancelled
    }
}

/**
 * The first argument is the class index sent with the AddRecommendedSkillCallback proxy. Every literal in this file is different, and pairing a proxy with another type's number
 * would label it as that type.
 */
fun AddRecommendedSkillCallback.into(): MoltenFfiInstanceMsg {
    // The message has two parts: the fixed Long and whatever
    // AddRecommendedSkillCallbackProxy.obtain returns for this callback. No state is kept here, so
    // whether a repeated call returns the same proxy is decided by obtain.
    return MoltenFfiInstanceMsg(
        -1391000481275452940L,
        AddRecommendedSkillCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * Same shape as the converter above; only the Long and the proxy type differ, and the two must
 * change together.
 */
fun AsrCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        8177975459555707667L,
        AsrCallbackProxy.obtain(
            this
        ),
    )
}




fun AsrCloseCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -8381496215199509224L,
        AsrCloseCallbackProxy.obtain(
            this
        ),
    )
}




fun AsrModelStatusCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -6242509319734793319L,
        AsrModelStatusCallbackProxy.obtain(
            this
        ),
    )
}




fun AsrTranscribeCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -4233766529036670214L,
        AsrTranscribeCallbackProxy.obtain(
            this
        ),
    )
}




fun AudioBackupListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -3649801071498857776L,
        AudioBackupListCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * BoolCallback follows the same pattern, with its own Long and BoolCallbackProxy.
 */
fun BoolCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -4875985373090126860L,
        BoolCallbackProxy.obtain(
            this
        ),
    )
}




fun ChannelUpdateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -4071352557312333784L,
        ChannelUpdateCallbackProxy.obtain(
            this
        ),
    )
}




fun ChatMessageCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        2454378889041506808L,
        ChatMessageCallbackProxy.obtain(
            this
        ),
    )
}




fun ChatMetaListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        7459611731891935476L,
        ChatMetaListenerProxy.obtain(
            this
        ),
    )
}




fun ClearUnreadCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        4045415798209817308L,
        ClearUnreadCallbackProxy.obtain(
            this
        ),
    )
}




fun CountCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -6389761335696645940L,
        CountCallbackProxy.obtain(
            this
        ),
    )
}




fun DeleteMemoryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -2672827752478469885L,
        DeleteMemoryCallbackProxy.obtain(
            this
        ),
    )
}




fun ExecuteRecommendCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        5278365348758959245L,
        ExecuteRecommendCallbackProxy.obtain(
            this
        ),
    )
}




fun FallbackDidCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        8922678780147658929L,
        FallbackDidCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * A listener wraps the same way as a one-shot callback; this converter does not tell the two
 * apart.
 */
fun FeatureGatingKeysChangedListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -1728781805389860146L,
        FeatureGatingKeysChangedListenerProxy.obtain(
            this
        ),
    )
}




fun FileDownloadCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -2847662408182896261L,
        FileDownloadCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -5290796597510225855L,
        FlashNoteCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteCountCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        4532198117593196594L,
        FlashNoteCountCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteDeleteCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        1335464591286304825L,
        FlashNoteDeleteCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteEditCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        7592182500645025512L,
        FlashNoteEditCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteOperationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        5521259545055223182L,
        FlashNoteOperationCallbackProxy.obtain(
            this
        ),
    )
}




fun FlashNoteTaskListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -6606462016544431759L,
        FlashNoteTaskListCallbackProxy.obtain(
            this
        ),
    )
}




fun FrontierConnectionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -420683169291825730L,
        FrontierConnectionCallbackProxy.obtain(
            this
        ),
    )
}




fun GlobalSettingCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -3196297241238123726L,
        GlobalSettingCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * HttpCallback is wrapped by HttpCallbackProxy.obtain with its own Long, in the same way as the
 * other callbacks.
 */
fun HttpCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        5021537827476393175L,
        HttpCallbackProxy.obtain(
            this
        ),
    )
}




fun HybridTranscriptionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -5807474510875665439L,
        HybridTranscriptionCallbackProxy.obtain(
            this
        ),
    )
}




fun ImageBytesCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        7207778119921152967L,
        ImageBytesCallbackProxy.obtain(
            this
        ),
    )
}




fun ImageCompressCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        684412660513620698L,
        ImageCompressCallbackProxy.obtain(
            this
        ),
    )
}




fun ImageDownloadCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -8380783541146799981L,
        ImageDownloadCallbackProxy.obtain(
            this
        ),
    )
}




fun InvoicesCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -8467375196151500137L,
        InvoicesCallbackProxy.obtain(
            this
        ),
    )
}




fun LarkDocsExportCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        2931975739069582974L,
        LarkDocsExportCallbackProxy.obtain(
            this
        ),
    )
}




fun LibraryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        3480954782889928225L,
        LibraryCallbackProxy.obtain(
            this
        ),
    )
}




fun LogCompressionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        -7723089838161922368L,
        LogCompressionCallbackProxy.obtain(
            this
        ),
    )
}




/**
 * The last callback converter follows the same rule: its Long belongs to MarkReadCallback, and its
 * proxy comes from MarkReadCallbackProxy.obtain(this).
 */
fun MarkReadCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(
        4637083737199791398L,
        MarkReadCallbackProxy.obtain(
            this
        ),
    )
}
