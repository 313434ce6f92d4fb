/*
 * Hosts a Compose screen for adding connectors and sends both OAuth flows through one shared
 * activity-result launcher. Tapping an official connector logs a click event and asks the view
 * model to connect it, passing a callback that opens the returned OAuth URL in
 * McpOAuthWebActivity. The custom-server dialog's visibility lives in Compose state; confirming
 * validates through the view model, whose callback starts the custom OAuth page. When the web
 * activity returns, the result handler either completes OAuth or clears pending state, depending
 * on which flow the returned data belongs to.
 */
package io.mirozo.app.home.setting.connector

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.bytedance.axon.axon_android.McpConnector
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor

/**
 * Connector 添加页 Fragment。
 */
@AndroidEntryPoint
class AddConnectorFragment : Hilt_AddConnectorFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the OAuth result handler and the Compose content
     * share one instance.
     */
    private val viewModel: AddConnectorViewModel by viewModels()

    /**
     * Registered as a field so it exists before the fragment starts, and reused for both official
     * and custom OAuth launches.
     */
    private val oauthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val code = result.data?.getStringExtra("extra_oauth_code")
        // Defaults to false when the extra or the whole result data is missing, so such results
        // take the official-connector path.
        val isCustomServer = result.data?.getBooleanExtra("extra_is_custom_server", false) ?: false

        // Completion needs both RESULT_OK and a non-blank code; a cancel or an empty code falls to
        // the cleanup branch.
        if (result.resultCode == Activity.RESULT_OK && !code.isNullOrBlank()) {
            if (isCustomServer) {
                val serverUrl = result.data?.getStringExtra("extra_server_url")
                if (!serverUrl.isNullOrBlank()) {
                    viewModel.completeCustomMcpOAuth(serverUrl, code)
                } else {
                    // A custom result with a code but no server URL can't be completed, so the
                    // pending custom OAuth is dropped instead.
                    viewModel.clearPendingCustomOAuth()
                }
            } else {
                val connectorId = result.data?.getStringExtra("extra_connector_id")
                if (!connectorId.isNullOrBlank()) {
                    viewModel.completeMcpOAuth(connectorId, code)
                } else {
                    viewModel.clearConnectingState()
                }
            }
        } else {
            // Cleanup follows the same official or custom split as success, so only the state of
            // the flow that launched is reset.
            if (isCustomServer) {
                viewModel.clearPendingCustomOAuth()
            } else {
                viewModel.clearConnectingState()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val uiState by viewModel.uiState.collectAsState()
                // Held with remember, not rememberSaveable, so the open dialog survives
                // recomposition but is not restored after the view is recreated.
                val showAddCustomDialog = remember { mutableStateOf(false) }

                // Restarts whenever addCustomSuccess changes; when it becomes true, the success
                // flag is cleared and the dialog is hidden.
                LaunchedEffect(uiState.addCustomSuccess) {
                    if (uiState.addCustomSuccess) {
                        viewModel.clearAddCustomSuccess()
                        showAddCustomDialog.value = false
                    }
                }

                if (showAddCustomDialog.value) {
                    // Shows its busy state while either validation or the add request is running,
                    // and forwards any authUrl from validation to launchCustomOAuth.
                    AddCustomMcpDialog(
                        isValidating = uiState.isValidating || uiState.isAddCustomLoading,
                        validationError = uiState.addCustomError,
                        recommendedConnectors = uiState.recommendedConnectors,
                        existingCustomConnectors = uiState.customConnectors,
                        onDismiss = { dismissCustomDialog(showAddCustomDialog) },
                        onConfirm = { name, url, iconUrl, headers, transportType, command, args, env ->
                            viewModel.validateAndAddCustomMcpServer(
                                name, url, iconUrl, headers, transportType, command, args, env
                            ) { authUrl ->
                                launchCustomOAuth(name, url, authUrl)
                            }
                        }
                    )
                }

                // Always composed; the custom dialog, when shown, is drawn alongside it.
                AddConnectorScreen(
                    uiState = uiState,
                    onAddCustomClick = { openCustomDialog(showAddCustomDialog) },
                    onConnectorClick = { onConnectorClick(it) },
                    onRetryClick = { reloadConnectorList() },
                    onBackClick = { finishActivity() }
                )
            }
        }
    }

    private fun finishActivity() {
        // Back closes the whole host activity rather than popping this fragment.
        requireActivity().finish()
    }

    private fun reloadConnectorList() {
        viewModel.loadConnectorList()
    }

    private fun onConnectorClick(connector: McpConnector) {
        AppLogEventSink.onEvent(
            "axon_mobile_connector_add_page_click",
            mapOf(
                "click" to HomeBusinessMonitor.ClickActionType.CONNECT.value,
                "connector_name" to connector.name
            )
        )
        // The lambda receives the OAuth URL from the view model and opens it for this connector.
        viewModel.connectOfficialConnector(connector) { oauthUrl ->
            launchOAuth(connector, oauthUrl)
        }
    }

    private fun launchOAuth(connector: McpConnector, oauthUrl: String) {
        val intent = McpOAuthWebActivity.createIntent(
            context = requireContext(),
            url = oauthUrl,
            connectorId = connector.id,
            connectorName = connector.name
        )
        oauthLauncher.launch(intent)
    }

    private fun openCustomDialog(state: MutableState<Boolean>) {
        AppLogEventSink.onEvent(
            "axon_mobile_connector_add_page_click",
            mapOf(
                "click" to HomeBusinessMonitor.ClickActionType.CONNECT.value,
                "connector_name" to "custom"
            )
        )
        // Clears any earlier failure first, so a reopened dialog doesn't show a stale error.
        viewModel.clearAddCustomError()
        state.value = true
    }

    private fun dismissCustomDialog(state: MutableState<Boolean>) {
        viewModel.clearAddCustomError()
        // Dismissing also discards any pending custom OAuth, so a late result has nothing
        // half-finished to complete.
        viewModel.clearPendingCustomOAuth()
        state.value = false
    }

    private fun launchCustomOAuth(serverName: String, serverUrl: String, oauthUrl: String) {
        // Arguments are positional in the order oauthUrl, serverUrl, serverName; the result
        // handler expects extra_server_url back for custom flows.
        val intent = McpOAuthWebActivity.createIntentForCustomServer(
            requireContext(),
            oauthUrl,
            serverUrl,
            serverName
        )
        oauthLauncher.launch(intent)
    }
}
