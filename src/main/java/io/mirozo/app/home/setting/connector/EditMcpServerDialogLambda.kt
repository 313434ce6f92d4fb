/*
 * Draws the body of a Compose dialog for editing an MCP server's settings and writes every edit
 * back into state holders that the caller owns. The constructor takes those holders (mutable
 * fields and snapshot lists), colors, the server being edited and two callbacks, and invoke()
 * reads them on each recomposition. Each input reports changes through small lambda factories that
 * store the new value and clear the local error message. The transport type decides which inputs
 * appear: Http shows a URL and headers, any other type shows a command, arguments and environment
 * variables. Save passes all of the state, the original server and onSubmit to validateAndSubmit,
 * while Cancel calls onDismiss directly.
 */
package io.mirozo.app.home.setting.connector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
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
import com.bytedance.axon.axon_android.McpServer
import com.bytedance.axon.axon_android.McpTransportType
import io.mirozo.app.home.R

/**
 * The class keeps no values of its own: each field lives in a MutableState or SnapshotStateList
 * passed in, so edits made here show up in the caller's state right away and are read again from
 * there on every recomposition.
 */
internal class EditMcpServerDialogLambda(
  private val textPrimary: Color,
  private val isSubmitting: Boolean,
  private val args: SnapshotStateList<String>,
  private val headers: SnapshotStateList<EditHeaderInput>,
  private val envVars: SnapshotStateList<EditHeaderInput>,
  private val displayError: String?,
  private val nameDelegate: MutableState<String>,
  private val localErrorDelegate: MutableState<String?>,
  private val descriptionDelegate: MutableState<String>,
  private val transportTypeDelegate: MutableState<McpTransportType>,
  private val urlDelegate: MutableState<String>,
  private val commandDelegate: MutableState<String>,
  private val primaryColor: Color,
  private val borderColor: Color,
  private val onDismiss: () -> Unit,
  private val onPrimaryColor: Color,
  private val server: McpServer,
  private val onSubmit: (McpServer) -> Unit
) {

  /**
   * Each factory returns a lambda that stores the typed value and then sets localError to null, so
   * a validation message goes away as soon as the user changes any field.
   */
  private object InputHandler {
    fun onCommandChanged(
      state: MutableState<String>,
      localError: MutableState<String?>
    ): (String) -> Unit = { value ->
      state.value = value
      localError.value = null
    }

    fun onTransportTypeChanged(
      state: MutableState<McpTransportType>,
      localError: MutableState<String?>
    ): (McpTransportType) -> Unit = { type ->
      state.value = type
      localError.value = null
    }

    fun onNameChanged(
      state: MutableState<String>,
      localError: MutableState<String?>
    ): (String) -> Unit = { value ->
      state.value = value
      localError.value = null
    }

    fun onUrlChanged(
      state: MutableState<String>,
      localError: MutableState<String?>
    ): (String) -> Unit = { value ->
      state.value = value
      localError.value = null
    }

    fun onDescriptionChanged(
      state: MutableState<String>,
      localError: MutableState<String?>
    ): (String) -> Unit = { value ->
      state.value = value
      localError.value = null
    }
  }

  /**
   * Indices go straight into the list, so an index outside 0 until size throws
   * IndexOutOfBoundsException, and callers must pass positions of rows that exist. Only
   * setArgumentAt clears the local error; adding or removing a row leaves any message in place.
   */
  private object ArgumentListHandler {
    fun addArgument(list: SnapshotStateList<String>): () -> Unit =
      { list.add("") }

    fun removeArgumentAt(list: SnapshotStateList<String>): (Int) -> Unit =
      { index -> list.removeAt(index) }

    fun setArgumentAt(
      list: SnapshotStateList<String>,
      localError: MutableState<String?>
    ): (Int, String) -> Unit = { index, value ->
      list[index] = value
      localError.value = null
    }
  }

  /**
   * The header and environment variable functions are identical and differ only in the list they
   * are given. The setters replace the element with a new EditHeaderInput instead of changing it,
   * so the snapshot list records a write and the row recomposes.
   */
  private object KeyValueListHandler {
    fun addHeader(list: SnapshotStateList<EditHeaderInput>): () -> Unit =
      { list.add(EditHeaderInput("", "")) }

    fun removeHeaderAt(list: SnapshotStateList<EditHeaderInput>): (Int) -> Unit =
      { index -> list.removeAt(index) }

    fun setHeaderAt(
      list: SnapshotStateList<EditHeaderInput>,
      localError: MutableState<String?>
    ): (Int, String, String) -> Unit = { index, key, value ->
      list[index] = EditHeaderInput(key, value)
      localError.value = null
    }

    fun addEnvVar(list: SnapshotStateList<EditHeaderInput>): () -> Unit =
      { list.add(EditHeaderInput("", "")) }

    fun removeEnvVarAt(list: SnapshotStateList<EditHeaderInput>): (Int) -> Unit =
      { index -> list.removeAt(index) }

    fun setEnvVarAt(
      list: SnapshotStateList<EditHeaderInput>,
      localError: MutableState<String?>
    ): (Int, String, String) -> Unit = { index, key, value ->
      list[index] = EditHeaderInput(key, value)
      localError.value = null
    }
  }

  /**
   * Every input and both buttons get !isSubmitting as their enabled flag, so nothing can be edited
   * while a submission is in progress.
   */
  @Composable
  operator fun invoke() {
    Column(
      modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
      Text(
        text = stringResource(R.string.Axon_MCP_EditMCP_PopupTitle),
        style = TextStyle(
          color = textPrimary,
          fontSize = 16.sp,
          fontWeight = FontWeight.Medium
        )
      )
      Spacer(Modifier.height(12.dp))
      // weight with fill = false lets the form take only the height it needs but shrink and scroll
      // when the dialog is short, which keeps the title above and the button row below visible.
      Column(
        modifier = Modifier.weight(1.0f, fill = false).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
      ) {
        EditLabeledTextInput(
          label = stringResource(R.string.Axon_MCP_ServerName_Field),
          placeholder = stringResource(R.string.Axon_MCP_ServerNameExample_Placeholder),
          value = nameDelegate.value,
          enabled = !isSubmitting,
          onValueChange = remember { InputHandler.onNameChanged(nameDelegate, localErrorDelegate) }
        )
        EditLabeledTextInput(
          label = stringResource(R.string.Axon_MCP_Description_Field),
          placeholder = stringResource(R.string.Axon_MCP_DescriptionPlaceholder_Placeholder),
          value = descriptionDelegate.value,
          enabled = !isSubmitting,
          onValueChange = remember { InputHandler.onDescriptionChanged(descriptionDelegate, localErrorDelegate) },
          singleLine = false,
          minLines = 3
        )
        EditTransportTypeSelector(
          transportTypeDelegate.value,
          !isSubmitting,
          remember { InputHandler.onTransportTypeChanged(transportTypeDelegate, localErrorDelegate) }
        )
        // HTTP servers are reached by URL; other transports are launched from a command with arguments
        if (transportTypeDelegate.value === McpTransportType.Http) {
          EditLabeledTextInput(
            label = stringResource(R.string.Axon_MCP_ServerURL_Field),
            placeholder = stringResource(R.string.Axon_MCP_ServerURLExample_Placeholder),
            value = urlDelegate.value,
            enabled = !isSubmitting,
            onValueChange = remember { InputHandler.onUrlChanged(urlDelegate, localErrorDelegate) },
            keyboardType = KeyboardType.Uri
          )
        } else {
          EditLabeledTextInput(
            label = stringResource(R.string.Axon_MCP_Command_Field),
            placeholder = stringResource(R.string.Axon_MCP_CommandExample_Placeholder),
            value = commandDelegate.value,
            enabled = !isSubmitting,
            onValueChange = remember { InputHandler.onCommandChanged(commandDelegate, localErrorDelegate) }
          )
          // The three list callbacks are remembered separately, so each row can add, remove or
          // rewrite an argument by index without rebuilding the lambdas.
          EditArgumentInputSection(
            args,
            !isSubmitting,
            remember { ArgumentListHandler.addArgument(args) },
            remember { ArgumentListHandler.removeArgumentAt(args) },
            remember { ArgumentListHandler.setArgumentAt(args, localErrorDelegate) }
          )
        }
        // Switching transport only changes which list is shown. For example, headers typed under
        // Http stay in their list while a command transport is selected and appear again when Http
        // is chosen back.
        if (transportTypeDelegate.value === McpTransportType.Http) {
          EditKeyValueInputSection(
            stringResource(R.string.Axon_MCP_CustomHeaders_Field),
            stringResource(R.string.Axon_MCP_AddHeader_Button),
            headers,
            !isSubmitting,
            remember { KeyValueListHandler.addHeader(headers) },
            remember { KeyValueListHandler.removeHeaderAt(headers) },
            remember { KeyValueListHandler.setHeaderAt(headers, localErrorDelegate) }
          )
        } else {
          EditKeyValueInputSection(
            stringResource(R.string.Axon_MCP_EnvVariables_Field),
            stringResource(R.string.Axon_MCP_AddVariable_Button),
            envVars,
            !isSubmitting,
            remember { KeyValueListHandler.addEnvVar(envVars) },
            remember { KeyValueListHandler.removeEnvVarAt(envVars) },
            remember { KeyValueListHandler.setEnvVarAt(envVars, localErrorDelegate) }
          )
        }
        // A null, empty or whitespace-only message is not drawn, so a value like "  " leaves no
        // empty red line in the form.
        if (displayError != null && !displayError.isBlank()) {
          Text(
            text = displayError,
            style = TextStyle(
              color = Color(0xFFE15353),
              fontSize = 12.sp
            )
          )
        }
      }
      Spacer(Modifier.height(16.dp))
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The spinner and its 12dp gap appear only while submitting, pushing the buttons left
        // because the row is end-aligned.
        if (isSubmitting) {
          CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = primaryColor,
            strokeWidth = 2.dp
          )
          Spacer(Modifier.width(12.dp))
        }
        // Cancel is disabled during submission too, so the dialog cannot be dismissed from this
        // button while a save is running.
        EditDialogActionButton(
          stringResource(R.string.Axon_Common_Cancel_Button),
          !isSubmitting,
          Color.Transparent,
          textPrimary,
          borderColor,
          onDismiss
        )
        Spacer(Modifier.width(12.dp))
        // The save lambda is rebuilt only when server or onSubmit changes; the other captured
        // holders are assumed to stay the same objects, and validateAndSubmit reads their current
        // values at click time, not at composition time.
        val onSave = remember(server, onSubmit) {
          {
            validateAndSubmit(
              headers,
              envVars,
              server,
              args,
              onSubmit,
              nameDelegate,
              urlDelegate,
              commandDelegate,
              localErrorDelegate,
              transportTypeDelegate,
              descriptionDelegate
            )
          }
        }
        // Save is disabled while isSubmitting is true, so this button cannot start a second
        // submission until the caller clears the flag.
        EditDialogActionButton(
          stringResource(R.string.Axon_MCP_Save_Button),
          !isSubmitting,
          primaryColor,
          onPrimaryColor,
          Color.Transparent,
          onSave
        )
      }
    }
  }
}
