/*
 * Draws the recommended connector at a list position as a ConnectorItem. The item shows the
 * connecting state when its id equals connectingConnectorId, and its click reports that connector
 * to onConnectorClick.
 */
package io.mirozo.app.home.setting.connector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bytedance.axon.axon_android.McpConnector

internal class RecommendedConnectorItemContent(
    private val items: List<McpConnector>,
    private val connectingConnectorId: String?,
    private val onConnectorClick: (McpConnector) -> Unit,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val connector = items[index]
        // Only the connector currently being connected shows the connecting state.
        val connecting = connectingConnectorId == connector.id
        // Keyed on the callback and the connector, so recompositions reuse one action while the
        // same connector stays at this slot.
        val onClick = remember(onConnectorClick, connector) {
            RecommendedConnectorClickAction(onConnectorClick, connector)
        }
        ConnectorItem(
            connector = connector,
            connecting = connecting,
            onClick = onClick,
        )
    }
}
