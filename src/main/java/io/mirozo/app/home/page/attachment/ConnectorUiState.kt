/*
 * Holds the web search and Lark toggles, Google Drive and Slack connector states, a loading flag
 * and an optional error as one immutable value.
 */
package io.mirozo.app.home.page.attachment

data class ConnectorUiState(
    val webSearchEnabled: Boolean = true,
    val larkEnabled: Boolean = true,
    val googleDriveState: ThirdPartyConnectorState = ThirdPartyConnectorState(),
    val slackState: ThirdPartyConnectorState = ThirdPartyConnectorState(),
    val isLoading: Boolean = false,
    val error: String? = null
)
