/*
 * Renders the body of a dialog for adding a custom MCP server. It shows a name, a description and
 * a transport selector, then either a URL with header rows (Http) or a command with argument and
 * environment-variable rows (any other transport), followed by an error line and Cancel/Save
 * buttons. All form values live in MutableState and SnapshotStateList objects owned by the caller,
 * and each field edit writes straight into them. Save hands those same objects, the known
 * connectors and the error strings to validateAndSubmit, which receives onSubmit.
 */
package io.mirozo.app.home.setting.connector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bytedance.axon.axon_android.McpConnector
import com.bytedance.axon.axon_android.McpTransportType

import io.mirozo.app.home.R

/**
 * Keeps no form state of its own. The caller must create the states and lists and keep them across
 * recompositions, or typed input is lost. The composable itself remembers only the scroll position
 * and the Save lambda.
 */
@Composable
internal fun AddCustomMcpDialogContent(
    textPrimary: Color,
    textSecondary: Color,
    borderColor: Color,
    primaryColor: Color,
    onPrimaryColor: Color,
    isSubmitting: Boolean,
    recommendedConnectors: List<McpConnector>,
    customConnectors: List<McpConnector>,
    nameState: MutableState<String>,
    urlState: MutableState<String>,
    commandState: MutableState<String>,
    descriptionState: MutableState<String>,
    transportTypeState: MutableState<McpTransportType>,
    headers: SnapshotStateList<HeaderInput>,
    envVars: SnapshotStateList<HeaderInput>,
    args: SnapshotStateList<String>,
    localErrorState: MutableState<String?>,
    displayError: String?,
    errorServerName: String,
    errorServerUrl: String,
    errorCommand: String,
    errorServerExists: String,
    errorInvalidProtocol: String,
    errorInvalidUrl: String,
    onSubmit: (String, String, McpTransportType, String, String, List<String>, Map<String, String>, Map<String, String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // While isSubmitting is true, every input, row editor and both buttons get enabled = false, so
    // the form cannot change during a submission.
    val enabled = !isSubmitting
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.Axon_MCP_AddMCPServer_Title),
            style = TextStyle(color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(R.string.Axon_MCP_AddMCPServer_Desc),
            style = TextStyle(color = textSecondary, fontSize = 12.sp)
        )
        Spacer(Modifier.height(12.dp))
        // weight(1f, fill = false) lets the form column take only the height left after the title
        // and buttons and scroll inside it. The button row stays visible on a tall form, and a
        // short form does not stretch to fill the dialog.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each field's onValueChange also clears localErrorState, so a stale validation
            // message is dropped as soon as the user edits any field.
            LabeledTextInput(
                label = stringResource(R.string.Axon_MCP_ServerName_Field),
                placeholder = stringResource(R.string.Axon_MCP_ServerNameExample_Placeholder),
                value = nameState.value,
                enabled = enabled,
                onValueChange = {
                    nameState.value = it
                    localErrorState.value = null
                }
            )
            LabeledTextInput(
                label = stringResource(R.string.Axon_MCP_Description_Field),
                placeholder = stringResource(R.string.Axon_MCP_DescriptionPlaceholder_Placeholder),
                value = descriptionState.value,
                enabled = enabled,
                onValueChange = {
                    descriptionState.value = it
                    localErrorState.value = null
                },
                singleLine = false,
                minLines = 3
            )
            // Changing the transport only switches which fields are rendered. The url, command,
            // args, headers and envVars states keep their contents, so values typed under the
            // other transport are still passed to validateAndSubmit.
            TransportTypeSelector(
                transportTypeState.value,
                enabled,
                {
                    transportTypeState.value = it
                    localErrorState.value = null
                }
            )
            // Both this check and the one below read the same transportTypeState value in one
            // composition. The URL field therefore always appears with the header section, and the
            // command field always appears with the argument and environment sections.
            if (transportTypeState.value == McpTransportType.Http) {
                LabeledTextInput(
                    label = stringResource(R.string.Axon_MCP_ServerURL_Field),
                    placeholder = stringResource(R.string.Axon_MCP_ServerURLExample_Placeholder),
                    value = urlState.value,
                    enabled = enabled,
                    onValueChange = {
                        urlState.value = it
                        localErrorState.value = null
                    },
                    keyboardType = KeyboardType.Uri
                )
            } else {
                LabeledTextInput(
                    label = stringResource(R.string.Axon_MCP_Command_Field),
                    placeholder = stringResource(R.string.Axon_MCP_CommandExample_Placeholder),
                    value = commandState.value,
                    enabled = enabled,
                    onValueChange = {
                        commandState.value = it
                        localErrorState.value = null
                    }
                )
                // The argument callbacks work by position. Add appends an empty string, remove
                // calls removeAt(index), and update replaces the element at index. Every index
                // must be within 0 until args.size, or the list throws.
                ArgumentInputSection(
                    args,
                    enabled,
                    { args.add("") },
                    { index: Int -> args.removeAt(index) },
                    { index: Int, value: String ->
                        args[index] = value
                        // Only editing an argument clears the local error. Adding or removing a
                        // row leaves localErrorState unchanged.
                        localErrorState.value = null
                    }
                )
            }
            if (transportTypeState.value == McpTransportType.Http) {
                // Each edit stores a new HeaderInput at the index instead of changing the old one.
                // The SnapshotStateList records this as a set, which recomposes the row. New rows
                // start with an empty key and an empty value.
                KeyValueInputSection(
                    stringResource(R.string.Axon_MCP_CustomHeaders_Field),
                    stringResource(R.string.Axon_MCP_AddHeader_Button),
                    headers,
                    enabled,
                    { headers.add(HeaderInput("", "")) },
                    { index: Int -> headers.removeAt(index) },
                    { index: Int, key: String, value: String ->
                        headers[index] = HeaderInput(key, value)
                        localErrorState.value = null
                    }
                )
            } else {
                // Environment variables reuse HeaderInput and the same key/value row editor as
                // headers. They are kept in a separate list, so entries in one list never appear
                // in the other.
                KeyValueInputSection(
                    stringResource(R.string.Axon_MCP_EnvVariables_Field),
                    stringResource(R.string.Axon_MCP_AddVariable_Button),
                    envVars,
                    enabled,
                    { envVars.add(HeaderInput("", "")) },
                    { index: Int -> envVars.removeAt(index) },
                    { index: Int, key: String, value: String ->
                        envVars[index] = HeaderInput(key, value)
                        localErrorState.value = null
                    }
                )
            }
            // isNullOrBlank hides the error line when displayError is null, empty or whitespace
            // only. When it is shown, the check has already smart-cast it to a non-null String for
            // Text.
            if (!displayError.isNullOrBlank()) {
                Text(
                    text = displayError,
                    style = TextStyle(color = Color(0xFFE15353), fontSize = 12.sp)
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel calls onDismiss directly and is disabled during submission, like the Save
            // button.
            DialogActionButton(
                stringResource(R.string.Axon_Common_Cancel_Button),
                enabled,
                Color.Transparent,
                textPrimary,
                borderColor,
                onDismiss
            )
            Spacer(Modifier.width(12.dp))
            // The cached lambda is rebuilt only when one of the listed keys changes. The states
            // and lists it passes are the same references across recompositions and are read when
            // the lambda runs, so the values on screen at the moment of the click reach
            // validateAndSubmit.
            val onSave = remember(
                recommendedConnectors,
                customConnectors,
                errorServerName,
                errorServerUrl,
                errorCommand,
                errorServerExists,
                onSubmit
            ) {
                {
                    validateAndSubmit(
                        recommendedConnectors,
                        customConnectors,
                        errorServerName,
                        errorServerUrl,
                        errorCommand,
                        errorInvalidProtocol,
                        errorInvalidUrl,
                        errorServerExists,
                        headers,
                        envVars,
                        onSubmit,
                        args,
                        nameState,
                        urlState,
                        commandState,
                        transportTypeState,
                        localErrorState,
                        descriptionState
                    )
                }
            }
            // Save is disabled while isSubmitting is true, so a second tap cannot start another
            // validateAndSubmit before the current submission finishes.
            DialogActionButton(
                stringResource(R.string.Axon_MCP_Save_Button),
                enabled,
                primaryColor,
                onPrimaryColor,
                Color.Transparent,
                onSave
            )
        }
    }
}
