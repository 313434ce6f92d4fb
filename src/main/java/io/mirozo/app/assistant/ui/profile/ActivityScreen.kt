/*
 * Shows a day-grouped, paged list of activities, reading list and page state from a view model
 * taken from a composition local. The first load runs when the list is empty and idle, and further
 * pages load when the last list entry becomes visible. Each day is rendered as a header entry plus
 * one entry holding all of that day's items. The screen keeps a set of ids whose view event was
 * already sent and passes it down with a callback, so that view and click events are logged with a
 * running position only while a claw token exists.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.ActivityItem
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.universedesign.R as UniverseR

@Composable
fun ActivityScreen(modifier: Modifier = Modifier) {
    val assistantViewModel = AssistantCompositionLocals.viewModelLocal.current
    val activityState by assistantViewModel.activityDataState.collectAsState()
    val assistantState by assistantViewModel.uiState.collectAsState()
    // The token is null unless the page state is Main, and a null token turns off both the view
    // and the click events further down.
    val clawToken = (assistantState.pageState as? AssistantPageState.Main)?.clawToken
    // Held with remember, so it lasts only while this screen stays in composition.
    var exposedActivityIds by remember { mutableStateOf<Set<String>>(emptySet()) }

    // Keyed on Unit, so this runs once on entering composition. It does nothing if data is already
    // present or a load is already running.
    LaunchedEffect(Unit) {
        if (activityState.activities.isEmpty() && !activityState.isLoading) {
            assistantViewModel.loadActivities()
        }
    }
    // Exposure tracking starts over whenever the total number of activities changes.
    val exposureResetKey = activityState.activities.sumOf { it.items.size }
    // With groups of 3 and 5 items the key is 8. If a page adds 4, the key becomes 12 and the set
    // is cleared. A refresh that swaps items but keeps the same total leaves the set as it was.
    LaunchedEffect(exposureResetKey) {
        exposedActivityIds = emptySet()
    }

    // The empty illustration needs both no data and no load in flight. During the first load, the
    // else branch shows an empty list instead.
    if (activityState.activities.isEmpty() && !activityState.isLoading) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = R.drawable.assistant_illustration),
                    contentDescription = null,
                    modifier = Modifier.size(160.dp)
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    stringResource(R.string.Axon_Assistant_NothingHereYet_Empty),
                    color = colorResource(id = UniverseR.color.token_text_caption),
                    fontSize = 14.sp
                )
            }
        }
    } else {
        val listState = rememberLazyListState()
        // derivedStateOf emits only when the boolean flips, so the effect below restarts on
        // changes, not on every scroll frame. Each group adds two entries, so 3 groups give a
        // total of 6, and a last visible index of 5 yields true. With no visible entries, the
        // result is false.
        val shouldLoadMore by remember {
            derivedStateOf {
                val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                    ?: return@derivedStateOf false
                lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1 && !activityState.isLoading
            }
        }
        // This fires on the change to true. If a load finishes and the last entry is still
        // visible, isLoading going false turns this true again, and another page is requested.
        LaunchedEffect(shouldLoadMore) {
            if (shouldLoadMore) assistantViewModel.loadMoreActivities()
        }

        LazyColumn(
            modifier = modifier.fillMaxSize().padding(horizontal = 20.dp),
            state = listState
        ) {
            // Position of the first activity of each group, counted across all groups.
            var globalPosition = 0
            activityState.activities.forEach { dailyGroup ->
                val groupStartPosition = globalPosition
                // Entries have no keys, so lazy list identity is positional.
                item {
                    DailyHeader(
                        if (dailyGroup.dateLabel.isEmpty()) dailyGroup.date else dailyGroup.dateLabel,
                        dailyGroup.dailyCredit
                    )
                }
                // All items of a day share one lazy entry and compose together. Their view events
                // fire when this entry composes, even if only part of it is on screen.
                item {
                    DailyActivityItems(
                        dailyGroup.items,
                        clawToken,
                        groupStartPosition,
                        exposedActivityIds
                    ) { activityId ->
                        exposedActivityIds = exposedActivityIds + activityId
                    }
                }
                // Advanced only after both entries are declared, so the next group starts where
                // this one ends.
                globalPosition += dailyGroup.items.size
            }
        }
    }
}

/**
 * The left side shows a calendar icon and the date; the right side shows the cost title, a space,
 * and the credit string as given.
 */
@Composable
private fun DailyHeader(
    dateLabel: String,
    dailyCredit: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_calendar_stroke_20),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(UniverseR.color.token_icon_n2)
            )
            Text(dateLabel, color = colorResource(UniverseR.color.neutral_n350), fontSize = 14.sp)
        }
        Text(
            stringResource(R.string.Axon_AnyClawHome_Cost_Title) + " " + dailyCredit,
            color = colorResource(UniverseR.color.neutral_n350),
            fontSize = 14.sp
        )
    }
}

/**
 * Renders one day's items indented 39dp under a dashed line, and reports views and clicks for each
 * item with its position across all groups.
 */
@Composable
private fun DailyActivityItems(
    list: List<ActivityItem>,
    clawToken: String?,
    startPosition: Int,
    exposedActivityIds: Set<String>,
    onActivityView: (String) -> Unit,
) {
    val dashLineColor = colorResource(UniverseR.color.token_line_l3active)
    val strokeWidth = 6.dp
    val dashLength = 10.dp
    val modifier = Modifier
        .fillMaxWidth()
        .drawBehind {
            // Drawn along the top edge at y = 0 with a 6dp stroke, so half of the stroke lies
            // above the row. Dashes and gaps are 10dp each.
            drawLine(
                color = dashLineColor,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = strokeWidth.toPx(),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), dashLength.toPx()), 0f)
            )
        }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(39.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            list.forEachIndexed { index, item ->
                val position = startPosition + index
                // Keyed only on the item id. If the token is null on the first run, the effect
                // does not run again when a token appears later. The id check uses the set
                // captured at composition, and adding the id here stops repeat events until the
                // set is reset.
                LaunchedEffect(item.id) {
                    val token = clawToken ?: return@LaunchedEffect
                    if (item.id !in exposedActivityIds) {
                        // The id is recorded before logging, which updates the screen's state
                        // through the callback.
                        onActivityView(item.id)
                        AppLogEventSink.onEvent(
                            "axon_mobile_assistant_activity_view",
                            mapOf(
                                "claw_token" to token,
                                "activity_id" to item.id,
                                "activity_type" to "activity",
                                "position" to position
                            )
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .clickable {
                            // Tapping does nothing besides logging, and taps made while there is
                            // no token send nothing.
                            if (clawToken != null) {
                                AppLogEventSink.onEvent(
                                    "axon_mobile_assistant_activity_click",
                                    mapOf(
                                        "claw_token" to clawToken,
                                        "activity_id" to item.id,
                                        "activity_type" to "activity",
                                        "position" to position
                                    )
                                )
                            }
                        },
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(item.title, color = colorResource(UniverseR.color.token_text_title), fontSize = 14.sp, fontWeight = FontWeight.W500)
                    Text(item.description, color = colorResource(UniverseR.color.token_text_placeholder), fontSize = 14.sp, lineHeight = 26.sp)
                }
            }
        }
    }
}

/**
 * Calls the screen with the default modifier, so the view model is whatever the composition local
 * provides in the preview.
 */
@Preview
@Composable
private fun ActivityScreenPreview() {
    ActivityScreen()
}
