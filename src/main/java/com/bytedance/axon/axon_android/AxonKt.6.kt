package com.bytedance.axon.axon_android

// ============================================================================
// Model Conversion Functions (Proto → App Models)
// ============================================================================

// Screen
fun axon.proto.ScreenSafeArea.into() = ScreenSafeArea(
    width = width, height = height, scale_factor = scale_factor,
    menu_bar_height = menu_bar_height, notch_width = notch_width,
    aux_top_left = aux_top_left.into(), aux_top_right = aux_top_right.into()
)

/**
 * map keeps the proto's screen order, and an empty proto list gives an empty screens list.
 */
fun axon.proto.ScreenSafeAreaList.into() = ScreenSafeAreaList(screens = screens.map { it.into() })

// Search
fun axon.proto.SearchResponse.into() = SearchResponse(
    results = results.map { it.into() }, has_more = has_more, total = total, cursor = cursor
)
/**
 * Every field is copied as it is, and nothing is parsed, trimmed or defaulted here.
 */
fun axon.proto.SearchResult.into() = SearchResult(
    token = token, message_id = message_id, title = title, entity_type = entity_type,
    text = text, url = url, create_time = create_time, update_time = update_time,
    sub_type = sub_type, obj_type = obj_type, owner_name = owner_name
)

// Gateway Message Response
fun axon.proto.SendGatewayMessageResponse.into() = SendGatewayMessageResponse(
    user_message = user_message?.into(),
    assistant_message = assistant_message?.into(),
    active_streams = active_streams.map { it.into() }
)

// Send Message
fun axon.proto.SendMessageContent.into() = SendMessageContent(
    text = text,
    files = files.map { it.into() },
    memos = memos,
    follow_up = follow_up?.into(),
    msg_id = msg_id,
    edit_origin_id = edit_origin_id,
    tool_confirmation_response = tool_confirmation_response?.into()
)
fun axon.proto.SendToolConfirmationResponse.into() = SendToolConfirmationResponse(
    tool_name = tool_name, confirmed = confirmed
)
fun axon.proto.SendUserFollowUp.into() = SendUserFollowUp(text = text, suggestion_id = suggestion_id, suggestion_type = suggestion_type)

// Share
fun axon.proto.ShareInfoResponse.into() = ShareInfoResponse(
    page_meta = page_meta.into(), share_status = share_status,
    share_mode = share_mode, allow_workspace = allow_workspace
)
fun axon.proto.SharePageMeta.into() = SharePageMeta(
    page_id = page_id, page_token = page_token, creator_id = creator_id,
    owner_id = owner_id, editor_id = editor_id, status = status, title = title,
    source = source, parent_id = parent_id, parent_obj_type = parent_obj_type,
    sub_type = sub_type, tenant_id = tenant_id
)
fun axon.proto.ShareInfoUpdateRequest.into() = ShareInfoUpdateRequest(new_share_status = new_share_status, share_mode = share_mode)

// Skill
fun axon.proto.Skill.into() = Skill(
    id = id, name = name, desc = desc, enabled = enabled, dir_name = dir_name,
    file_token = file_token, version = version, created_at = created_at,
    updated_at = updated_at, license = license, owner_uid = owner_uid
)
fun axon.proto.SkillMarkdownFile.into() = SkillMarkdownFile(file_name = file_name, content = content)
/**
 * The explicit return type is needed because the body calls into() on its own children, and Kotlin
 * cannot infer the type of a recursive expression body. Recursion goes as deep as the file tree,
 * and the proto field file_type becomes type.
 */
fun axon.proto.SkillFile.into(): SkillFile = SkillFile(
    name = name, type = file_type, path = path,
    children = children.map { it.into() }
)
fun axon.proto.SkillContent.into() = SkillContent(
    skill_id = skill_id, skill_name = skill_name,
    markdown_files = markdown_files.map { it.into() },
    main_content = main_content
)
fun axon.proto.SkillOperationResponse.into() = SkillOperationResponse(success = success, message = message)
fun axon.proto.SkillListState.into() = SkillListState(
    skills = skills.map { it.into() }, total = total, error_message = error_message
)
/**
 * items is converted as one object with a single into() call, not mapped element by element, while
 * is_closed is copied unchanged.
 */
fun axon.proto.SkillListResult.into() = SkillListResult(
    items = items.into(), is_closed = is_closed
)

// Sortable
fun axon.proto.SortableItem.into() = SortableItem(label = label, subtitle = subtitle)

// Space
fun axon.proto.SpaceInfo.into() = SpaceInfo(
    id = id, name = name, space_desc = space_desc, avatar_url = avatar_url,
    tenant_id = tenant_id, root_token = root_token, root_id = root_id,
    space_prompt = space_prompt, space_type = space_type
)

// Task
fun axon.proto.TabNoticeData.into() = TabNoticeData(
    has_more = has_more, page_token = page_token,
    notice_list_for_ui = notice_list_for_ui.map { it.into() }
)
/**
 * Tasks keep their proto order, and is_closed passes through untouched.
 */
fun axon.proto.TaskListResult.into() = TaskListResult(
    tasks = tasks.map { it.into() }, is_closed = is_closed
)
/**
 * page_meta may be absent and then stays null, but permission is always converted, with no null
 * check.
 */
fun axon.proto.TaskPermissionInfo.into() = TaskPermissionInfo(
    owner_id = owner_id, is_mine = is_mine, page_title = page_title,
    page_meta = page_meta?.into(), permission = permission.into()
)

// Billing
fun axon.proto.SkuOption.into() = SkuOption(
    period = period, ios_product_id = ios_product_id,
    android_subscription_id = android_subscription_id, android_base_plan_id = android_base_plan_id
)
fun axon.proto.SkuCredits.into() = SkuCredits(
    daily_bonus = daily_bonus, monthly_base = monthly_base, monthly_event_bonus = monthly_event_bonus
)
/**
 * credits is converted as a single value with no null check, while options and benefits keep their
 * proto order.
 */
fun axon.proto.SkuPlan.into() = SkuPlan(
    plan_type = plan_type, name = name, group = group,
    options = options.map { it.into() }, credits = credits.into(),
    benefits = benefits.map { it.into() }
)
fun axon.proto.SkuBenefit.into() = SkuBenefit(icon = icon, text = text)
