/*
 * Wraps one recommendation item as a zero-argument click callback. The private constructor stores
 * a stage constant next to the item, and each public constructor fixes a matching pair. invoke
 * chooses its branch from the stage and casts the stored item back on the strength of that
 * pairing.
 */
package io.mirozo.app.home.recommendation.components

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.RecommendPosition
import io.mirozo.app.home.monitor.HomeBusinessMonitor.RecommendType
import io.mirozo.app.home.recommendation.data.ActivityContent
import io.mirozo.app.home.recommendation.data.ActivityItem
import io.mirozo.app.home.recommendation.data.QuickActionItem

/**
 * Click handler for recommendation items.
 *
 * Activity clicks emit an `axon_mobile_recommend_click` event and then pass
 * the activity to the callback; quick-action clicks are handed to the
 * quick-entry row.
 */
class RecommendClickAction private constructor(
    private val stage: Int,
    private val onActivityClick: (ActivityContent) -> Unit,
    private val item: Any,
) : () -> Any? {

    constructor(onActivityClick: (ActivityContent) -> Unit, quickActionItem: QuickActionItem) :
        this(STAGE_QUICK, onActivityClick, quickActionItem)

    constructor(activityItem: ActivityItem, onActivityClick: (ActivityContent) -> Unit) :
        this(STAGE_ACTIVITY, onActivityClick, activityItem)

    /**
     * Returns the callback's result for activities and the cast item for quick actions. The
     * constructors keep stage and item matched, so the casts cannot fail.
     */
    override operator fun invoke(): Any? {
        return when (stage) {
            STAGE_ACTIVITY -> {
                val activityItem = item as ActivityItem
                // Any activityType other than template or query is reported as URL, and that
                // includes unknown values.
                val recommendType = when (activityItem.activity.activityType) {
                    "template" -> RecommendType.TEMPLATE
                    "query" -> RecommendType.QUERY
                    else -> RecommendType.URL
                }
                // Unlike the type, objId is null for unknown types. For activityType "banner" the
                // event has type URL and no obj_id. A missing template, query or url also leaves
                // obj_id out.
                val objId = when (activityItem.activity.activityType) {
                    "template" -> activityItem.activity.template?.id
                    "query" -> activityItem.activity.query?.prompt
                    "url" -> activityItem.activity.url?.url
                    else -> null
                }
                AppLogEventSink.onEvent(
                    "axon_mobile_recommend_click",
                    linkedMapOf<String, String>().apply {
                        put("position", RecommendPosition.ACTIVITY.value)
                        put("type", recommendType.value)
                        // Optional keys are added only when non-null, so the map never holds a
                        // null value.
                        activityItem.id?.let { put("activity_id", it) }
                        objId?.let { put("obj_id", it) }
                    },
                )
                // Runs after onEvent returns and receives the inner ActivityContent, not the
                // wrapper item.
                onActivityClick.invoke(activityItem.activity)
            }

            else -> {
                // Quick-action items reach the view model through QuickEntryFlowRow's
                // onServerQuickActionClick; nothing is handed on from here.
                item as QuickActionItem
            }
        }
    }

    internal companion object {
        private const val STAGE_QUICK = 0
        private const val STAGE_ACTIVITY = 1
    }
}
