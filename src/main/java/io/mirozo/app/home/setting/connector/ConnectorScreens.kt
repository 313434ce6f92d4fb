/*
 * Compose screens and dialogs for connectors and MCP servers. AddConnectorScreen and
 * ManageConnectorScreen draw lists from the state passed in and report taps through callbacks. The
 * two dialogs keep each form field in remembered state and hand those holders, plus the error to
 * show, to their content composables. The two validateAndSubmit overloads read such holders and
 * check them with validateMcpUrl. They then either write the first problem to localError or pass
 * trimmed values on. The Edit* composables forward to the plain ones, and all colours come from
 * the private constants below.
 */
package io.mirozo.app.home.setting.connector

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.bytedance.axon.axon_android.McpConnector
import com.bytedance.axon.axon_android.McpServer
import com.bytedance.axon.axon_android.McpServersState
import com.bytedance.axon.axon_android.McpTransportType
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.home.R
import io.mirozo.app.home.page.attachment.ThirdPartyConnectorState
import kotlinx.coroutines.launch

/**
 * Colours used by every composable in this file; PrimaryColor has the same value as TextPrimary,
 * so a selected button is filled with the text colour.
 */
private val TextPrimary = Color(0xFF1F2329)
private val TextSecondary = Color(0xFF8F959E)
private val BorderColor = Color(0xFFDEE0E3)
private val PrimaryColor = Color(0xFF1F2329)
private val OnPrimaryColor = Color.White

/** One connector row: its initial on its colour, name and description, and a connect action. */
@Composable
internal fun ConnectorItem(connector: McpConnector, connecting: Boolean, onClick: () -> Unit) {
    // clickable is disabled while connecting, so taps on this row are ignored until the caller
    // clears the flag. Padding is 16 dp horizontal and 12 dp vertical.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = !connecting, onClick = onClick).padding(16.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // If parsing iconBgColor throws, runCatching turns the failure into the fixed fallback
        // colour, so one bad colour string does not break the list.
        val bg = runCatching { Color(android.graphics.Color.parseColor(connector.iconBgColor)) }.getOrDefault(Color(0xFF3370FF))
        Box(Modifier.size(40.dp).background(bg, CircleShape), contentAlignment = Alignment.Center) {
            // An empty iconText falls back to the first character of the name, e.g. "Notes" shows
            // "N"; with an empty name the circle stays blank.
            Text(connector.iconText.ifEmpty { connector.name.take(1) }, color = Color.White, fontSize = 16.sp)
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the icon, which keeps the
        // connecting label at the row's end.
        Column(Modifier.weight(1f)) {
            Text(connector.name, color = TextPrimary, fontSize = 16.sp)
            if (connector.desc.isNotEmpty()) Text(connector.desc, color = TextSecondary, fontSize = 12.sp, maxLines = 2)
        }
        if (connecting) {
            Text(stringResource(R.string.Axon_Connectors_Connecting_Button), color = TextSecondary, fontSize = 12.sp)
        }
    }
}

/** The add-connector page: recommended connectors, the custom ones, and the button that adds a custom MCP server. */
@Composable
internal fun AddConnectorScreen(
    uiState: AddConnectorUiState,
    onAddCustomClick: () -> Unit,
    onConnectorClick: (McpConnector) -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.White)) {
        TitleBar(title = stringResource(R.string.Axon_Input_AddConnectors_Button), onBackClick = onBackClick)
        // The branches are checked in order, so loading hides an error and an error hides the
        // list: isListLoading true with listError set still shows only the spinner.
        when {
            uiState.isListLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            uiState.listError != null -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(uiState.listError, color = TextSecondary)
                // Retry only calls onRetryClick; the screen switches back to the spinner or the
                // list when uiState changes.
                TextButton(onClick = onRetryClick) { Text(stringResource(R.string.Axon_Mobile_ErrorMsg_Retry_Button)) }
            }
            else -> LazyColumn(Modifier.weight(1f)) {
                item { SectionTitle(stringResource(R.string.Axon_Connectors_Recommended_Tab)) }
                // Rows are built by index: the helper receives the whole list, the id being
                // connected and the click handler, and what it returns is invoked with this item
                // scope and the index.
                items(uiState.recommendedConnectors.size) { index ->
                    RecommendedConnectorItemContent(uiState.recommendedConnectors, uiState.connectingConnectorId, onConnectorClick).invoke(this, index)
                }
                item { SectionTitle(stringResource(R.string.Axon_MCP_CustomMCP_Title)) }
                // The empty-state text is one extra item, added only when there are no custom
                // connectors; the add button below is added either way and scrolls with the list.
                if (uiState.customConnectors.isEmpty()) {
                    item { Text(stringResource(R.string.Axon_MCP_NoCustomMCPAddedYet_Empty), color = TextSecondary, modifier = Modifier.padding(16.dp)) }
                }
                items(uiState.customConnectors.size) { index ->
                    CustomConnectorItemContent(uiState.customConnectors).invoke(this, index)
                }
                item {
                    TextButton(onClick = onAddCustomClick, modifier = Modifier.padding(8.dp)) {
                        Text(stringResource(R.string.Axon_MCP_AddCustomMCP_Button))
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(title, color = TextSecondary, fontSize = 13.sp, modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp))
}

/** The add-custom-MCP dialog: owns the form's state and hands the checked values to [onConfirm]. */
@Composable
internal fun AddCustomMcpDialog(
    isValidating: Boolean,
    validationError: String?,
    recommendedConnectors: List<McpConnector>,
    existingCustomConnectors: List<McpConnector>,
    onDismiss: () -> Unit,
    onConfirm: (String, String, String?, Map<String, String>, McpTransportType, String?, List<String>, Map<String, String>) -> Unit,
) {
    // Remembered without keys, so the fields survive recomposition while the dialog is shown and
    // start empty again once it has left composition.
    val name = remember { mutableStateOf("") }
    val url = remember { mutableStateOf("") }
    val command = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    // A new server starts on Http, so a URL is required until the user picks another transport.
    val transportType = remember { mutableStateOf(McpTransportType.Http) }
    val headers = remember { mutableStateListOf<HeaderInput>() }
    val envVars = remember { mutableStateListOf<HeaderInput>() }
    val args = remember { mutableStateListOf<String>() }
    // localError holds this form's own check result; it is shown in preference to validationError
    // from the caller.
    val localError = remember { mutableStateOf<String?>(null) }
    // Back presses and outside taps are ignored while isValidating, so the dialog cannot close
    // during a check.
    Dialog(onDismissRequest = { if (!isValidating) onDismiss() }) {
        Surface(shape = RoundedCornerShape(12.dp), color = Color.White) {
            // The last lambda takes values in validateAndSubmit's order (name, url, transport,
            // command, description, args, headers, env) and reorders them for onConfirm as name,
            // url, description, headers, transport, command, args, env. It turns an empty
            // description or command into null; e.g. an Http server with no command reaches
            // onConfirm with null for it.
            AddCustomMcpDialogContent(
                TextPrimary, TextSecondary, BorderColor, PrimaryColor, OnPrimaryColor, isValidating,
                recommendedConnectors, existingCustomConnectors, name, url, command, description, transportType,
                headers, envVars, args, localError, localError.value ?: validationError,
                stringResource(R.string.Axon_MCP_EnterServerName_Error),
                stringResource(R.string.Axon_MCP_EnterServerURL_Error),
                stringResource(R.string.Axon_MCP_EnterCommand_Error),
                stringResource(R.string.Axon_MCP_ServerExists_Error),
                "Use an http:// or https:// URL",
                "Enter a valid URL",
                { n, u, t, c, d, a, h, e -> onConfirm(n, u, d.ifEmpty { null }, h, t, c.ifEmpty { null }, a, e) },
                onDismiss,
            )
        }
    }
}

/** The edit dialog for an installed MCP server, filled from [server]. */
@Composable
internal fun EditMcpServerDialog(
    server: McpServer,
    isSubmitting: Boolean,
    errorMessage: String?,
    onDismiss: () -> Unit,
    onSubmit: (McpServer) -> Unit,
) {
    // Every field is keyed on server, so passing a different server resets the form to that
    // server's values; a null command or desc starts as an empty field.
    val name = remember(server) { mutableStateOf(server.name) }
    val url = remember(server) { mutableStateOf(server.url) }
    val command = remember(server) { mutableStateOf(server.command ?: "") }
    val description = remember(server) { mutableStateOf(server.desc ?: "") }
    val transportType = remember(server) { mutableStateOf(server.transportType) }
    // Headers and env become editable rows in the maps' iteration order, and args is copied into a
    // state list, so edits change these lists rather than server's own collections.
    val headers = remember(server) { mutableStateListOf(*server.headers.map { EditHeaderInput(it.key, it.value) }.toTypedArray()) }
    val envVars = remember(server) { mutableStateListOf(*server.env.map { EditHeaderInput(it.key, it.value) }.toTypedArray()) }
    val args = remember(server) { mutableStateListOf(*server.args.toTypedArray()) }
    val localError = remember(server) { mutableStateOf<String?>(null) }
    // Dismissal is ignored while isSubmitting, the same rule the add dialog applies during
    // validation.
    Dialog(onDismissRequest = { if (!isSubmitting) onDismiss() }) {
        Surface(shape = RoundedCornerShape(12.dp), color = Color.White) {
            // EditMcpServerDialogLambda receives the state holders and callbacks and returns a
            // function that is invoked at once to draw the form; the error it gets prefers
            // localError over errorMessage.
            EditMcpServerDialogLambda(
                TextPrimary, isSubmitting, args, headers, envVars, localError.value ?: errorMessage, name, localError,
                description, transportType, url, command, PrimaryColor, BorderColor, onDismiss, OnPrimaryColor, server, onSubmit,
            ).invoke()
        }
    }
}

/** The manage page: the two third-party connectors and the installed MCP servers. */
@Composable
internal fun ManageConnectorScreen(
    onBack: () -> Unit,
    googleDriveState: ThirdPartyConnectorState,
    slackState: ThirdPartyConnectorState,
    mcpServersState: McpServersState,
    onDisconnectGoogleDrive: () -> Unit,
    onDisconnectSlack: () -> Unit,
    onToggleServer: suspend (String, String) -> Boolean?,
    onDeleteServer: suspend (String, String) -> Boolean,
    onEditServer: (McpServer) -> Unit,
) {
    // context is captured here and passed to the delete and toggle helpers; their coroutines run
    // in a scope that is cancelled when this screen leaves composition.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(Color.White)) {
        TitleBar(title = stringResource(R.string.Axon_Input_ManageConnector_Button), onBackClick = onBack)
        LazyColumn(Modifier.weight(1f)) {
            // Each third-party row appears only while its state reports a connection; the MCP
            // section title is always shown.
            if (googleDriveState.isConnected) {
                item { ThirdPartyRow(ManageConnectorLogos.googleDriveLogo, stringResource(R.string.Axon_Connect_GoogleDrive_Option), onDisconnectGoogleDrive) }
            }
            if (slackState.isConnected) {
                item { ThirdPartyRow(ManageConnectorLogos.slackLogo, "Slack", onDisconnectSlack) }
            }
            item { SectionTitle(stringResource(R.string.Axon_MCP_CustomMCP_Title)) }
            // The spinner replaces the list only while a load has nothing to show; during a reload
            // with servers present, the rows stay visible.
            if (mcpServersState.isLoading && mcpServersState.servers.isEmpty()) {
                item { Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
            } else if (mcpServersState.servers.isEmpty()) {
                // With no servers and no load running, a non-empty errorMessage is shown in place
                // of the empty-state text; an empty string counts as no error.
                item { Text(mcpServersState.errorMessage?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.Axon_MCP_NoCustomMCPAddedYet_Empty), color = TextSecondary, modifier = Modifier.padding(16.dp)) }
            }
            items(mcpServersState.servers) { server ->
                Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(server.name, color = TextPrimary, fontSize = 16.sp)
                        // Http servers show their URL; any other transport shows the command, or
                        // nothing when command is null.
                        Text(if (server.transportType == McpTransportType.Http) server.url else server.command ?: "", color = TextSecondary, fontSize = 12.sp, maxLines = 1)
                    }
                    TextButton(onClick = { onEditServer(server) }) { Text(stringResource(R.string.Axon_Mobile_Memos_Edit_Button)) }
                    // Delete and toggle suspend, so each tap launches a coroutine in the
                    // remembered scope.
                    TextButton(onClick = { scope.launch { deleteMcpServer(onDeleteServer, server, context) } }) {
                        Text(stringResource(R.string.Axon_Common_Delete_Button))
                    }
                    // The switch shows server.enabled as given and does not flip by itself; it
                    // changes only when a new mcpServersState arrives.
                    Switch(checked = server.enabled, onCheckedChange = { scope.launch { toggleMcpServer(onToggleServer, server, context) } })
                }
            }
        }
    }
}

@Composable
private fun ThirdPartyRow(logo: @Composable () -> Unit, name: String, onDisconnect: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        logo()
        Spacer(Modifier.width(12.dp))
        // The name takes the remaining width, which keeps the disconnect button at the row's end.
        Text(name, color = TextPrimary, fontSize = 16.sp, modifier = Modifier.weight(1f))
        TextButton(onClick = onDisconnect) { Text(stringResource(R.string.Axon_Settings_Connections_Disconnect_Button)) }
    }
}

/** A labelled text field of the MCP forms. */
@Composable
internal fun LabeledTextInput(
    label: String,
    placeholder: String,
    value: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = true,
    minLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(label, color = TextPrimary, fontSize = 14.sp)
        // keyboardType only chooses the soft keyboard layout and does not filter what is typed, so
        // values still need the checks in validateAndSubmit.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            placeholder = { Text(placeholder, color = TextSecondary, fontSize = 14.sp) },
            singleLine = singleLine,
            minLines = minLines,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Passes every argument straight to LabeledTextInput; the other Edit* wrappers below work the same
 * way, except EditKeyValueInputSection, which also maps its rows.
 */
@Composable
internal fun EditLabeledTextInput(
    label: String,
    placeholder: String,
    value: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = true,
    minLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
) = LabeledTextInput(label, placeholder, value, enabled, onValueChange, singleLine, minLines, keyboardType)

/** Picks the transport: Http (a URL) or Stdio (a command). */
@Composable
internal fun TransportTypeSelector(selected: McpTransportType, enabled: Boolean, onSelect: (McpTransportType) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.Axon_MCP_TransportType_Field), color = TextPrimary, fontSize = 14.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One button per McpTransportType entry, in declaration order and labelled with the
            // enum's name; the selected one is filled with no border, the others are transparent
            // with a border.
            McpTransportType.entries.forEach { type ->
                val isSelected = type == selected
                DialogActionButton(
                    type.name, enabled,
                    if (isSelected) PrimaryColor else Color.Transparent,
                    if (isSelected) OnPrimaryColor else TextPrimary,
                    if (isSelected) Color.Transparent else BorderColor,
                ) { onSelect(type) }
            }
        }
    }
}

@Composable
internal fun EditTransportTypeSelector(selected: McpTransportType, enabled: Boolean, onSelect: (McpTransportType) -> Unit) =
    TransportTypeSelector(selected, enabled, onSelect)

/** The command's arguments, one field each, with add and remove. */
@Composable
internal fun ArgumentInputSection(
    args: List<String>,
    enabled: Boolean,
    onAddArg: () -> Unit,
    onRemoveArg: (Int) -> Unit,
    onArgChange: (Int, String) -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.Axon_MCP_Arguments_Field), color = TextPrimary, fontSize = 14.sp)
        // Rows follow list positions, so callbacks get the index; after index 1 of three args is
        // removed, the old index 2 becomes index 1.
        args.forEachIndexed { index, arg ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = arg, onValueChange = { onArgChange(index, it) }, enabled = enabled, singleLine = true,
                    placeholder = { Text(stringResource(R.string.Axon_MCP_ArgumentValue_Placeholder), fontSize = 14.sp) },
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(8.dp))
                // The helper builds the remove action for this row's index, and the returned
                // composable is invoked in place.
                ArgumentRemoveIcon(enabled, onRemoveArg, index, TextSecondary).invoke()
            }
        }
        TextButton(onClick = onAddArg, enabled = enabled) { Text(stringResource(R.string.Axon_MCP_AddArgument_Button)) }
    }
}

@Composable
internal fun EditArgumentInputSection(
    args: List<String>,
    enabled: Boolean,
    onAddArg: () -> Unit,
    onRemoveArg: (Int) -> Unit,
    onArgChange: (Int, String) -> Unit,
) = ArgumentInputSection(args, enabled, onAddArg, onRemoveArg, onArgChange)

/** Key/value rows (headers or environment variables) with add and remove. */
@Composable
internal fun KeyValueInputSection(
    title: String,
    addLabel: String,
    items: List<HeaderInput>,
    enabled: Boolean,
    onAdd: () -> Unit,
    onRemove: (Int) -> Unit,
    onChange: (Int, String, String) -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = TextPrimary, fontSize = 14.sp)
        // Each edit reports both parts of the row: typing in the key sends the current value
        // unchanged, and typing in the value sends the current key.
        items.forEachIndexed { index, item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = item.key, onValueChange = { onChange(index, it, item.value) }, enabled = enabled, singleLine = true,
                    placeholder = { Text(stringResource(R.string.Axon_MCP_Key_Placeholder), fontSize = 14.sp) },
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(8.dp))
                OutlinedTextField(
                    value = item.value, onValueChange = { onChange(index, item.key, it) }, enabled = enabled, singleLine = true,
                    placeholder = { Text(stringResource(R.string.Axon_MCP_Value_Placeholder), fontSize = 14.sp) },
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(8.dp))
                HeaderRemoveIcon(enabled, onRemove, index, TextSecondary).invoke()
            }
        }
        TextButton(onClick = onAdd, enabled = enabled) { Text(addLabel) }
    }
}

/**
 * Maps each EditHeaderInput to a HeaderInput for display only; changes still go back through
 * onChange and onRemove by index, so the caller updates its own list.
 */
@Composable
internal fun EditKeyValueInputSection(
    title: String,
    addLabel: String,
    items: List<EditHeaderInput>,
    enabled: Boolean,
    onAdd: () -> Unit,
    onRemove: (Int) -> Unit,
    onChange: (Int, String, String) -> Unit,
) = KeyValueInputSection(title, addLabel, items.map { HeaderInput(it.key, it.value) }, enabled, onAdd, onRemove, onChange)

/** A dialog button in the given colours. */
@Composable
internal fun DialogActionButton(
    text: String,
    enabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
) {
    // Color.Transparent as borderColor means no border at all; any other colour draws a 1 dp
    // outline.
    Button(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        border = if (borderColor == Color.Transparent) null else BorderStroke(1.dp, borderColor),
    ) { Text(text, fontSize = 14.sp) }
}

@Composable
internal fun EditDialogActionButton(
    text: String,
    enabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
) = DialogActionButton(text, enabled, containerColor, contentColor, borderColor, onClick)

/** Null when [url] is a well-formed http(s) URL. */
internal fun validateMcpUrl(url: String): UrlValidationError? {
    val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return UrlValidationError.InvalidFormat
    if (uri.scheme != "http" && uri.scheme != "https") return UrlValidationError.InvalidProtocol
    return if (uri.host.isNullOrEmpty()) UrlValidationError.InvalidFormat else null
}

/**
 * Checks the add form and hands (name, url, transport, command, description, args, headers, env)
 * to [onSubmit]; otherwise puts the first problem in [localError].
 */
internal fun validateAndSubmit(
    recommendedConnectors: List<McpConnector>,
    customConnectors: List<McpConnector>,
    errorServerName: String,
    errorServerUrl: String,
    errorCommand: String,
    errorInvalidProtocol: String,
    errorInvalidUrl: String,
    errorServerExists: String,
    headers: SnapshotStateList<HeaderInput>,
    envVars: SnapshotStateList<HeaderInput>,
    onSubmit: (String, String, McpTransportType, String, String, List<String>, Map<String, String>, Map<String, String>) -> Unit,
    args: SnapshotStateList<String>,
    name: MutableState<String>,
    url: MutableState<String>,
    command: MutableState<String>,
    transportType: MutableState<McpTransportType>,
    localError: MutableState<String?>,
    description: MutableState<String>,
) {
    // Name and URL are trimmed once, and the trimmed forms are used both for the checks and for
    // the duplicate comparison.
    val serverName = name.value.trim()
    val serverUrl = url.value.trim()
    val isHttp = transportType.value == McpTransportType.Http
    // The first failing rule picks the message, in this order: an empty name; then, for Http, an
    // empty URL, a non-http scheme or a malformed URL; then, for other transports, a blank
    // command; and last a duplicate.
    val error = when {
        serverName.isEmpty() -> errorServerName
        isHttp && serverUrl.isEmpty() -> errorServerUrl
        isHttp && validateMcpUrl(serverUrl) == UrlValidationError.InvalidProtocol -> errorInvalidProtocol
        isHttp && validateMcpUrl(serverUrl) == UrlValidationError.InvalidFormat -> errorInvalidUrl
        !isHttp && command.value.isBlank() -> errorCommand
        (recommendedConnectors + customConnectors).any {
            // A duplicate is any recommended or custom connector whose name matches ignoring case,
            // or, for Http, whose URL matches character for character; e.g. "my tools" clashes
            // with "My Tools".
            it.name.equals(serverName, ignoreCase = true) || (isHttp && it.url == serverUrl)
        } -> errorServerExists
        else -> null
    }
    // Written on every attempt, so a passing check clears the previous message before onSubmit
    // runs.
    localError.value = error
    if (error != null) return
    // Fields of the transport not chosen are sent empty: Http sends no command, args or env, and
    // other transports send no URL or headers. Blank args and blank-key rows are dropped, keys are
    // trimmed and values kept as typed. Duplicate keys keep the last row, e.g. rows " A "=1, ""=2
    // and "A"=3 give {A=3}.
    onSubmit(
        serverName,
        if (isHttp) serverUrl else "",
        transportType.value,
        if (isHttp) "" else command.value.trim(),
        description.value.trim(),
        if (isHttp) emptyList() else args.map { it.trim() }.filter { it.isNotEmpty() },
        if (isHttp) headers.filter { it.key.isNotBlank() }.associate { it.key.trim() to it.value } else emptyMap(),
        if (isHttp) emptyMap() else envVars.filter { it.key.isNotBlank() }.associate { it.key.trim() to it.value },
    )
}

/** Checks the edit form and hands the updated copy of [server] to [onSubmit]. */
internal fun validateAndSubmit(
    headers: SnapshotStateList<EditHeaderInput>,
    envVars: SnapshotStateList<EditHeaderInput>,
    server: McpServer,
    args: SnapshotStateList<String>,
    onSubmit: (McpServer) -> Unit,
    name: MutableState<String>,
    url: MutableState<String>,
    command: MutableState<String>,
    localError: MutableState<String?>,
    transportType: MutableState<McpTransportType>,
    description: MutableState<String>,
) {
    val isHttp = transportType.value == McpTransportType.Http
    // Fewer rules than the add form: there is no duplicate check, and an empty URL fails the same
    // way as a malformed one, because validateMcpUrl("") finds no http scheme.
    val error = when {
        name.value.isBlank() -> "Enter a server name"
        isHttp && validateMcpUrl(url.value.trim()) != null -> "Enter a valid http:// or https:// URL"
        !isHttp && command.value.isBlank() -> "Enter a command"
        else -> null
    }
    // As in the add form, each attempt overwrites the message, which clears it when the checks
    // pass.
    localError.value = error
    if (error != null) return
    // The copy keeps the saved fields of the transport not chosen: switching to Http keeps
    // server's command, args and env, and switching away keeps its URL and headers. An emptied
    // description becomes null, and header and env rows are cleaned as in the add form.
    onSubmit(
        server.copy(
            name = name.value.trim(),
            url = if (isHttp) url.value.trim() else server.url,
            desc = description.value.trim().ifEmpty { null },
            transportType = transportType.value,
            command = if (isHttp) server.command else command.value.trim(),
            args = if (isHttp) server.args else args.map { it.trim() }.filter { it.isNotEmpty() },
            headers = if (isHttp) headers.filter { it.key.isNotBlank() }.associate { it.key.trim() to it.value } else server.headers,
            env = if (isHttp) server.env else envVars.filter { it.key.isNotBlank() }.associate { it.key.trim() to it.value },
        )
    )
}
