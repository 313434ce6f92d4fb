/*
 * Connects the UI to a native connector backend, the ConnectorVm taken from the current user VM,
 * and exposes two StateFlows: uiState for local connector toggles and Google Drive/Slack connect
 * and sync progress, and mcpServersState for installed MCP servers. The init block follows
 * rustViewModel.userVM; on each emission it unregisters observers from the old ConnectorVm, closes
 * it, adopts the new one and reloads all states. Local toggles are read synchronously, third-party
 * states arrive through callbacks, and sync progress and server lists are pushed through the two
 * observer interfaces once addObserver has registered them. After a user switch, addObserver must
 * be called again before pushes resume. MCP toggle and delete edit the list optimistically and ask
 * the backend for a refresh on failure.
 */
package io.mirozo.app.home.page.attachment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.ConnectorVm
import com.bytedance.axon.axon_android.McpServer
import com.bytedance.axon.axon_android.McpServersObserver
import com.bytedance.axon.axon_android.McpServersState
import com.bytedance.axon.axon_android.McpTransportType
import com.bytedance.axon.axon_android.ThirdPartyConnectorKey
import com.bytedance.axon.axon_android.ThirdPartyConnectorStateCallback
import com.bytedance.axon.axon_android.ThirdPartyConnectorConnectCallback
import com.bytedance.axon.axon_android.ThirdPartyConnectorStatus
import com.bytedance.axon.axon_android.ThirdPartyConnectorSyncObserver
import eventbus.AppEventBus
import io.mirozo.app.common.event.AppEvent
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Log tag shared by every Logger2 call in the class.
 */
private const val TAG = "ConnectorViewModel"

/**
 * ViewModel for managing connector states (local + third-party)
 */
@Suppress("TooGenericExceptionCaught")
class ConnectorViewModel @Inject constructor(
    private val rustViewModel: RustViewModel
) : ViewModel(), ThirdPartyConnectorSyncObserver, McpServersObserver {

    /**
     * The only type strings connectThirdPartyConnector maps to a connector key; any other string
     * is logged and ignored.
     */
    companion object {
        const val CONNECTOR_TYPE_GOOGLE_DRIVE = "google_drive"
        const val CONNECTOR_TYPE_SLACK = "slack"
    }

    // Always track the current UserVM's ConnectorVm (nullable - set once rustViewModel.userVM emits)
    private var connectorVm: ConnectorVm? = null
    /**
     * Id returned by registerSyncObserver on the current connectorVm. Null means nothing is
     * registered, which lets addObserver register again and keeps it from registering twice.
     */
    private var syncObserverId: Long? = null
    /**
     * Same role as syncObserverId, for the MCP servers observer registration.
     */
    private var mcpServersObserverId: Long? = null

    // UI state (combines local and third-party connector states)
    private val _uiState = MutableStateFlow(ConnectorUiState())
    /**
     * Read-only view of _uiState; every write in this class replaces the value with a copy, so
     * collectors always see a whole new state.
     */
    val uiState: StateFlow<ConnectorUiState> = _uiState.asStateFlow()

    // MCP servers state
    private val _mcpServersState = MutableStateFlow(McpServersState(emptyList(), false, false, null, null))
    /**
     * Starts with an empty server list, not loading and no error. It is replaced whole by
     * onStateChanged pushes and by the optimistic toggle and delete edits.
     */
    val mcpServersState: StateFlow<McpServersState> = _mcpServersState.asStateFlow()

    /**
     * Runs for the life of viewModelScope, so the ViewModel keeps following user switches until it
     * is cleared.
     */
    init {
        // Track userVM changes so we always use the current UserVM's ConnectorVm
        viewModelScope.launch {
            // Each emitted user VM replaces the ConnectorVm. A null emission leaves connectorVm
            // null, so every method that needs it returns early.
            rustViewModel.userVM
                .collect { vm ->
                    syncObserverId?.let { connectorVm?.unregisterSyncObserver(it) }
                    syncObserverId = null
                    mcpServersObserverId?.let { connectorVm?.unregisterMcpServersObserver(it) }
                    mcpServersObserverId = null
                    connectorVm?.close()
                    // A new ConnectorVm is fetched per user VM and owned here until the next
                    // switch or onCleared closes it.
                    connectorVm = vm?.getConnectorVm()
                    // Reloads at once so uiState reflects the new user rather than the previous
                    // one.
                    loadConnectorStates()
                }
        }
    }

    /**
     * Load both local and third-party connector states
     */
    fun loadConnectorStates() {
        // The local read is synchronous and sets isEnabled first. The third-party callback later
        // builds on the current state, so those isEnabled values survive.
        loadLocalConnectorStates()
        loadThirdPartyConnectorStates()
    }

    /**
     * Load local connector states from Rust
     */
    @Suppress("TooGenericExceptionCaught")
    private fun loadLocalConnectorStates() {
        // Without a ConnectorVm the current uiState is left as it is.
        val vm = connectorVm ?: return
        try {
            val states = vm.connectorStates
            // Only isEnabled of the Drive and Slack sub-states is replaced; their connect and sync
            // fields from earlier fetches are kept.
            _uiState.value = _uiState.value.let {
                it.copy(
                    webSearchEnabled = states.webSearchEnabled,
                    larkEnabled = states.larkEnabled,
                    googleDriveState = it.googleDriveState.copy(
                        isEnabled = states.googleDriveEnabled
                    ),
                    slackState = it.slackState.copy(
                        isEnabled = states.slackEnabled
                    )
                )
            }
            Logger2.info(
                TAG,
                "Loaded connector states: webSearch=${states.webSearchEnabled}, " +
                        "lark=${states.larkEnabled}, googleDrive=${states.googleDriveEnabled}, " +
                        "slack=${states.slackEnabled}",
                null
            )
        } catch (e: Exception) {
            // On any exception uiState keeps its previous values; the error is only logged, not
            // written to uiState.error.
            Logger2.error(TAG, "Failed to load local connector states", e)
        }
    }

    /**
     * Load third-party connector states from backend
     */
    private fun loadThirdPartyConnectorStates() {
        val vm = connectorVm ?: return
        // Marks loading and clears any earlier error before the request; either callback later
        // resets isLoading to false.
        _uiState.value = _uiState.value.let { it.copy(isLoading = true, error = null) }

        // Only Google Drive and Slack are requested, and the when in onSuccess handles exactly
        // these two keys.
        vm.fetchThirdPartyConnectorStates(
            listOf(ThirdPartyConnectorKey.GoogleDrive, ThirdPartyConnectorKey.Slack),
            object : ThirdPartyConnectorStateCallback {
                override fun onFailed(error: String) {
                    Logger2.error(TAG, "Failed to fetch third-party connector states: $error", null)
                    // Records the backend message in uiState.error while keeping the existing
                    // Drive and Slack sub-states.
                    _uiState.value = _uiState.value.let { it.copy(isLoading = false, error = error) }
                }

                override fun onSuccess(states: List<ThirdPartyConnectorStatus>) {
                    Logger2.info(TAG, "Fetched third-party connector states: ${states.size} connectors", null)

                    // Get current states for enabled status
                    var googleDriveState = _uiState.value.googleDriveState
                    // Starting from the current sub-states keeps isEnabled, which only the local
                    // load and setLocalConnectorEnabled change.
                    var slackState = _uiState.value.slackState

                    states.forEach { state ->
                        when (state.connector) {
                            ThirdPartyConnectorKey.GoogleDrive -> {
                                // Missing counts become 0, so a status with finish count null and
                                // total 120 is stored as progress 0/120.
                                googleDriveState = googleDriveState.copy(
                                    connectStatus = state.connectStatus,
                                    syncStatus = state.lastSyncStatus,
                                    syncFinishCnt = state.lastSyncFinishCnt ?: 0L,
                                    syncTotalCnt = state.lastSyncTotalCnt ?: 0L
                                )
                                Logger2.info(
                                    TAG,
                                    "Google Drive: connectStatus=${state.connectStatus}, " +
                                            "syncStatus=${state.lastSyncStatus}, " +
                                            "progress=${state.lastSyncFinishCnt}/${state.lastSyncTotalCnt}, " +
                                            "isEnabled=${googleDriveState.isEnabled}",
                                    null
                                )
                            }

                            ThirdPartyConnectorKey.Slack -> {
                                slackState = slackState.copy(
                                    connectStatus = state.connectStatus,
                                    syncStatus = state.lastSyncStatus,
                                    syncFinishCnt = state.lastSyncFinishCnt ?: 0L,
                                    syncTotalCnt = state.lastSyncTotalCnt ?: 0L
                                )
                                Logger2.info(
                                    TAG,
                                    "Slack: connectStatus=${state.connectStatus}, " +
                                            "syncStatus=${state.lastSyncStatus}, " +
                                            "progress=${state.lastSyncFinishCnt}/${state.lastSyncTotalCnt}, " +
                                            "isEnabled=${slackState.isEnabled}",
                                    null
                                )
                            }
                        }
                    }

                    // Rebuilt from a fresh _uiState.value so fields changed while the request ran,
                    // such as webSearchEnabled, are not rolled back; only the two sub-states and
                    // isLoading are replaced.
                    _uiState.value = _uiState.value.let {
                        it.copy(
                            googleDriveState = googleDriveState,
                            slackState = slackState,
                            isLoading = false
                        )
                    }
                }
            }
        )
    }

    /**
     * Toggle an MCP server's enabled state.
     * Returns the new enabled state on success, null on failure.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun toggleMcpServer(serverUrl: String, serverName: String): Boolean? {
        // Plain toggle: returns null when there is no ConnectorVm or the call throws. It never
        // edits mcpServersState, so the list changes only through onStateChanged or the optimistic
        // methods.
        val vm = connectorVm ?: return null
        return try {
            val result = vm.toggleMcpServer(serverUrl, serverName)
            Logger2.info(TAG, "Toggled MCP server url=$serverUrl, name=$serverName to enabled=$result", null)
            result
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to toggle MCP server url=$serverUrl, name=$serverName", e)
            null
        }
    }

    /**
     * Toggle an MCP server's enabled state with optimistic local UI update.
     * UI switches immediately; if RPC fails, refreshes full MCP server list from backend.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun toggleMcpServerOptimistic(
        serverUrl: String,
        serverName: String
    ): Boolean? {
        // Snapshot taken before the edit; its loading and error fields are copied into each
        // rebuilt state.
        val currentSnapshot = _mcpServersState.value
        // Servers are found with matchesMcpServerKey. If no server matches, null is returned
        // before any state change or backend call.
        val previousServer = currentSnapshot.servers.find { server ->
            matchesMcpServerKey(server, serverUrl, serverName)
        } ?: return null
        // The optimistic target is the flip of the current value, e.g. enabled=true gives
        // expectedEnabled=false.
        val expectedEnabled = !previousServer.enabled
        // Every entry that matches the key is flipped at once, so the switch moves before the
        // backend answers.
        _mcpServersState.value = McpServersState(
            currentSnapshot.servers.map { server ->
                if (matchesMcpServerKey(server, serverUrl, serverName)) {
                    server.copy(enabled = expectedEnabled)
                } else {
                    server
                }
            },
            currentSnapshot.isLoading,
            currentSnapshot.hasError,
            currentSnapshot.errorMessage,
            currentSnapshot.errorCode
        )

        val vm = connectorVm ?: return null
        return try {
            val result = vm.toggleMcpServer(serverUrl, serverName)
            // The backend result wins. If the entry was true, expectedEnabled is false and the
            // call returns true, the entry is set back to true here.
            if (result != expectedEnabled) {
                _mcpServersState.value = McpServersState(
                    _mcpServersState.value.servers.map { server ->
                        if (matchesMcpServerKey(server, serverUrl, serverName)) {
                            server.copy(enabled = result)
                        } else {
                            server
                        }
                    },
                    currentSnapshot.isLoading,
                    currentSnapshot.hasError,
                    currentSnapshot.errorMessage,
                    currentSnapshot.errorCode
                )
            }
            Logger2.info(TAG, "Toggled MCP server url=$serverUrl, name=$serverName to enabled=$result", null)
            result
        } catch (e: Exception) {
            Logger2.error(
                TAG,
                "Failed to toggle MCP server url=$serverUrl, name=$serverName",
                e
            )
            // refreshInstalledMcpServers only triggers a fetch; the corrected list reaches
            // mcpServersState through onStateChanged, which needs the MCP servers observer
            // registered by addObserver.
            refreshInstalledMcpServers()
            null
        }
    }

    /**
     * Trigger Rust refresh for installed MCP servers.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun refreshInstalledMcpServers() {
        // Fire-and-forget: the result comes back through the observer, not this method, and
        // failures are only logged.
        val vm = connectorVm ?: return
        try {
            vm.fetchInstalledMcpServers()
            Logger2.info(TAG, "Triggered fetch installed MCP servers", null)
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to fetch installed MCP servers", e)
        }
    }

    /**
     * Update a custom MCP server.
     * Returns the updated McpServer on success, null on failure.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun updateMcpServer(server: McpServer): McpServer? {
        // Returns the backend's updated server or null; mcpServersState is not edited here, so
        // list changes come through the observer.
        val vm = connectorVm ?: return null
        return try {
            val updated = vm.updateCustomMcpServer(server)
            Logger2.info(TAG, "Updated MCP server: ${server.name} (${server.url})", null)
            updated
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to update MCP server: ${server.name}", e)
            null
        }
    }

    /**
     * Delete an MCP server with optimistic local UI removal.
     * If RPC fails, falls back to loading the full server list from backend.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun deleteMcpServerOptimistic(
        serverUrl: String,
        serverName: String
    ): Boolean {
        // Every matching entry is removed from the list before the backend call, so the UI drops
        // the row at once.
        val currentSnapshot = _mcpServersState.value
        _mcpServersState.value = McpServersState(
            currentSnapshot.servers.filterNot { server ->
                matchesMcpServerKey(server, serverUrl, serverName)
            },
            currentSnapshot.isLoading,
            currentSnapshot.hasError,
            currentSnapshot.errorMessage,
            currentSnapshot.errorCode
        )

        // Returns false when there is no ConnectorVm, after the local removal has already been
        // applied.
        val vm = connectorVm ?: return false
        return try {
            vm.deleteMcpServer(serverUrl, serverName)
            Logger2.info(TAG, "Deleted MCP server url=$serverUrl, name=$serverName", null)
            true
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to delete MCP server url=$serverUrl, name=$serverName", e)
            // A failed delete asks for a full refresh so the removed row can come back through
            // onStateChanged.
            refreshInstalledMcpServers()
            false
        }
    }

    /**
     * Key rule: Stdio servers are matched by name ignoring case and their URL is not compared;
     * other transports are matched by exact URL and their name is not compared. A Stdio server
     * "Files" matches target name "files", while an HTTP server matches only an identical URL.
     */
    private fun matchesMcpServerKey(
        server: McpServer,
        targetUrl: String,
        targetName: String,
    ): Boolean {
        return if (server.transportType == McpTransportType.Stdio) {
            server.name.equals(targetName, ignoreCase = true)
        } else {
            server.url == targetUrl
        }
    }

    /**
     * Takes the connector type string and an authorization code, e.g. from the ConnectThirdParty
     * event handled in registerEventBus.
     */
    fun connectThirdPartyConnector(type: String, code: String) {
        val vm = connectorVm
        if (vm == null) {
            Logger2.error(TAG, "ConnectorVm is null, cannot connect", null)
            return
        }

        // Maps the two known type constants to backend keys; any other value returns before any
        // backend call.
        val connectorKey = when (type) {
            CONNECTOR_TYPE_GOOGLE_DRIVE -> ThirdPartyConnectorKey.GoogleDrive
            CONNECTOR_TYPE_SLACK -> ThirdPartyConnectorKey.Slack
            else -> {
                Logger2.debug(TAG, "Unknown connector type: $type", null)
                return
            }
        }

        Logger2.info(TAG, "Connecting third-party connector: $connectorKey", null)
        // The callback can report connect success or failure and later a sync completion for the
        // same connector.
        vm.connectThirdPartyConnector(
            connectorKey,
            code,
            object : ThirdPartyConnectorConnectCallback {
                // Both success and failure reload the third-party states, so uiState shows the
                // backend's view either way.
                override fun onConnectSuccess() {
                    Logger2.info(TAG, "Connect success for $connectorKey", null)
                    // Reload states to reflect connected status
                    loadThirdPartyConnectorStates()
                }

                override fun onFailed(error: String) {
                    Logger2.error(TAG, "Connect failed for $connectorKey: $error", null)
                    // Reload states to reflect the current status
                    loadThirdPartyConnectorStates()
                }

                override fun onSyncCompleted(status: ThirdPartyConnectorStatus) {
                    Logger2.info(TAG, "Sync completed for $connectorKey", null)
                    // Sync results are merged straight into the matching sub-state without another
                    // fetch.
                    updateConnectorState(connectorKey, status)
                }
            }
        )
    }

    /**
     * Set local connector enabled state
     */
    fun setLocalConnectorEnabled(connectorType: ConnectorType, enabled: Boolean) {
        // Maps the UI ConnectorType to the backend enum one to one; the when covers all four
        // values.
        val vm = connectorVm ?: return
        val ruustConnectorType = when (connectorType) {
            ConnectorType.WEB_SEARCH -> com.bytedance.axon.axon_android.ConnectorType.WebSearch
            ConnectorType.LARK -> com.bytedance.axon.axon_android.ConnectorType.Lark
            ConnectorType.GOOGLE_DRIVE -> com.bytedance.axon.axon_android.ConnectorType.GoogleDrive
            ConnectorType.SLACK -> com.bytedance.axon.axon_android.ConnectorType.Slack
        }
        try {
            // The backend write runs first, and uiState changes only if it does not throw, so a
            // failed write leaves the toggle showing its old value.
            vm.setConnectorEnabled(ruustConnectorType, enabled)

            _uiState.value = _uiState.value.let { state ->
                when (connectorType) {
                    ConnectorType.WEB_SEARCH -> state.copy(webSearchEnabled = enabled)
                    ConnectorType.LARK -> state.copy(larkEnabled = enabled)
                    ConnectorType.GOOGLE_DRIVE -> state.copy(
                        googleDriveState = state.googleDriveState.copy(isEnabled = enabled)
                    )

                    ConnectorType.SLACK -> state.copy(
                        slackState = state.slackState.copy(isEnabled = enabled)
                    )
                }
            }
            Logger2.info(TAG, "Set ${connectorType.name} enabled: $enabled", null)
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to set ${connectorType.name} state", e)
        }
    }

    /**
     * Disconnect third-party connector
     */
    fun disconnectThirdPartyConnector(connectorKey: ThirdPartyConnectorKey) {
        val vm = connectorVm
        if (vm == null) {
            Logger2.error(TAG, "ConnectorVm is null, cannot disconnect", null)
            return
        }

        Logger2.info(TAG, "Disconnecting third-party connector: $connectorKey", null)
        // The disconnect call runs inside viewModelScope, and runCatching turns a thrown exception
        // into the onFailure branch.
        viewModelScope.launch {
            runCatching { vm.disconnectThirdPartyConnector(connectorKey) }
                .onSuccess {
                    Logger2.info(TAG, "Disconnect success for $connectorKey", null)
                    // Clear the connector state
                    _uiState.value = _uiState.value.let { state ->
                        when (connectorKey) {
                            // Resets the sub-state to a default ThirdPartyConnectorState, clearing
                            // connect status and sync progress, but keeps isEnabled.
                            ThirdPartyConnectorKey.GoogleDrive -> state.copy(
                                googleDriveState = ThirdPartyConnectorState(
                                    isEnabled = state.googleDriveState.isEnabled // Keep toggle state
                                )
                            )

                            ThirdPartyConnectorKey.Slack -> state.copy(
                                slackState = ThirdPartyConnectorState(
                                    isEnabled = state.slackState.isEnabled // Keep toggle state
                                )
                            )
                        }
                    }
                }.onFailure {
                    // On failure uiState is unchanged and only the exception message is logged.
                    Logger2.error(TAG, "Disconnect failed for $connectorKey: ${it.message}", null)
                }
        }
    }

    /**
     * Add observer for sync status changes
     */
    fun addObserver() {
        // Must be called after a ConnectorVm exists; before that, or after a null user VM, it only
        // logs a warning.
        val vm = connectorVm
        if (vm == null) {
            Logger2.warn(TAG, "addObserver called but connectorVm is null", null)
            return
        }
        // Each registration is skipped while an id is held, so repeated calls on the same
        // ConnectorVm do not register twice.
        if (syncObserverId == null) {
            syncObserverId = vm.registerSyncObserver(this, true)
            Logger2.info(TAG, "Registered sync observer with id=$syncObserverId", null)
        }
        if (mcpServersObserverId == null) {
            mcpServersObserverId = vm.registerMcpServersObserver(this, true)
            Logger2.info(TAG, "Registered MCP servers observer with id=$mcpServersObserverId", null)
        }
    }

    /**
     * Unified event bus subscription for connector-related events.
     * Handles both ConnectThirdParty and RefreshConnectors.
     */
    fun registerEventBus() {
        // Each call launches another collector in viewModelScope, so calling it twice handles
        // every event twice.
        viewModelScope.launch {
            AppEventBus.events.collect { event ->
                when (event) {
                    is AppEvent.RefreshConnectors -> {
                        Logger2.info(TAG, "Received RefreshConnectors event, refreshing third-party connector states", null)
                        // A refresh reloads only the third-party states; local toggles are not
                        // reread.
                        loadThirdPartyConnectorStates()
                    }
                    is AppEvent.ConnectThirdParty -> {
                        Logger2.debug(TAG, "Received ConnectThirdParty event: type=${event.type}", null)
                        connectThirdPartyConnector(event.type, event.code)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Update third-party connector state
     */
    private fun updateConnectorState(
        connectorKey: ThirdPartyConnectorKey,
        status: ThirdPartyConnectorStatus
    ) {
        // Merges one status into the matching sub-state, replacing connect status, sync status and
        // counts, with missing counts set to 0.
        _uiState.value = _uiState.value.let { state ->
            when (connectorKey) {
                ThirdPartyConnectorKey.GoogleDrive -> {
                    // isEnabled is kept from the current UI state
                    state.copy(
                        googleDriveState = state.googleDriveState.copy(
                            connectStatus = status.connectStatus,
                            syncStatus = status.lastSyncStatus,
                            syncFinishCnt = status.lastSyncFinishCnt ?: 0L,
                            syncTotalCnt = status.lastSyncTotalCnt ?: 0L,
                        )
                    )
                }

                ThirdPartyConnectorKey.Slack -> {
                    // isEnabled is kept from the current UI state
                    state.copy(
                        slackState = state.slackState.copy(
                            connectStatus = status.connectStatus,
                            syncStatus = status.lastSyncStatus,
                            syncFinishCnt = status.lastSyncFinishCnt ?: 0L,
                            syncTotalCnt = status.lastSyncTotalCnt ?: 0L,
                        )
                    )
                }
            }
        }
    }

    // MARK: - ThirdPartyConnectorSyncObserver

    override fun onSyncStatusChanged(status: ThirdPartyConnectorStatus) {
        Logger2.info(
            TAG,
            "Sync status changed: connector=${status.connector}, " +
                    "status=${status.lastSyncStatus}, " +
                    "progress=${status.lastSyncFinishCnt}/${status.lastSyncTotalCnt}",
            null
        )
        // The state write is moved into viewModelScope instead of running on the thread that
        // delivered the callback.
        viewModelScope.launch {
            updateConnectorState(status.connector, status)
        }
    }

    /**
     * Receives the backend's full MCP server list whenever it changes.
     */
    override fun onStateChanged(state: McpServersState) {
        Logger2.info(
            TAG,
            "MCP servers state changed: size=${state.servers.size}, " +
                    "loading=${state.isLoading}, hasError=${state.hasError}",
            null
        )
        viewModelScope.launch {
            // Replaces the whole state, which overwrites any optimistic toggle or removal still
            // shown.
            _mcpServersState.value = state
        }
    }

    /**
     * Unregisters both observers before closing the ConnectorVm, since the ids are only meaningful
     * on that instance.
     */
    override fun onCleared() {
        super.onCleared()
        syncObserverId?.let {
            connectorVm?.unregisterSyncObserver(it)
            Logger2.info(TAG, "Unregistered sync observer with id=$it", null)
        }
        mcpServersObserverId?.let {
            connectorVm?.unregisterMcpServersObserver(it)
            Logger2.info(TAG, "Unregistered MCP servers observer with id=$it", null)
        }
        // Close ConnectorVm to release Rust resources
        connectorVm?.close()
        // Clearing the reference makes any later call on this ViewModel return early instead of
        // using a closed ConnectorVm.
        connectorVm = null
        Logger2.info(TAG, "ConnectorViewModel cleared, released ConnectorVm", null)
    }
}
