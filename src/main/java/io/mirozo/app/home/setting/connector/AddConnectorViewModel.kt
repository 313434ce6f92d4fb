/*
 * Drives the add-connector screen by holding a ConnectorVm taken from the current user and calling
 * it to list connectors, run OAuth and add custom servers. Every outcome is published by copying
 * one AddConnectorUiState into a StateFlow. Every public action returns silently until a
 * ConnectorVm exists. Connecting takes two steps: a first call hands an auth URL to a callback,
 * and a later completion call with the returned code finishes OAuth and refreshes the list. The
 * clear methods let the UI reset one-shot flags and errors after showing them.
 */
package io.mirozo.app.home.setting.connector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.ConnectorVm
import com.bytedance.axon.axon_android.McpConnector
import com.bytedance.axon.axon_android.McpServer
import com.bytedance.axon.axon_android.McpServerSource
import com.bytedance.axon.axon_android.McpTransportType
import dagger.hilt.android.lifecycle.HiltViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import logging.Logger2
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val TAG = "AddConnectorViewModel"

@HiltViewModel
class AddConnectorViewModel @Inject constructor(
    private val rustViewModel: RustViewModel,
) : ViewModel() {

    /**
     * Every update copies the current value, so fields not named in a copy call keep their earlier
     * values from one operation to the next.
     */
    private val _uiState = MutableStateFlow(AddConnectorUiState())
    val uiState: StateFlow<AddConnectorUiState> = _uiState.asStateFlow()

    /**
     * Replaced whenever the user flow emits; it is null before the first emission, after a null
     * user, and after onCleared.
     */
    private var connectorVm: ConnectorVm? = null
    /**
     * Set when validation asks for OAuth. It is cleared by a successful custom OAuth completion or
     * by clearPendingCustomOAuth, and a failed completion keeps it.
     */
    private var pendingCustomServerRequest: McpServer? = null

    init {
        viewModelScope.launch {
            // Each emitted user closes the previous ConnectorVm before replacing it and then
            // reloads the lists. A null user leaves connectorVm null, so the reload returns early
            // and the old lists stay in state.
            rustViewModel.userVM.collect { userVm ->
                connectorVm?.close()
                connectorVm = userVm?.getConnectorVm()
                loadConnectorList()
            }
        }
    }

    /**
     * Load both recommended (official) and custom connector lists.
     */
    fun loadConnectorList() {
        val vm = connectorVm ?: return
        // Runs in its own coroutine, so callers that call this and then set success flags do not
        // wait for the refresh to finish.
        viewModelScope.launch {
            // Clears any stale error up front. On failure the previous lists are kept and only the
            // error is set.
            _uiState.value = _uiState.value.copy(isListLoading = true, listError = null)
            try {
                val connectors = vm.fetchMcpConnectorList().connectors
                // A connector whose source is neither Official nor Custom appears in neither list.
                val recommended = connectors.filter { it.source == McpServerSource.Official }
                val custom = connectors.filter { it.source == McpServerSource.Custom }
                Logger2.d(TAG, "Loaded ${recommended.size} recommended and ${custom.size} custom connectors")
                _uiState.value = _uiState.value.copy(
                    isListLoading = false,
                    recommendedConnectors = recommended,
                    customConnectors = custom,
                )
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to load connector list", e)
                _uiState.value = _uiState.value.copy(
                    isListLoading = false,
                    listError = e.message ?: "Failed to load connectors",
                )
            }
        }
    }

    /**
     * Connect an official connector. Calls onAuthUrlReady with the auth URL.
     */
    fun connectOfficialConnector(
        connector: McpConnector,
        onAuthUrlReady: (String) -> Unit
    ) {
        val vm = connectorVm ?: return
        // Installed connectors are skipped without any state change, so no connecting state
        // begins.
        if (connector.installed) {
            Logger2.d(TAG, "Connector ${connector.name} is already installed")
            return
        }
        viewModelScope.launch {
            // Stays set after the URL is handed out. Only completeMcpOAuth, clearConnectingState
            // or a failure here clears it.
            _uiState.value = _uiState.value.copy(connectingConnectorId = connector.id)
            try {
                val authUrl = vm.getMcpAuthUrl(connector.id)
                Logger2.d(TAG, "Got auth URL for ${connector.name}: $authUrl")
                // A null or blank URL is reported through listError, the same field the list load
                // uses, and ends the connect attempt.
                if (authUrl.isNullOrBlank()) {
                    _uiState.value = _uiState.value.copy(
                        listError = "Failed to get auth url",
                        connectingConnectorId = null,
                    )
                    return@launch
                }
                onAuthUrlReady(authUrl)
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to get auth URL for ${connector.name}", e)
                _uiState.value = _uiState.value.copy(
                    listError = e.message ?: "Failed to connect",
                    connectingConnectorId = null,
                )
            }
        }
    }

    /**
     * Complete OAuth for a connector.
     */
    fun completeMcpOAuth(connectorId: String, code: String) {
        val vm = connectorVm ?: return
        viewModelScope.launch {
            try {
                val result = vm.completeMcpOauth(connectorId, code)
                Logger2.d(TAG, "OAuth completed for $connectorId, config_updated=${result.configUpdated}")
                // The refresh is launched separately, so the finally block clears
                // connectingConnectorId before the new list arrives.
                loadConnectorList()
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to complete OAuth for $connectorId", e)
                _uiState.value = _uiState.value.copy(listError = e.message ?: "Failed to complete OAuth")
            } finally {
                // Runs on success and failure alike, ending the connecting state begun in
                // connectOfficialConnector.
                _uiState.value = _uiState.value.copy(connectingConnectorId = null)
            }
        }
    }

    /**
     * Validate a custom MCP server (with OAuth check), then add it.
     */
    fun validateAndAddCustomMcpServer(
        name: String,
        url: String,
        description: String? = null,
        headers: Map<String, String> = emptyMap(),
        transportType: McpTransportType = McpTransportType.Http,
        command: String? = null,
        args: List<String> = emptyList(),
        env: Map<String, String> = emptyMap(),
        onAuthUrlReady: ((String) -> Unit)? = null,
    ) {
        val vm = connectorVm ?: return
        viewModelScope.launch {
            // Resets every add-custom flag and any earlier pending OAuth URL so a new attempt
            // starts clean. pendingCustomServerRequest is only overwritten if OAuth is needed
            // again.
            _uiState.value = _uiState.value.copy(
                isValidating = true,
                addCustomError = null,
                addCustomSuccess = false,
                pendingCustomOAuthServerUrl = null,
            )
            try {
                Logger2.d(TAG, "Validating custom MCP server: $url")
                // Only url and headers are validated; the other fields go only into the McpServer
                // built afterwards.
                val result = vm.validateCustomMcpServer(url, headers)

                // needsOauth is checked before ok, so a result that needs OAuth never reaches the
                // add path here, whatever ok says.
                if (result.needsOauth) {
                    val authUrl = result.authUrl
                    if (!authUrl.isNullOrBlank()) {
                        Logger2.d(TAG, "Custom MCP server needs OAuth: $url")
                        // The server is not added yet. completeCustomMcpOAuth takes a server URL
                        // and code, and the pending URL in state records which server awaits it.
                        pendingCustomServerRequest = McpServer(
                            name, url, description, transportType, command, args, env, headers,
                            McpServerSource.Custom, null, true,
                        )
                        _uiState.value = _uiState.value.copy(
                            isValidating = false,
                            pendingCustomOAuthServerUrl = url,
                        )
                        // With a null callback the flow still stops here, leaving the pending URL
                        // set with no auth URL delivered.
                        onAuthUrlReady?.invoke(authUrl)
                        return@launch
                    }
                    // OAuth is required but no usable URL came back, so this is reported as an add
                    // error and nothing is stored as pending.
                    _uiState.value = _uiState.value.copy(
                        isValidating = false,
                        addCustomError = result.error ?: "Failed to get OAuth URL",
                    )
                    return@launch
                }

                if (!result.ok) {
                    Logger2.w(TAG, "Custom MCP server validation failed: ${result.error}")
                    _uiState.value = _uiState.value.copy(
                        isValidating = false,
                        addCustomError = result.error ?: "Server validation failed",
                    )
                    return@launch
                }

                Logger2.d(TAG, "Custom MCP server validated successfully: $url")
                // Hands off from the validating flag to the loading flag before the add call.
                _uiState.value = _uiState.value.copy(isValidating = false, isAddCustomLoading = true)
                val mcpServer = McpServer(
                    name, url, description, transportType, command, args, env, headers,
                    McpServerSource.Custom, null, true,
                )
                val addedServer = vm.addCustomMcpServer(mcpServer)
                Logger2.d(TAG, "Added custom MCP server: ${addedServer.name} (${addedServer.url})")
                // addCustomSuccess is set right after the refresh is launched, not after the
                // refresh completes.
                loadConnectorList()
                _uiState.value = _uiState.value.copy(isAddCustomLoading = false, addCustomSuccess = true)
            } catch (e: Exception) {
                // Both flags are cleared because the exception may come from validation or from
                // the add step.
                Logger2.e(TAG, "Failed to validate custom MCP server", e)
                _uiState.value = _uiState.value.copy(
                    isValidating = false,
                    isAddCustomLoading = false,
                    addCustomError = e.message ?: "Failed to validate server",
                )
            }
        }
    }

    /**
     * Add a custom MCP server directly without OAuth validation.
     */
    fun addCustomMcpServer(
        name: String,
        url: String,
        description: String? = null,
        headers: Map<String, String> = emptyMap(),
        transportType: McpTransportType = McpTransportType.Http,
        command: String? = null,
        args: List<String> = emptyList(),
        env: Map<String, String> = emptyMap(),
    ) {
        val vm = connectorVm ?: return
        viewModelScope.launch {
            // Unlike the validating variant, this leaves isValidating and
            // pendingCustomOAuthServerUrl untouched.
            _uiState.value = _uiState.value.copy(
                isAddCustomLoading = true,
                addCustomError = null,
                addCustomSuccess = false,
            )
            try {
                val mcpServer = McpServer(
                    name, url, description, transportType, command, args, env, headers,
                    McpServerSource.Custom, null, true,
                )
                val addedServer = vm.addCustomMcpServer(mcpServer)
                Logger2.d(TAG, "Added custom MCP server: ${addedServer.name} (${addedServer.url})")
                loadConnectorList()
                _uiState.value = _uiState.value.copy(isAddCustomLoading = false, addCustomSuccess = true)
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to add custom MCP server", e)
                _uiState.value = _uiState.value.copy(
                    isAddCustomLoading = false,
                    addCustomError = e.message ?: "Failed to add server",
                )
            }
        }
    }

    /**
     * Complete OAuth for a custom MCP server.
     */
    fun completeCustomMcpOAuth(serverUrl: String, code: String) {
        val vm = connectorVm ?: return
        viewModelScope.launch {
            // isValidating is not touched here because it was already cleared when validation
            // returned the auth URL.
            _uiState.value = _uiState.value.copy(isAddCustomLoading = true, addCustomError = null)
            try {
                val result = vm.completeMcpOauthForCustomServer(serverUrl, code)
                Logger2.d(TAG, "Custom MCP OAuth completed for $serverUrl, config_updated=${result.configUpdated}")

                loadConnectorList()
                _uiState.value = _uiState.value.copy(
                    isAddCustomLoading = false,
                    addCustomSuccess = true,
                    pendingCustomOAuthServerUrl = null,
                )
                // Cleared only on success. On failure both pending values remain, so completion
                // can be retried with the same URL.
                pendingCustomServerRequest = null
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to complete custom MCP OAuth for $serverUrl", e)
                _uiState.value = _uiState.value.copy(
                    isAddCustomLoading = false,
                    addCustomError = e.message ?: "Failed to complete OAuth",
                )
            }
        }
    }

    /**
     * These clear methods let the UI reset a flag or message once it has been shown, so the same
     * value is not acted on again.
     */
    fun clearAddCustomError() {
        _uiState.value = _uiState.value.copy(addCustomError = null)
    }

    fun clearAddCustomSuccess() {
        _uiState.value = _uiState.value.copy(addCustomSuccess = false)
    }

    /**
     * Ends the connecting state without calling completeMcpOAuth.
     */
    fun clearConnectingState() {
        _uiState.value = _uiState.value.copy(connectingConnectorId = null)
    }

    fun clearListError() {
        _uiState.value = _uiState.value.copy(listError = null)
    }

    /**
     * Drops the stored request and the state URL together, keeping the two in step.
     */
    fun clearPendingCustomOAuth() {
        pendingCustomServerRequest = null
        _uiState.value = _uiState.value.copy(pendingCustomOAuthServerUrl = null)
    }

    /**
     * viewModelScope is cancelled when the ViewModel is cleared, which stops the user collector.
     * Setting connectorVm to null makes any later call return early.
     */
    override fun onCleared() {
        super.onCleared()
        connectorVm?.close()
        connectorVm = null
        Logger2.d(TAG, "AddConnectorViewModel cleared")
    }

    companion object {
        private const val TAG = "AddConnectorViewModel"
    }
}
