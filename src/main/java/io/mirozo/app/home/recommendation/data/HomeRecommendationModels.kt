/*
 * Converts the recommendation response from the binding types into the app's own data classes. The
 * response mapper walks both lists and hands each element to an item mapper. The item mappers then
 * call the content, query, url, style and template mappers. Several optional string fields turn
 * empty strings into null, so callers test only for null.
 */
package io.mirozo.app.home.recommendation.data

import com.bytedance.axon.axon_android.ActivityDetail
import com.bytedance.axon.axon_android.ActivityItem as AxonActivityItem
import com.bytedance.axon.axon_android.GetRecommendResponse
import com.bytedance.axon.axon_android.QuickActionItem as AxonQuickActionItem
import com.bytedance.axon.axon_android.RecommendQuery
import com.bytedance.axon.axon_android.RecommendStyle
import com.bytedance.axon.axon_android.RecommendUrl
import com.bytedance.axon.axon_android.Template

import io.mirozo.app.home.task.templates.data.TemplateAttachment
import io.mirozo.app.home.task.templates.data.TemplateSubType

/**
 * Element order is kept, and an empty list in the response gives an empty list here.
 */
fun GetRecommendResponse.toHomeRecommendationResponse(): HomeRecommendationResponse = HomeRecommendationResponse(
    activity = activity.map { it.toActivityItem() },
    quickAction = quickAction.map { it.toQuickActionItem() },
)

fun AxonActivityItem.toActivityItem(): ActivityItem = ActivityItem(
    type = itemType,
    id = id,
    activity = activity.toActivityContent(),
)

/**
 * The template is read through templateStruct, so a template without a struct maps to null.
 */
fun ActivityDetail.toActivityContent(): ActivityContent = ActivityContent(
    activityType = activityType,
    title = title,
    description = desc,
    image = image.takeIf { it.isNotEmpty() },
    url = url?.toActivityUrl(),
    template = template?.templateStruct?.toTemplate(),
    query = query?.toQueryContent(),
    style = style?.toActivityStyle(),
)

/**
 * fileType "" becomes null and "pdf" is kept. withMemo becomes null whether it arrives null or
 * empty.
 */
fun RecommendQuery.toQueryContent(): QueryContent = QueryContent(
    query = this.query,
    prompt = this.prompt,
    withFile = withFile,
    fileType = fileType.takeIf { it.isNotEmpty() },
    withMemo = withMemo?.takeIf { it.isNotEmpty() },
)

fun RecommendUrl.toActivityUrl(): ActivityUrl = ActivityUrl(url = url)

/**
 * Each color is checked on its own. A style with only bgColorLm set yields five nulls.
 */
fun RecommendStyle.toActivityStyle(): ActivityStyle = ActivityStyle(
    bgColorLm = bgColorLm.takeIf { it.isNotEmpty() },
    bgColorDm = bgColorDm.takeIf { it.isNotEmpty() },
    textColorLm = textColorLm.takeIf { it.isNotEmpty() },
    textColorDm = textColorDm.takeIf { it.isNotEmpty() },
    arrowColorLm = arrowColorLm.takeIf { it.isNotEmpty() },
    arrowColorDm = arrowColorDm.takeIf { it.isNotEmpty() },
)

/**
 * Uses the same query and template mappers as activities, so empty-string handling matches.
 */
fun AxonQuickActionItem.toQuickActionItem(): QuickActionItem = QuickActionItem(
    type = itemType,
    id = id,
    query = query?.toQueryContent(),
    template = template?.templateStruct?.toTemplate(),
)

/**
 * The arguments are positional and must follow the app Template constructor's order. The subType
 * goes through fromRustSubType, and each attachment token keeps its kind, name, size and
 * fileToken.
 */
fun Template.toTemplate(): io.mirozo.app.home.task.templates.data.Template =
    io.mirozo.app.home.task.templates.data.Template(
        id,
        title,
        prompt,
        TemplateSubType.fromRustSubType(subType),
        categories,
        coverToken,
        previewToken,
        attachmentTokens.map { TemplateAttachment(it.kind, it.name, it.size, it.fileToken) },
        tag,
    )
