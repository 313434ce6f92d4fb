/*
 * Handles the enable switch of one McpServer connector. It first logs a click event whose value
 * reflects the new switch position. It then launches installedServerListBlock in the given scope
 * with the view model, server and context.
 */
package io.mirozo.app.home.page.attachment

import android.content.Context
import com.bytedance.axon.axon_android.McpServer
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ClickActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 连接器启用开关回调：点击时上报 ToggleEnable / ToggleDisable 埋点，
 * 并在 scope 中启动开关切换的处理.
 */
class ConnectorToggleHandler(
    private val server: McpServer,
    private val scope: CoroutineScope,
    private val viewModel: ConnectorViewModel,
    private val context: Context,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val clickValue =
            if (enabled) ClickActionType.TOGGLE_ENABLE else ClickActionType.TOGGLE_DISABLE
        AppLogEventSink.onEvent(
            "axon_mobile_input_connector_page_click",
            buildMap {
                put("click", clickValue.value)
                // connector_name is added only when the server's name is non-null, so the map may
                // hold just the click key.
                server.name?.let { put("connector_name", it) }
            },
        )
        scope.launch {
            installedServerListBlock(viewModel = viewModel, server = server, context = context)
        }
    }
}
