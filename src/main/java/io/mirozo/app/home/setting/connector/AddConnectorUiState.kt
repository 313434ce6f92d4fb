/*
 * Immutable snapshot of the add-connector screen: the recommended and custom lists, list loading
 * and error, the connector being connected, validation and add-custom progress and outcome, and
 * the custom server URL awaiting OAuth.
 */
package io.mirozo.app.home.setting.connector

import com.bytedance.axon.axon_android.McpConnector

data class AddConnectorUiState(
    val recommendedConnectors: List<McpConnector> = emptyList(),
    val customConnectors: List<McpConnector> = emptyList(),

    val isListLoading: Boolean = false,
    val listError: String? = null,

    val connectingConnectorId: String? = null,

    val isValidating: Boolean = false,

    val isAddCustomLoading: Boolean = false,
    val addCustomError: String? = null,
    val addCustomSuccess: Boolean = false,

    val pendingCustomOAuthServerUrl: String? = null,
)
