/*
 * Sends assistant tracking events by building a string parameter map for each event and passing it
 * to AppLogEventSink.onEvent under a fixed event name. Enum arguments contribute their value
 * strings. Optional arguments are added only when non-null, so a missing value leaves its key out
 * rather than sending an empty entry.
 */
package assistant.tracking

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.monitor.AssistantCronJobTracker.EditorMode
import io.mirozo.app.assistant.monitor.AssistantSettingsTracker.ChannelAction
import io.mirozo.app.assistant.monitor.AssistantSettingsTracker.ChannelType
import io.mirozo.app.assistant.monitor.AssistantSettingsTracker.ResultType
import io.mirozo.app.assistant.monitor.AssistantTracker.HomeClickType

object AssistantEventReporter {

    @JvmStatic
    fun trackHomeClick(click: HomeClickType, clawToken: String?) {
        // Without a token the event carries only the click key.
        val params = mutableMapOf<String, String>(
            "click" to click.value,
        ).apply {
            clawToken?.let { put("claw_token", it) }
        }

        AppLogEventSink.onEvent("axon_mobile_assistant_home_click", params)
    }

    @JvmStatic
    fun trackCronJobSave(
        mode: EditorMode,
        result: String?,
        errorCode: String? = null,
        cronExpression: String? = null
    ) {
        // The map allows null values, so result is always sent under its key, even when null,
        // unlike the optional error code and cron expression.
        val params = mutableMapOf<String, String?>(
            "mode" to mode.value,
            "result" to result,
        ).apply {
            errorCode?.let { put("error_code", it) }
            cronExpression?.let { put("cron_expression", it) }
        }

        AppLogEventSink.onEvent("axon_mobile_assistant_cronjob_save_result", params)
    }

    @JvmStatic
    fun trackSettingsResult(
        clawToken: String,
        channelType: ChannelType,
        action: ChannelAction,
        result: ResultType,
        errorCode: String?
    ) {
        // Here claw_token is required and always present; only the error code is optional.
        val params = mutableMapOf<String, String>(
            "claw_token" to clawToken,
            "channel_type" to channelType.value,
            "action" to action.value,
            "result" to result.value,
        ).apply {
            errorCode?.let { put("error_code", it) }
        }

        AppLogEventSink.onEvent("axon_mobile_assistant_settings_result", params)
    }
}
