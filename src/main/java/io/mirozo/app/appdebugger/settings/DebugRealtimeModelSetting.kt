/*
 * Renders a debug-settings section where the user picks a Realtime model provider from a dropdown,
 * with a configuration form shown below it. The caller owns both MutableState values: whether the
 * dropdown is open and which provider is selected. Opening, dismissing and picking all write back
 * to those states, and Compose then redraws the field text, the arrow icon and the menu.
 */
package io.mirozo.app.appdebugger.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.draw.rotate
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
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
import io.mirozo.app.appdebugger.api.RealtimeProvider
import io.mirozo.app.universedesign.R

/**
 * The opt-in is required because ExposedDropdownMenuBox and menuAnchor are marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RealtimeProviderConfigContent(
    providerDropdownExpanded: MutableState<Boolean>,
    selectedProvider: MutableState<RealtimeProvider>,
) {
    // spacedBy puts 16dp between each child. With the 8dp Spacer between the picker block and the
    // Surface, those two end up 16 + 8 + 16 = 40dp apart.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column {
            Text(
                text = "选择 Realtime 模型提供商",
                modifier = Modifier.padding(bottom = 8.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(id = R.color.neutral_n700),
            )

            // 提供商选择下拉框
            ExposedDropdownMenuBox(
                expanded = providerDropdownExpanded.value,
                onExpandedChange = { providerDropdownExpanded.value = it },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The field is read-only and onValueChange ignores input. Its text changes only
                // when selectedProvider changes. menuAnchor links the menu's position, and
                // tap-to-toggle, to this field.
                OutlinedTextField(
                    value = selectedProvider.value.displayName,
                    onValueChange = {},
                    readOnly = true,
                    trailingIcon = {
                        if (providerDropdownExpanded.value) {
                            // Rotating the same arrow 180 degrees makes it point up while the menu
                            // is open. The closed branch shows it unrotated.
                            Icon(
                                imageVector = Icons.Filled.ArrowDropDown,
                                contentDescription = null,
                                modifier = Modifier.rotate(180f),
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Filled.ArrowDropDown,
                                contentDescription = null,
                            )
                        }
                    },
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                )
                // Tapping outside the menu, or pressing back, closes it without changing the
                // selection.
                ExposedDropdownMenu(
                    expanded = providerDropdownExpanded.value,
                    onDismissRequest = { providerDropdownExpanded.value = false },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Builds one item per RealtimeProvider constant, in declaration order. A click
                    // sets the selection and then closes the menu, so picking the current provider
                    // again only closes it.
                    RealtimeProvider.entries.forEach { provider ->
                        DropdownMenuItem(
                            text = {
                                Column {
                                    Text(
                                        text = provider.displayName,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        color = colorResource(id = R.color.neutral_n800),
                                    )
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                selectedProvider.value = provider
                                providerDropdownExpanded.value = false
                            },
                        )
                    }
                }
            }
        }

        // This 8dp is added on top of the Column's own 16dp spacing on both sides.
        Spacer(Modifier.height(8.dp))

        // 配置内容区域
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = colorResource(id = R.color.neutral_n100),
        ) {
            // The form gets no arguments here. Nothing from selectedProvider is passed into it.
            XAIRealtimeConfigForm()
        }
    }
}
