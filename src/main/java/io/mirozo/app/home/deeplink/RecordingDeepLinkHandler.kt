/*
 * Serves the two /long_voice recording deep links by starting RecentListActivity with the
 * auto_start_recording extras that HomeDeepLinkHandler turns into DeeplinkAction.StartRecording.
 * handle first checks GlobalRecordingManager and does nothing while a recording has an owner.
 * Otherwise it maps the path to voiceprint mode, reports a widget click event when asked to, and
 * forwards the monitor_sub_source parameter for later memo tracking.
 */
package io.mirozo.app.home.deeplink

import android.content.Context
import android.content.Intent
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.audio.GlobalRecordingManager
import io.mirozo.app.deeplink.DeepLinkHandler
import io.mirozo.app.deeplink.DeepLinkRequest
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.deeplink.IDeepLinkHandler
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.recent.RecentListActivity
import logging.Logger2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecordingDeepLinkHandler @Inject constructor(
    private val globalRecordingManager: GlobalRecordingManager
) : IDeepLinkHandler {

    override fun canHandle(request: DeepLinkRequest): Boolean {
        val path = request.path ?: return false
        // Exact match only; any other /long_voice path, or one with a trailing slash, is not
        // claimed.
        val result = path == "/long_voice/record_transcribe" || path == "/long_voice/meeting_note"
        Logger2.d("RecordingDeepLinkHandler", "canHandle: path=$path, result=$result", null)
        return result
    }

    override fun handle(context: Context, request: DeepLinkRequest): DeepLinkResult {
        Logger2.d("RecordingDeepLinkHandler", "Handling recording deeplink", null)
        Logger2.d("RecordingDeepLinkHandler", "  request=$request", null)
        Logger2.d("RecordingDeepLinkHandler", "  request.uri=${request.uri}", null)
        Logger2.d("RecordingDeepLinkHandler", "  request.path=${request.path}", null)

        // 检查是否有录音正在进行
        val currentOwner = globalRecordingManager.currentRecordingOwner.value
        if (currentOwner != null) {
            // 返回 Success（不执行新操作）
            Logger2.d(
                "RecordingDeepLinkHandler",
                "Recording is already in progress (owner=$currentOwner), ignoring deeplink",
                null
            )

            return DeepLinkResult.Success
        }

        // 根据路径决定录音模式
        val path = request.path ?: run {
            Logger2.e("RecordingDeepLinkHandler", "Path is null! Full uri: ${request.uri}", null)
            return DeepLinkResult.Error("Invalid path")
        }

        // meeting_note sets voiceprint mode and record_transcribe clears it. The else branch
        // returns from handle itself, so no intent is built.
        val useVoiceprintMode = when (path) {
            "/long_voice/meeting_note" -> {
                Logger2.d("RecordingDeepLinkHandler", "Meeting note mode", null)
                true
            }

            "/long_voice/record_transcribe" -> {
                Logger2.d("RecordingDeepLinkHandler", "Record & transcribe mode", null)
                false
            }

            else -> {
                Logger2.e("RecordingDeepLinkHandler", "Unknown recording type: $path", null)
                return DeepLinkResult.Error("Unknown recording type")
            }
        }

        // 埋点: axon_mobile_widget_entry_click (Widget 点击打开 App)
        val source = request.uri.getQueryParameter("monitor_widget_source")
        Logger2.d("RecordingDeepLinkHandler", "Parsed source parameter: source=$source", null)
        // Only the presence of monitor_widget_source matters. Its value is not used and the
        // reported source is always WIDGET_HOME, so ?monitor_widget_source=x on meeting_note logs
        // click MEETING_NOTE.
        if (source != null) {
            val clickType =
                if (useVoiceprintMode) HomeBusinessMonitor.WidgetClickType.MEETING_NOTE else HomeBusinessMonitor.WidgetClickType.LONG_VOICE
            val sourceType = HomeBusinessMonitor.WidgetSourceType.WIDGET_HOME
            AppLogEventSink.onEvent(
                "axon_mobile_widget_entry_click",
                mapOf("click" to clickType.value, "source" to sourceType.value)
            )
        }

        // 解析 sub_source 参数（用于埋点）
        val subSource = request.uri.getQueryParameter("monitor_sub_source")
        Logger2.d("RecordingDeepLinkHandler", "Parsed subSource parameter: subSource=$subSource", null)

        // 打开 RecentListActivity 并立即开始录音
        val intent = RecentListActivity.createIntent(context).apply {
            putExtra("auto_start_recording", true)
            putExtra("use_voiceprint_mode", useVoiceprintMode)
            // 传递 subSource
            if (subSource != null) {
                putExtra("recording_sub_source", subSource)
            }
            // Same flags as the notes tab route: NEW_TASK for a non-Activity context, and
            // CLEAR_TOP to clear the activities above an existing RecentListActivity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        try {
            context.startActivity(intent)
            Logger2.d(
                "RecordingDeepLinkHandler",
                "Started RecentListActivity with recording mode: $useVoiceprintMode",
                null
            )
            return DeepLinkResult.Success
        } catch (e: Exception) {
            Logger2.e("RecordingDeepLinkHandler", "Failed to start RecentListActivity", e)
            return DeepLinkResult.Error("Failed to start recording: ${e.message}")
        }
    }

    /**
     * Fixed at false; on success, handle has already started RecentListActivity itself.
     */
    override fun shouldReturnToHome(): Boolean = false
}
