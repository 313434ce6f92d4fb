@file:JvmName("AxonKt")

package com.bytedance.axon.axon_android

/**
 * Items are converted in order, and the daily_ totals are copied as they are, not summed from
 * items.
 */
fun axon.proto.AnyClawProfileActivity.into(): AnyClawProfileActivity = AnyClawProfileActivity(
    date = date,
    date_label = date_label,
    daily_cost = daily_cost,
    daily_credit = daily_credit,
    daily_token_usage = daily_token_usage,
    item_count = item_count,
    items = items.map { it.into() },
)

/**
 * Each day is converted in order; total and max pass through unchanged.
 */
fun axon.proto.AnyClawProfileActivityHeatmap.into(): AnyClawProfileActivityHeatmap =
    AnyClawProfileActivityHeatmap(
        start_date = start_date,
        end_date = end_date,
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

fun axon.proto.AnyClawProfileAssistant.into(): AnyClawProfileAssistant = AnyClawProfileAssistant(
    name = name,
    avatar_url = avatar_url,
    is_online = is_online,
    mission = mission,
    about_me = about_me,
    created_at = created_at,
    claw_token = claw_token,
)

fun axon.proto.AnyClawProfileChannel.into(): AnyClawProfileChannel = AnyClawProfileChannel(
    id = id,
    channel_type = channel_type,
    name = name,
    is_connected = is_connected,
    last_refresh_at = last_refresh_at,
)

/**
 * heartbeat may be null and is kept null rather than given a default value. Each goal is converted
 * in order.
 */
fun axon.proto.AnyClawProfileConfig.into(): AnyClawProfileConfig = AnyClawProfileConfig(
    heartbeat = heartbeat?.into(),
    assistant_name = assistant_name,
    mission = mission,
    goals = goals.map { it.into() },
)

fun axon.proto.AnyClawProfileConfigHeartbeat.into(): AnyClawProfileConfigHeartbeat =
    AnyClawProfileConfigHeartbeat(
        interval_min = interval_min,
    )

fun axon.proto.AnyClawProfileFile.into(): AnyClawProfileFile = AnyClawProfileFile(
    name = name,
    path = path,
    size = size,
    created_time = created_time,
    modified_time = modified_time,
    drive_token = drive_token,
    drive_version = drive_version,
    chat_token = chat_token,
    content = content,
    folder_visibility = folder_visibility,
    open_url = open_url,
    download_url = download_url,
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

fun axon.proto.AnyClawProfilePlanItem.into(): AnyClawProfilePlanItem = AnyClawProfilePlanItem(
    id = id,
    name = name,
    plan_type = plan_type,
    icon = icon,
    desc = desc,
    schedule = schedule,
    schedule_tz = schedule_tz,
    is_active = is_active,
    created_at = created_at,
    updated_at = updated_at,
    last_run_at = last_run_at,
    next_run_at = next_run_at,
    last_run_status = last_run_status,
    last_duration_ms = last_duration_ms,
    consecutive_errors = consecutive_errors,
    last_error = last_error,
)

fun axon.proto.AnyClawProfileSkill.into(): AnyClawProfileSkill = AnyClawProfileSkill(
    id = id,
    space_id = space_id,
    owner_uid = owner_uid,
    name = name,
    desc = desc,
    dir_name = dir_name,
    file_token = file_token,
    enabled = enabled,
    created_at = created_at,
    updated_at = updated_at,
)

fun axon.proto.AnyClawProfileStats.into(): AnyClawProfileStats = AnyClawProfileStats(
    token_usage = token_usage,
    cost = cost,
    credit = credit,
    last_active_at = last_active_at,
    day_since_join = day_since_join,
    conversation_count = conversation_count,
    task_count = task_count,
    skill_count = skill_count,
)

fun axon.proto.AsrSegment.into(): AsrSegment = AsrSegment(
    speaker = speaker,
    text = text,
    source_id = source_id,
    batch_id = batch_id,
    index = index,
    start_time_ms = start_time_ms,
    end_time_ms = end_time_ms,
    timestamp = timestamp,
    is_final = is_final,
)

/**
 * The proto field is session_type, but here it fills type through its own into(). Segments are
 * converted one by one in list order, so an empty list stays empty.
 */
fun axon.proto.AsrTimeline.into(): AsrTimeline =
    AsrTimeline(
        handle_id = handle_id,
        segments = segments.map { it.into() },
        text = text,
        type = session_type.into(),
    )

/**
 * session_type becomes type here as well. A recovery_task that is null stays null because of the
 * safe call, so callers must handle a missing task.
 */
fun axon.proto.AudioBackupFileInfo.into(): AudioBackupFileInfo = AudioBackupFileInfo(
    modified_time = modified_time,
    file_path = file_path,
    duration_label = duration_label,
    type = session_type.into(),
    memo_id = memo_id,
    recovery_task = recovery_task?.into(),
)

fun axon.proto.AudioRecordConfig.into(): AudioRecordConfig = AudioRecordConfig(
    sample_rate = sample_rate,
    channels = channels,
    bits_per_sample = bits_per_sample,
)

/**
 * The proto prefixes each field with error_, but the Kotlin type names them kind, code and
 * message; kind goes through its own into() and the other two pass through unchanged.
 */
fun axon.proto.AxonCommonError.into(): AxonCommonError =
    AxonCommonError(kind = error_kind.into(), code = error_code, message = error_message)

fun axon.proto.AxonFollowUp.into(): AxonFollowUp =
    AxonFollowUp(suggestions = suggestions.map { it.into() })

fun axon.proto.AxonFollowUpSuggestion.into(): AxonFollowUpSuggestion =
    AxonFollowUpSuggestion(
        id = id,
        text = text,
        suggestion_type = suggestion_type,
        source = source,
    )

/**
 * status goes through its enum into(), while form_type passes through as is. Fields keep their
 * order.
 */
fun axon.proto.AxonFormData.into(): AxonFormData =
    AxonFormData(
        id = id,
        form_type = form_type,
        fields = fields.map { it.into() },
        status = status.into(),
    )

/**
 * kind and each option are converted; default_values and submitted_values pass through unchanged.
 */
fun axon.proto.AxonFormField.into(): AxonFormField =
    AxonFormField(
        caption = caption,
        kind = kind.into(),
        options = options.map { it.into() },
        default_values = default_values,
        comment = comment,
        reason = reason,
        submitted_values = submitted_values,
        variant = variant,
        option_format = option_format,
    )

/**
 * metadata may be null and is only converted when present.
 */
fun axon.proto.AxonFormFieldOption.into(): AxonFormFieldOption =
    AxonFormFieldOption(
        label = label,
        desc = desc,
        metadata = metadata?.into(),
    )
