/*
 * Binds one connector to onConnectorClick, giving a no-argument click handler that reports that
 * connector.
 */
package io.mirozo.app.home.setting.connector

import com.bytedance.axon.axon_android.McpConnector

internal class RecommendedConnectorClickAction(
    private val onConnectorClick: (McpConnector) -> Unit,
    private val connector: McpConnector,
) : () -> Unit {
    override fun invoke() {
        onConnectorClick.invoke(connector)
    }
}
