package com.bytedance.axon.axon_android

// Top-level conversion functions from axon.proto messages into app models.
// This part covers notice, notification, onboarding, order, page, palette, preview,
// pulse, recent, recommend, referral, region, reset, resource, resume upload, reward,
// rust, schedule and screen-rect data.

public fun axon.proto.NoticeMessageUiRenderData.into(): NoticeMessageUiRenderData {
    val quote = this.quote
    val avatarUrl = this.avatar_url
    val name = this.name
    val userId = this.user_id
    val title = this.title
    // The summary list keeps the element order of the message, and an empty list converts to an
    // empty list.
    val summary = this.summary.map { it.into() }
    val subAvatarUrl = this.sub_avatar_url
    val subName = this.sub_name
    val subUserId = this.sub_user_id
    return NoticeMessageUiRenderData(quote, avatarUrl, name, userId, title, summary, subAvatarUrl, subName, subUserId)
}

public fun axon.proto.NotificationCenterState.into(): NotificationCenterState {
    // If unread_count is an integer type wider than Int, toInt() keeps only its low 32 bits, so an
    // out-of-range count wraps instead of failing; for example 4294967295 becomes -1 and
    // 2147483648 becomes -2147483648.
    val unreadCount = this.unread_count.toInt()
    val unreadVersion = this.unread_version
    // Unlike the optional fields elsewhere in this file, comments_data and changelog_data are
    // converted without a null-safe call.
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
    val onboarding = this.onboarding.into()
    return OnboardingItem(itemType, id, onboarding)
}

public fun axon.proto.OnboardingTaskResult.into(): OnboardingTaskResult {
    // Task code, reward amount and status are narrowed with toInt() the same way, and none of them
    // is range-checked here.
    val taskCode = this.task_code.toInt()
    val rewardAmount = this.reward_amount.toInt()
    val status = this.status.toInt()
    val isRepeat = this.is_repeat
    return OnboardingTaskResult(taskCode, rewardAmount, status, isRepeat)
}

public fun axon.proto.OrderPlan.into(): OrderPlan {
    val planType = this.plan_type.into()
    val expireTime = this.expire_time
    val acquireTypes = this.acquire_types.map { it.into() }
    val autoRenew = this.auto_renew
    val billingCycleUnit = this.billing_cycle_unit.into()
    // billingCycleCount is narrowed with toInt(), and nothing here checks it against
    // billingCycleUnit.
    val billingCycleCount = this.billing_cycle_count.toInt()
    return OrderPlan(planType, expireTime, acquireTypes, autoRenew, billingCycleUnit, billingCycleCount)
}

public fun axon.proto.OtherCredit.into(): OtherCredit {
    val all = this.all
    val available = this.available
    // ?.into() leaves an absent recent_credit as null rather than building an empty RecentCredit.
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

public fun axon.proto.PollFeishuAppResponse.into(): PollFeishuAppResponse {
    val status = this.status
    val clientId = this.client_id
    val clientSecret = this.client_secret
    // An absent user_info stays null. The other fields are forwarded even when error is set, so
    // callers must decide from status and error which of them apply.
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
    val pulse = this.pulse.into()
    return PulseItem(itemType, id, pulse)
}

public fun axon.proto.QuickActionItem.into(): QuickActionItem {
    val itemType = this.item_type
    val id = this.id
    // query and template are converted independently. Either, both or neither may be null, and
    // nothing here ties them to itemType.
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
    // mapValues keeps every key of node_map and its iteration order and converts only the values.
    // Nothing here checks tokenList against the map's keys.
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
    return RecommendStyle(bgColorLm, bgColorDm, textColorLm, textColorDm, arrowColorLm, arrowColorDm)
}

public fun axon.proto.RecommendTemplate.into(): RecommendTemplate {
    val templateId = this.template_id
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
    val scope = this.scope.into()
    val isInstalled = this.is_installed
    return RecommendedSkill(id, name, desc, fileToken, category, iconUrl, scope, isInstalled)
}

public fun axon.proto.ReferralInfo.into(): ReferralInfo {
    val name = this.name
    val email = this.email
    val userId = this.user_id
    val registeredAt = this.registered_at
    val reward = this.reward.into()
    return ReferralInfo(name, email, userId, registeredAt, reward)
}

public fun axon.proto.RegionCheckResult.into(): RegionCheckResult {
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
    // totalBlocks is narrowed with toInt() and taken from the message. It is not recomputed from
    // fileSize and blockSize, and nothing here checks it against completedSeqs.
    val totalBlocks = this.total_blocks.toInt()
    val completedSeqs = this.completed_seqs
    val mountNodeToken = this.mount_node_token
    val mountPoint = this.mount_point
    val scene = this.scene
    return ResumeUploadInfo(uploadId, filePath, fileName, fileSize, blockSize, totalBlocks, completedSeqs, mountNodeToken, mountPoint, scene)
}

public fun axon.proto.RewardDuration.into(): RewardDuration {
    // Each part of the duration is narrowed on its own, and this function does not normalise them.
    // For example, 0 years and 14 months stays 14 months and does not become 1 year and 2 months.
    val years = this.years.toInt()
    val months = this.months.toInt()
    val days = this.days.toInt()
    return RewardDuration(years, months, days)
}

public fun axon.proto.RewardInfo.into(): RewardInfo {
    val rewardType = this.reward_type.into()
    // amount is narrowed with toInt() in the same way as the duration parts.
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
 * This mirrors ScheduleItem but has no last run time. The two conversions must be kept in step by
 * hand when fields change.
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
    val x = this.x
    val y = this.y
    val width = this.width
    val height = this.height
    return ScreenRect(x, y, width, height)
}
