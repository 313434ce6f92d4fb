/*
 * Wraps a quick-action click handler so that each click first sends a recommend-click event and
 * then calls the wrapped handler with the same item. Because it implements the function type, it
 * can be passed anywhere a (QuickActionItem) -> Unit is expected.
 */
package io.mirozo.app.home.recommendation.components

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.recommendation.data.QuickActionItem

/**
 * QuickAction Chip 点击装饰器
 *
 * 包裹原始回调，在透传点击事件前记录事件，不改变原始业务逻辑。
 */
class QuickActionClickLogger(
    val delegate: (QuickActionItem) -> Unit,
) : (QuickActionItem) -> Unit {
    override fun invoke(item: QuickActionItem) {
        // Only "template" maps to TEMPLATE. "query" and every other value fall back to QUERY.
        val recommendType = when (item.type) {
            "template" -> HomeBusinessMonitor.RecommendType.TEMPLATE
            "query" -> HomeBusinessMonitor.RecommendType.QUERY
            else -> HomeBusinessMonitor.RecommendType.QUERY
        }
        val position = HomeBusinessMonitor.RecommendPosition.QUICK_ACTION
        val objId = item.id
        val params = LinkedHashMap<String, Any>()
        params["position"] = position.value
        params["type"] = recommendType.value
        // When id is null, obj_id is left out of the event.
        if (objId != null) {
            params["obj_id"] = objId
        }
        AppLogEventSink.onEvent("axon_mobile_recommend_click", params)
        delegate.invoke(item)
    }
}
