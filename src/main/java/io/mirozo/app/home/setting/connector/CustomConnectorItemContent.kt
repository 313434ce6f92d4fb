/*
 * Draws the custom connector at a list position as a ConnectorItem that never shows the connecting
 * state and whose click does nothing.
 */
package io.mirozo.app.home.setting.connector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bytedance.axon.axon_android.McpConnector

internal class CustomConnectorItemContent(
    private val items: List<McpConnector>,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val connector = items[index]
        // CustomConnectorItemAction is a single object, so remember always yields that same no-op
        // instance.
        val onClick = remember { CustomConnectorItemAction }
        ConnectorItem(
            connector = connector,
            connecting = false,
            onClick = onClick,
        )
    }
}
