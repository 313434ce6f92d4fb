/*
 * Shows the home recommendation area and logs a view event for each recommendation it receives. A
 * LaunchedEffect keyed on the response logs one event for the first activity and one for each
 * quick action. The layout shows an optional title and, when spacing is positive, a scrolling
 * column with the first activity card and the quick-action row. That column's alpha is set to
 * spacing. Both click callbacks are wrapped in remembered objects before they go to the card and
 * the row.
 */
package io.mirozo.app.home.recommendation.components

import io.mirozo.app.home.recommendation.data.ActivityContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R.string
import io.mirozo.app.home.monitor.HomeBusinessMonitor.RecommendPosition
import io.mirozo.app.home.monitor.HomeBusinessMonitor.RecommendType
import io.mirozo.app.home.recommendation.data.HomeRecommendationResponse
import io.mirozo.app.home.recommendation.data.QuickActionItem
import io.mirozo.app.universedesign.R

/**
 * Shared content combining ACTIVITY + QUICK_ACTION cards.
 *
 * Side effects (trigger only when [response] changes):
 * - Logs axon_mobile_recommend_view for the first activity with position=ACTIVITY, type,
 *   obj_id (url, prompt or template id, depending on the activity type) and activity_id.
 * - Logs axon_mobile_recommend_view for every quick action with position=QUICK_ACTION,
 *   type and obj_id (the quick action id).
 */
@Composable
fun HomeRecommendationContent(
    modifier: Modifier = Modifier,
    response: HomeRecommendationResponse?,
    spacing: Float = 1f,
    showTitle: Boolean = true,
    onActivityClick: (activity: ActivityContent) -> Unit,
    onQuickActionClick: (actionType: QuickActionType) -> Unit,
    onServerQuickActionClick: (serverAction: QuickActionItem) -> Unit,
) {
    // The effect runs again only when the response key changes by equality, so recomposing with an
    // equal response logs nothing new.
    LaunchedEffect(response) {
        // A null response logs nothing, but the title and an empty content column still render
        // below.
        if (response == null) return@LaunchedEffect
        // ACTIVITY (single) — emit one view per activation
        response.activity.firstOrNull()?.let { activity ->
            val actType = activity.activity.activityType
            // Any activity type outside the three known strings is reported as URL, while objId
            // below becomes null for it, so for example "video" logs type URL with no obj_id.
            val type = when (actType) {
                "url" -> RecommendType.URL.value
                "query" -> RecommendType.QUERY.value
                "template" -> RecommendType.TEMPLATE.value
                else -> RecommendType.URL.value
            }
            val objId = when (actType) {
                "url" -> activity.activity.url?.url
                "query" -> activity.activity.query?.prompt
                "template" -> activity.activity.template?.id
                else -> null
            }
            // position and type are always set and the optional keys are added only when non-null,
            // so the map holds two to four entries.
            val params = mutableMapOf<String, String>()
            params["position"] = RecommendPosition.ACTIVITY.value
            params["type"] = type
            activity.id?.let { params["activity_id"] = it }
            objId?.let { params["obj_id"] = it }
            AppLogEventSink.onEvent("axon_mobile_recommend_view", params)
        }
        // QUICK_ACTION — emit one view per card per activation
        response.quickAction.forEach { item ->
            val type = when (item.type) {
                "query" -> RecommendType.QUERY.value
                "template" -> RecommendType.TEMPLATE.value
                else -> RecommendType.QUERY.value
            }
            // An unknown quick-action type is reported as QUERY, and obj_id is left out when the
            // item has no id.
            val params = mutableMapOf<String, String>()
            params["position"] = RecommendPosition.QUICK_ACTION.value
            params["type"] = type
            item.id?.let { params["obj_id"] = it }
            AppLogEventSink.onEvent("axon_mobile_recommend_view", params)
        }
    }
    // The scroll state is remembered outside the spacing check, so the scroll position is kept
    // when spacing drops to zero and comes back.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // When the title is hidden, the content column moves up to the top of the outer Column's
        // content.
        if (showTitle) {
            Text(
                text = stringResource(string.Axon_Homepage_HowCanIHelp_Title),
                color = colorResource(R.color.neutral_n950),
                fontSize = 26.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = (-0.78).sp,
                lineHeight = 36.sp,
                modifier = Modifier.padding(start = 2.dp),
            )
        }
        // A spacing of zero or less removes the whole content column. A positive value also sets
        // its alpha, so 0.5 draws the cards half transparent.
        if (spacing > 0f) {
            // Keying on spacing keeps the same lambda instance until spacing changes.
            val fadeStyle: GraphicsLayerScope.() -> Unit = remember(spacing) {
                { alpha = spacing }
            }
            // ACTIVITY 与 QUICK_ACTION 放进同一个滚动 Column。
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    // 占满父级剩余高度，内容超出时可垂直滚动。
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .graphicsLayer(fadeStyle),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Only the first activity is shown, which matches the single activity view logged
                // above.
                response?.activity?.firstOrNull()?.let { activity ->
                    val activityClickAction = remember(activity, onActivityClick) {
                        // The wrapper is rebuilt when either the activity or the callback changes,
                        // so a click never uses a stale activity.
                        RecommendClickAction(activity, onActivityClick)
                    }
                    ActivityCardView(activity = activity.activity, onClick = { activityClickAction() })
                }
                // A null response or a missing list gives an empty list, so the row still
                // composes.
                val serverActions = response?.quickAction.orEmpty()
                // The wrapper is rebuilt only when the server callback instance changes.
                val serverActionClickLogger = remember(onServerQuickActionClick) {
                    QuickActionClickLogger(onServerQuickActionClick)
                }
                // Built-in actions go straight to onQuickActionClick, while server items go
                // through the remembered wrapper.
                QuickEntryFlowRow(
                    quickActions = serverActions,
                    onQuickActionClick = onQuickActionClick,
                    onServerQuickActionClick = serverActionClickLogger,
                )
            }
        }
    }
}
