/*
 * Renders the plan screen's cron-job list and one card per schedule. PlanScreen reads the view
 * model from a composition local and collects the editor's schedule state. It loads the list once,
 * asks for another page when the last list item comes into view, and sends at most one view event
 * per schedule id until the schedule count changes. The lazy list holds a fixed header item
 * followed by one ScheduleCardItem per schedule, and the editor sheet is drawn over it in the same
 * Box. ScheduleCard draws a single row whose colors and switch follow the schedule's status
 * string.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.Schedule
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.common_ui.MiroZoSwitch

/**
 * Plan screen — the dedicated destination for user-facing cron-job state.
 *
 * Shows the cron-job list (header with the "+" creation entry, then one card
 * per schedule) and hosts the tap-to-edit bottom sheet. State flows from
 * [AssistantViewModel.scheduleEditor].
 */
@Composable
fun PlanScreen(modifier: Modifier = Modifier) {
    val viewModel = AssistantCompositionLocals.viewModelLocal.current
    val scheduleEditor = viewModel.scheduleEditor
    // Each new emission of the editor's state recomposes this screen. The schedules read by the
    // paging check, the view-event code and the list below all come from this value.
    val scheduleState by scheduleEditor.dataStateFlow.collectAsState()

    // Attribution: claw_token from the current page state goes with every
    // schedule event. Null while the page is not Main, in which case we just
    // skip emitting.
    val clawToken = (viewModel.uiState.collectAsState().value.pageState as? AssistantPageState.Main)?.clawToken

    // Loads the schedule list when the screen is shown.
    LaunchedEffect(scheduleEditor) {
        // Keyed on the editor instance, so recompositions don't reload. The load runs again only
        // if a different editor object is supplied.
        scheduleEditor.loadSchedules()
    }

    // Ids whose view event was already sent. Reset whenever the number of
    // schedules changes so a re-render re-exposes visible rows.
    var exposedScheduleIds by remember { mutableStateOf(setOf<String>()) }
    // Keyed on the count, not the contents. If paging grows the list from 10 to 20, the set is
    // cleared and all rows still visible are logged again. A same-size replacement of the
    // schedules does not clear it.
    LaunchedEffect(scheduleState.schedules.size) { exposedScheduleIds = emptySet() }

    val listState = rememberLazyListState()
    // True once the end of the list is visible.
    val shouldLoadMore by remember {
        derivedStateOf {
            // If nothing is laid out yet, lastOrNull gives null and the index falls back to 0.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // totalItemsCount includes the header item. With 3 schedules there are 4 items, so
            // this turns true once index 3 is visible. With no schedules, only the header exists
            // and 0 >= 0 would hold, which is why the isNotEmpty check is needed.
            scheduleState.schedules.isNotEmpty() && lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // derivedStateOf changes only when the boolean flips. This effect restarts on each flip, so
    // loadMoreSchedules runs once per false-to-true change, not on every scroll frame at the
    // bottom.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore)
            scheduleEditor.loadMoreSchedules()
    }

    // Sends a view event the first time each schedule card becomes visible.
    LaunchedEffect(listState) {
        // Emits a new list each time the set of visible items changes, for example on scroll or
        // after new items are laid out.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { visibleItems ->
            visibleItems.forEach { item ->
                val id = item.key
                // Only schedule cards count. The header key and the "empty_schedules" key are
                // skipped, as are non-String keys, ids already logged, and any frame where no claw
                // token is known.
                if (id is String && id != "cron_jobs_header" && id != "empty_schedules" && clawToken != null && !exposedScheduleIds.contains(id)) {
                    // The id is recorded before the lookup. An id with no matching schedule is
                    // therefore not retried until the set is reset.
                    exposedScheduleIds = exposedScheduleIds + id
                    val schedule = scheduleState.schedules.find { it.id == id }
                    if (schedule != null) {
                        // This is the index within the schedules list, not the lazy item index.
                        // The first card is lazy item 1 but is logged as position 0.
                        val position = scheduleState.schedules.indexOf(schedule)
                        AppLogEventSink.onEvent(
                            "axon_mobile_assistant_schedule_view",
                            mapOf(
                                "claw_token" to clawToken,
                                "schedule_id" to schedule.id,
                                "schedule_type" to "cron_job",
                                "position" to position,
                            ),
                        )
                    }
                }
            }
        }
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // This key is matched by string in the visibility filter above. Renaming it here
            // without changing it there would make the header log as a schedule.
            item(key = "cron_jobs_header") {
                AddCronJobItem(clawToken, scheduleEditor)
            }
            // The schedule id is both the lazy item key and what the view-event code reads back
            // from item.key. LazyColumn requires unique keys, so duplicate ids break the list. The
            // index passed matches the position logged in view events.
            scheduleState.schedules.forEachIndexed { index, schedule ->
                item(key = schedule.id) {
                    ScheduleCardItem(index, schedule, clawToken, scheduleEditor)
                }
            }
        }

        // Create/edit sheet floats over the list.
        ScheduleEditorSheet()
    }
}

@Preview
@Composable
private fun PlanScreenPreview() {
    PlanScreen()
}

@Composable
internal fun ScheduleCard(
    schedule: Schedule,
    onClick: () -> Unit,
    onToggleStatus: (String, String) -> Unit,
) {
    // Only the exact string "enabled" counts as on. Every other status, including an empty one,
    // draws the disabled colors and an off switch.
    val isEnabled = schedule.status == "enabled"
    // The clip and background come before clickable and padding. This keeps taps and the 16dp
    // inner padding inside the rounded background. Passing a null indication means no ripple is
    // shown.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_component))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icon_scheduledtask_stroke_20),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (isEnabled) colorResource(id = io.mirozo.app.universedesign.R.color.token_icon_n2) else colorResource(id = io.mirozo.app.universedesign.R.color.token_icon_disabled),
        )
        Spacer(Modifier.width(10.dp))
        // The weight takes all width left between the icon and the switch, so the switch stays at
        // the right edge however long the text is.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = schedule.name,
                fontWeight = FontWeight.W400,
                fontSize = 16.sp,
                color = if (isEnabled) colorResource(id = io.mirozo.app.universedesign.R.color.token_text_title) else colorResource(id = io.mirozo.app.universedesign.R.color.token_text_disabled),
            )
            // Held to one line, so a long prompt is cut with an ellipsis instead of making the
            // card taller.
            Text(
                text = schedule.prompt,
                color = if (isEnabled) colorResource(id = io.mirozo.app.universedesign.R.color.token_text_placeholder) else colorResource(id = io.mirozo.app.universedesign.R.color.token_text_disabled),
                fontSize = 12.sp,
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Spacer(Modifier.width(12.dp))
        // The switch shows isEnabled. Its callback maps the new checked value back to the status
        // strings that isEnabled is read from.
        MiroZoSwitch(
            // Takes taps on the switch so they don't also reach the card.
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
            isEnabled,
            true,
        ) { checked ->
            onToggleStatus(schedule.id, if (checked) "enabled" else "disabled")
        }
    }
}
