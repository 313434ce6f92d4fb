/*
 * Renders a form for editing three debug settings: an environment picked from a dropdown, an
 * xTtEnv text value and a free-form Mock Cookies text. The function holds no state of its own;
 * every value lives in MutableState objects owned by the caller. Each edit writes straight into
 * that state, and recomposition reads it back into the field, so the caller always sees the
 * current input.
 */
package io.mirozo.app.appdebugger.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.appdebugger.api.EnvType
import io.mirozo.app.universedesign.R

/**
 * Takes MutableState rather than plain values and callbacks, so the caller must create and keep
 * these states across recompositions, for example with remember, or typed input is lost.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun EnvConfigForm(
  envDropdownExpanded: MutableState<Boolean>,
  selectedEnvType: MutableState<EnvType>,
  xTtEnv: MutableState<String>,
  mockCookies: MutableState<String>,
) {
  // spacedBy(16.dp) puts 16 dp between each pair of children, and the Spacer counts as a child.
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = "环境 (envType)",
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = colorResource(R.color.neutral_n700),
        modifier = Modifier.padding(bottom = 8.dp)
      )
      // The dropdown opens and closes only through envDropdownExpanded, which onExpandedChange
      // writes back. The same state object is handed to EnvTypeDropdownMenu, so both share one
      // open flag.
      ExposedDropdownMenuBox(
        expanded = envDropdownExpanded.value,
        onExpandedChange = { envDropdownExpanded.value = it },
        modifier = Modifier.fillMaxWidth()
      ) {
        EnvTypeDropdownMenu(
          selectedEnvType = selectedEnvType,
          expanded = envDropdownExpanded
        )
      }
    }

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = "泳道 (xTtEnv)",
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = colorResource(R.color.neutral_n700),
        modifier = Modifier.padding(bottom = 8.dp)
      )
      // Each keystroke replaces xTtEnv.value with the whole new text, and singleLine keeps the
      // value on one line.
      OutlinedTextField(
        value = xTtEnv.value,
        onValueChange = { xTtEnv.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text("xTtEnv") },
        singleLine = true
      )
    }

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = "Mock Cookies",
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = colorResource(R.color.neutral_n700),
        modifier = Modifier.padding(bottom = 8.dp)
      )
      // With singleLine = false the value may contain newlines. The field shows at least 2 and at
      // most 4 lines and scrolls past that.
      OutlinedTextField(
        value = mockCookies.value,
        onValueChange = { mockCookies.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text("Mock Cookies") },
        singleLine = false,
        maxLines = 4,
        minLines = 2
      )
    }

    Spacer(modifier = Modifier.height(8.dp))

    // This panel sits 16 + 8 + 16 = 40 dp below the cookies field, counting the column spacing on
    // both sides of the 8 dp Spacer.
    Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(8.dp),
      color = colorResource(R.color.neutral_n100)
    ) {
    }
  }
}
