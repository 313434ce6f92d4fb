/*
 * Builds the header row of the cron-job list, a title on the left and an add icon on the right. A
 * tap on the icon goes to addCronJobClick. That function sends a schedule click analytics event
 * only when a claw token is present. In every case it then calls populateEditor with null.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.monitor.AssistantProfileTracker
import io.mirozo.app.assistant.viewmodel.ScheduleEditorManager

/**
 * Header row of the cron-job list: the section title on the left and the add
 * button as the trailing element. The click forwards to
 * [ScheduleEditorManager.populateEditor] with `null` to open the editor in Add
 * mode (blank fields).
 */
@Composable
internal fun AddCronJobItem(
    clawToken: String?,
    scheduleEditor: ScheduleEditorManager,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.Axon_AnyClawHome_CronJob_Title),
            color = colorResource(id = io.mirozo.app.universedesign.R.color.token_text_placeholder),
            fontSize = 14.sp,
        )
        // Remembered so that clickable gets the same interaction source on every recomposition
        // instead of a new one each time.
        val addInteraction = remember { MutableInteractionSource() }
        // The lambda is keyed on clawToken and scheduleEditor. When the token changes, for example
        // from null to a real value, the lambda is rebuilt and later taps log with the new token
        // instead of a captured old one.
        val onClick = remember(clawToken, scheduleEditor) { { addCronJobClick(clawToken, scheduleEditor) } }
        Icon(
            painter = painterResource(id = R.drawable.mino_icon_add_stroke_24),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = addInteraction,
                    indication = null,
                    onClick = onClick,
                ),
            tint = colorResource(id = io.mirozo.app.universedesign.R.color.token_icon_n2),
        )
    }
}

/** Log the ADD_CRON_JOB click, then open the editor sheet in Add mode. */
internal fun addCronJobClick(clawToken: String?, scheduleEditor: ScheduleEditorManager) {
    // A null token only skips the analytics event. The editor still opens below, so the add button
    // works before any token is known.
    if (clawToken != null) {
        val click = AssistantProfileTracker.ScheduleClickType.ADD_CRON_JOB
        AppLogEventSink.onEvent(
            "axon_mobile_assistant_schedule_click",
            mutableMapOf<String, Any>("claw_token" to clawToken, "click" to click.value),
        )
    }
    // Runs after the optional logging, so the event is emitted before the editor state changes.
    scheduleEditor.populateEditor(null)
}
