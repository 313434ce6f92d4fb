/*
 * Reports home-screen analytics events. Each method turns its typed arguments into a parameter map
 * and passes it, under a fixed event name, to AppLogEventSink.onEvent. Nullable arguments add
 * their key only when present, so a missing value drops the key instead of sending null. The
 * source and click types add their value property. Every boolean is sent as a string, while counts
 * and durations stay as Int.
 */
package app.home.events

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSubSourceType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.FilePageClickType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.TemplateListClickType

object HomeMonitorEvents {

    /**
     * Track file page click event
     */
    fun trackFilePageClick(
        taskToken: String?,
        driveToken: String?,
        fileExtension: String?,
        click: FilePageClickType,
        target: String?
    ) {
        val params = buildMap<String, Any> {
            taskToken?.let { put("task_token", it) }
            driveToken?.let { put("drive_token", it) }
            fileExtension?.let { put("file_extension", it) }
            // click is the only key this event always sends.
            put("click", click.value)
            target?.let { put("target", it) }
        }
        AppLogEventSink.onEvent("axon_mobile_file_page_click", params)
    }

    /**
     * 创建 memo 点击事件
     */
    fun trackCreateMemoClick(
        type: CreateMemoSourceType?,
        memoId: String,
        recordingDuration: Int? = null,
        isNormalReport: Boolean = true,
        subSource: CreateMemoSubSourceType? = null
    ) {
        val params = buildMap<String, Any> {
            // The source key is left out when type is null.
            type?.value?.let { put("source", it) }
            put("memo_id", memoId)
            recordingDuration?.let { put("recording_duration", it) }
            // Always sent, as the string "true" or "false" rather than a Boolean, and "true" when
            // the caller passes nothing.
            put("is_normal_report", isNormalReport.toString())
            // The sub-source goes out as its value property under sub_source, and only when one is
            // given.
            subSource?.let { put("sub_source", it.value) }
        }
        AppLogEventSink.onEvent("axon_mobile_create_memo_click", params)
    }

    /**
     * 创建 memo 失败事件
     */
    fun trackCreateMemoFailed(sourceType: CreateMemoSourceType?, errorMsg: String?) {
        val params = buildMap<String, Any> {
            // With both arguments null, the event is still sent with an empty map.
            sourceType?.value?.let { put("source", it) }
            errorMsg?.let { put("error_msg", it) }
        }
        AppLogEventSink.onEvent("axon_mobile_create_memo_fail", params)
    }

    /**
     * 创建页面点击事件
     */
    fun trackCreatePageClick(
        source: CreatePageSourceType,
        pageId: String,
        recordingDuration: Int?,
        memoNum: Int = 0,
        fileNum: Int = 0,
        imageNum: Int = 0,
        isNanaBanana: Boolean = false,
        templateId: String? = null,
        quickActionId: String? = null,
    ) {
        val params = buildMap<String, Any> {
            put("source", source.value)
            put("page_id", pageId)
            recordingDuration?.let { put("recording_duration", it) }
            // The three counts are always sent and default to 0, so a missing count and a real
            // zero look the same.
            put("memo_num", memoNum)
            put("file_num", fileNum)
            put("image_num", imageNum)
            // This key appears only when the flag is true, as the string "true"; false leaves it
            // out instead of sending "false".
            if (isNanaBanana) put("is_nano_banana", true.toString())
            templateId?.let { put("template_id", it) }
            quickActionId?.let { put("quick_action_id", it) }
        }
        AppLogEventSink.onEvent("axon_mobile_create_page_click", params)
    }

    /**
     * 模板列表点击事件
     */
    fun trackTemplateListClick(
        click: TemplateListClickType,
        templateType: Int,
        categoryKey: String? = null,
        templateId: String? = null
    ) {
        val params = buildMap<String, Any> {
            put("click", click.value)
            // template_type is always present and goes out as an Int.
            put("template_type", templateType)
            categoryKey?.let { put("category_key", it) }
            templateId?.let { put("template_id", it) }
        }
        AppLogEventSink.onEvent("axon_mobile_template_list_page_click", params)
    }
}
