/*
 * Turns a click or similar event into an action, with kind selecting the action and first and
 * second holding its inputs. The inputs are typed Any and cast per kind on each call, so a
 * mismatched pair throws ClassCastException only when invoked. Both tracking branches read
 * clawToken from the view model's current page state and log an event only when it is present, yet
 * still perform their main action without it. Every branch returns Unit except the schedule click,
 * which returns whatever addCronJobClick returns.
 */
package io.mirozo.app.assistant.ui.profile

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.runtime.MutableState
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.monitor.AssistantProfileTracker
import io.mirozo.app.assistant.monitor.AssistantSettingsTracker
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.assistant.viewmodel.ScheduleEditorManager
import java.util.Calendar

class ProfileActions(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            KIND_SCHEDULE_ONCLICK -> {
                val scheduleId = first as String
                val scheduleEditorState = second as ScheduleEditorManager
                addCronJobClick(scheduleId, scheduleEditorState)
            }
            KIND_CHANNEL_TOGGLE -> {
                val item = first as ChannelItem
                val vm = second as AssistantViewModel
                // Items marked comingSoon do nothing: no event is logged and no binding starts.
                if (!item.comingSoon) {
                    // A token exists only while the page state is Main; in any other state it is
                    // null.
                    val clawToken = vm.uiState.value.pageState.let { if (it is AssistantPageState.Main) it.clawToken else null }
                    if (clawToken != null) {
                        val status = if (item.isConnected) AssistantSettingsTracker.ChannelStatus.CONNECTED else AssistantSettingsTracker.ChannelStatus.DISCONNECTED
                        val type = item.channelType.toTrackerType()
                        AppLogEventSink.onEvent(
                            "axon_mobile_assistant_settings_click",
                            mapOf(
                                "claw_token" to clawToken,
                                "channel_type" to type.value,
                                "channel_status" to status.value
                            )
                        )
                    }
                    // Runs whether or not the event was logged.
                    vm.binding.bindChannel(item.channelType)
                }
                Unit
            }
            KIND_PROFILE_SETTINGS_CLICK -> {
                val vmLocal = first as AssistantViewModel
                // Unchecked generic cast: it succeeds for any MutableState, and the Boolean type
                // is not checked.
                val settingsFlagLocal = second as MutableState<Boolean>
                val clawTokenLocal =
                    vmLocal.uiState.value.pageState.let { if (it is AssistantPageState.Main) it.clawToken else null }
                if (clawTokenLocal != null) {
                    val click = AssistantProfileTracker.ProfileClickType.SETTINGS
                    val params = mutableMapOf("click" to click.value)
                    params["claw_token"] = clawTokenLocal
                    AppLogEventSink.onEvent("axon_mobile_assistant_profile_click", params)
                }
                // Set even when no token was found, so the settings view opens regardless of
                // tracking.
                settingsFlagLocal.value = true
                Unit
            }
            else -> {
                // Reached by KIND_DATE_PICKER and by any unknown kind.
                val contextLocal = first as Context
                val onSetLocal = second as (String) -> Unit
                // The dialog opens on today's date; Calendar.MONTH is zero-based, which is the
                // form DatePickerDialog takes its month argument in.
                val calendar = Calendar.getInstance()
                DatePickerDialog(
                    contextLocal,
                    DatePickerDateSetListener(onSetLocal),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
                Unit
            }
        }
    }

    companion object {
        const val KIND_SCHEDULE_ONCLICK = 0
        const val KIND_CHANNEL_TOGGLE = 1
        const val KIND_PROFILE_SETTINGS_CLICK = 2
        const val KIND_DATE_PICKER = 3
    }
}
