package com.bytedance.axon.axon_android

/**
 * Repeated fields are converted element by element, so order is kept and an empty list stays
 * empty. Only config is optional here, so it stays null when unset, while assistant, stats and the
 * heatmap are always converted.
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

/**
 * nextCursor and hasMore are copied as received. Nothing here checks that a cursor is present when
 * hasMore is true.
 */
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
 * chat is null when the response carries none, so callers must handle a response without a chat.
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

/**
 * total, page and pageSize are copied as is. Nothing checks that the memories list fits within
 * pageSize.
 */
fun axon.proto.GetMemoriesResponse.into(): GetMemoriesResponse {
    return GetMemoriesResponse(
        memories = this.memories.map { it.into() },
        total = this.total,
        page = this.page,
        pageSize = this.page_size,
    )
}

/**
 * creditPack stays null when unset. status and expireTime are copied as given, so their meaning
 * and units come from the proto.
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
 * orderPlan and currentCreditSource stay null when the proto leaves them unset. The check-in
 * streak, flags and reward are copied with no range checks.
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
 * method, url, headers and body pass through as given, with no normalization of the method, URL or
 * header names.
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
 * statusCode is not checked, so a non-success code converts like any other.
 */
fun axon.proto.HttpResponse.into(): HttpResponse {
    return HttpResponse(
        statusCode = this.status_code,
        body = this.body,
        headers = this.headers,
    )
}

fun axon.proto.InitFeishuAppResponse.into(): InitFeishuAppResponse {
    // interval and expiresIn are copied without unit conversion.
    return InitFeishuAppResponse(
        deviceCode = this.device_code,
        qrUrl = this.qr_url,
        userCode = this.user_code,
        verificationUri = this.verification_uri,
        interval = this.interval,
        expiresIn = this.expires_in,
    )
}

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
 * Only fileType goes through its own conversion. The URLs and tokens are copied unchecked.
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
 * Sections keep the order they arrive in, and cursor is passed on unchanged for the next page
 * request.
 */
fun axon.proto.LibraryState.into(): LibraryState {
    return LibraryState(
        sections = this.sections.map { it.into() },
        hasMore = this.has_more,
        cursor = this.cursor,
        filterType = this.filter_type.into(),
    )
}
