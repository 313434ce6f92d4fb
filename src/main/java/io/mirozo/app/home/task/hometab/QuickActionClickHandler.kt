/*
 * Handles home-screen quick action taps by type. The recording, meeting, link and voice actions
 * first log the same chat page click event, tagged with the matching click type, and then act.
 * Three of them call the callbacks passed in at construction, while the link action sets the
 * shared state that shows the clip website overlay. The open claw action logs nothing and opens
 * through the service instance.
 */
package io.mirozo.app.home.task.hometab

import android.content.Context
import androidx.compose.runtime.MutableState
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType
import io.mirozo.app.home.recommendation.components.QuickActionType
import io.mirozo.app.openclaw.api.OpenClawService

internal class QuickActionClickHandler(
    private val onRecordingSummaryClick: () -> Unit,
    private val onMeetingNoteClick: () -> Unit,
    private val onVoiceModeClick: () -> Unit,
    private val context: Context,
    private val showClipWebSiteOverlay: MutableState<Boolean>,
) : (QuickActionType) -> Unit {
    override fun invoke(type: QuickActionType) {
        // Each QuickActionType value has its own branch and there is no else, so a new enum value
        // needs a new branch here.
        when (type) {
            QuickActionType.TRANSCRIBE -> {
                // 首页埋点：录音转写
                AppLogEventSink.onEvent(
                    "axon_mobile_chat_page_click",
                    linkedMapOf(
                        "click" to ChatPageClickType.RECORDING.value,
                        "task_token" to ""
                    )
                )
                onRecordingSummaryClick.invoke()
            }

            QuickActionType.MEETING_NOTE -> {
                // 首页埋点：会议记录
                AppLogEventSink.onEvent(
                    "axon_mobile_chat_page_click",
                    linkedMapOf(
                        "click" to ChatPageClickType.MEETING_NOTE.value,
                        "task_token" to ""
                    )
                )
                onMeetingNoteClick.invoke()
            }

            QuickActionType.SUMMARIZE_LINK -> {
                // 首页埋点：新增链接
                AppLogEventSink.onEvent(
                    "axon_mobile_chat_page_click",
                    linkedMapOf(
                        "click" to ChatPageClickType.ADD_LINK.value,
                        "task_token" to ""
                    )
                )
                // This handler only sets the flag to true and never sets it back to false.
                showClipWebSiteOverlay.value = true
            }

            QuickActionType.VOICE_MODE -> {
                // 首页埋点：语音模式
                AppLogEventSink.onEvent(
                    "axon_mobile_chat_page_click",
                    linkedMapOf(
                        "click" to ChatPageClickType.VOICE_MODE.value,
                        "task_token" to ""
                    )
                )
                onVoiceModeClick.invoke()
            }

            QuickActionType.OPEN_CLAW -> {
                // If no OpenClawService instance is available, the call is skipped and the tap has
                // no visible effect.
                OpenClawService.instance()?.openOpenClaw(context)
            }
        }
    }
}
