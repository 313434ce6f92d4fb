/*
 * Hosts a Compose screen for managing connectors. The fragment collects the view model's connector
 * and MCP server state flows and renders ManageConnectorScreen, passing disconnect, toggle and
 * delete actions straight back to the view model. Editing is held in local Compose state: picking
 * a server opens a dialog whose submit runs the update in a coroutine, then closes the dialog or
 * shows an error. Each time the fragment starts it registers the view model's observer and
 * refreshes the installed server list.
 */
package io.mirozo.app.home.setting.connector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.axon.axon_android.McpServer
import com.bytedance.axon.axon_android.ThirdPartyConnectorKey
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.page.attachment.ConnectorViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageConnectorFragment : Hilt_ManageConnectorFragment() {
    /**
     * Scoped to this fragment through viewModels, so the same instance is returned across
     * configuration changes while the fragment exists.
     */
    private val connectorViewModel by viewModels<ConnectorViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes this content whenever either flow emits a new value.
                val connectorUiState by connectorViewModel.uiState.collectAsState()
                val mcpServersUiState by connectorViewModel.mcpServersState.collectAsState()
                // A non-null value means the edit dialog is showing; remember keeps it across
                // recompositions but not across configuration changes.
                var editingServer by remember { mutableStateOf<McpServer?>(null) }
                var isSubmittingEdit by remember { mutableStateOf(false) }
                var editErrorMessage by remember { mutableStateOf<String?>(null) }
                val scope = rememberCoroutineScope()

                // The dialog is composed only while a server is selected, so setting editingServer
                // to null removes it.
                editingServer?.let { server ->
                    EditMcpServerDialog(
                        server = server,
                        isSubmitting = isSubmittingEdit,
                        errorMessage = editErrorMessage,
                        onDismiss = {
                            editingServer = null
                            editErrorMessage = null
                        },
                        onSubmit = { updatedServer ->
                            scope.launch {
                                // The flag stays true for the whole suspending update, and the
                                // previous error is cleared before the new attempt.
                                isSubmittingEdit = true
                                editErrorMessage = null
                                val updateSuccess =
                                    connectorViewModel.updateMcpServer(updatedServer)
                                // Reset before the result is checked, so the dialog leaves its
                                // submitting state whether the update succeeded or not.
                                isSubmittingEdit = false
                                // A null result counts as failure; the dialog stays open on the
                                // same server, so the user can retry.
                                if (updateSuccess != null) {
                                    editingServer = null
                                } else {
                                    editErrorMessage = "Failed to update server"
                                }
                            }
                        },
                    )
                }

                // Back finishes the whole host activity. Edit clicks log an analytics event with
                // the server name, then open the dialog with any stale error cleared.
                ManageConnectorScreen(
                    onBack = { requireActivity().finish() },
                    googleDriveState = connectorUiState.googleDriveState,
                    slackState = connectorUiState.slackState,
                    mcpServersState = mcpServersUiState,
                    onDisconnectGoogleDrive = {
                        connectorViewModel.disconnectThirdPartyConnector(
                            ThirdPartyConnectorKey.GoogleDrive
                        )
                    },
                    onDisconnectSlack = {
                        connectorViewModel.disconnectThirdPartyConnector(
                            ThirdPartyConnectorKey.Slack
                        )
                    },
                    onToggleServer = { key, enabledState ->
                        connectorViewModel.toggleMcpServerOptimistic(key, enabledState)
                    },
                    onDeleteServer = { key, enabledState ->
                        connectorViewModel.deleteMcpServerOptimistic(key, enabledState)
                    },
                    onEditServer = { server ->
                        AppLogEventSink.onEvent(
                            "axon_mobile_connector_manage_page_click",
                            mapOf(
                                "click" to HomeBusinessMonitor.ClickActionType.EDIT.value,
                                "connector_name" to server.name,
                            ),
                        )
                        editingServer = server
                        editErrorMessage = null
                    },
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the observer is registered and the
        // list is refreshed each time.
        connectorViewModel.addObserver()
        // lifecycleScope cancels this refresh if the fragment is destroyed first.
        lifecycleScope.launch {
            connectorViewModel.refreshInstalledMcpServers()
        }
    }
}
